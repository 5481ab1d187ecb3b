package com.kd.parents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kd.parents.activity.R;
import com.kd.parents.adapter.ShipuListViewAdapter;
import com.kd.parents.entity.Recipe1;
import com.kd.parents.json.RecipeJson;
import com.kd.parents.util.JavaHttpUtil;

import java.io.InputStream;
import java.util.List;

/**
 * Lists the recipes of one day, fetched on a background thread and appended to the adapter on the
 * UI thread.
 */
public class ShipuFragment extends BaseFragment {
    View v;
    ShipuListViewAdapter adapter;
    ListView listview;
    /**
     * 1 to 4 each pick their own day. Any other value, including the default 0, loads the fifth.
     */
    int typeId = 0;

    public ShipuFragment() {

    }

    public ShipuFragment(int position) {
        this.typeId = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("typeId", typeId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment recreated from saved state was built with the no-arg constructor.
        if (savedInstanceState != null) {
            typeId = savedInstanceState.getInt("typeId");
        }
        v = inflater.inflate(R.layout.frag_week, null);
        listview = (ListView) v.findViewById(R.id.week_lv);
        adapter = new ShipuListViewAdapter(getActivity());
        listview.setAdapter(adapter);
        final int day = typeId >= 1 && typeId <= 4 ? typeId : 5;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/cookbooks/" + day + ".json", null);
                if (inputStream != null) {
                    String result = JavaHttpUtil.streamToString(inputStream);
                    final List<Recipe1> list = RecipeJson.parseRecipe(result);
                    listview.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addData(list);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
        return v;
    }
}
