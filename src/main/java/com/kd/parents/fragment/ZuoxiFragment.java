/*
 * Shows one list of Rest rows fetched from the network for the page chosen by typeId. createView
 * restores typeId when the fragment is recreated, inflates the layout and calls initView. initView
 * attaches a ZuoxiListViewAdapter and starts a worker thread that runs one of five loaders. Each
 * loader fetches a JSON body with JavaHttpUtil, parses it with RestJson and posts the result back
 * through the list view, so the adapter is changed on the UI thread.
 */
package com.kd.parents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kd.parents.activity.R;
import com.kd.parents.adapter.ZuoxiListViewAdapter;
import com.kd.parents.entity.Rest;
import com.kd.parents.json.RestJson;
import com.kd.parents.util.JavaHttpUtil;

import java.io.InputStream;
import java.util.List;

public class ZuoxiFragment extends BaseFragment{
    View v;
    ZuoxiListViewAdapter adapter;
    ListView listview;
    /**
     * Selects the loader: the default 0, like any value outside 1–4, falls to the else branch and
     * runs loadData5.
     */
    int typeId=0;

    public ZuoxiFragment(){

    }
    public ZuoxiFragment(int position){
        this.typeId=position;
    }
    /**
     * This only matters if it is called before createView starts loading, and a restored bundle
     * overwrites it.
     */
    public void setTime(int i){
        this.typeId=i;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one createView reads back.
        outState.putInt("typeId", typeId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment recreated from saved state was built with the no-arg constructor.
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which selects loadData5.
            typeId = savedInstanceState.getInt("typeId");
        }
        v = inflater.inflate(R.layout.frag_week, null);
        initView();
        return v;
    }

    private void initView(){
        // This is assigned before the thread starts because every loader posts its result through
        // this view.
        listview=(ListView)v.findViewById(R.id.week_lv);
        adapter=new ZuoxiListViewAdapter(getActivity());
        listview.setAdapter(adapter);
       // The fetch runs off the main thread, where Android rejects network calls.
       new Thread(new Runnable() {
           @Override
           public void run() {
               // For example, typeId 3 runs loadData3, while 0 or 6 runs loadData5.
               if (typeId==1){
                   loadData1();
               }else if (typeId==2){
                   loadData2();
               }else if (typeId==3){
                   loadData3();
               }else if (typeId==4){
                   loadData4();
               }else {
                   loadData5();
               }
           }
       }).start();


        // This runs right after the thread starts and does not wait for it; the fetched rows reach
        // the adapter later through the posted Runnable.
        adapter.notifyDataSetChanged();
    }
    /**
     * If httpGet returns null, nothing is posted and the list stays as it was. A body that
     * RestJson cannot fully parse still posts the empty or partial list it returns.
     */
    private void loadData1(){
        InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/todo_items/1.json", null);
        if (inputStream != null) {
            String result = JavaHttpUtil.streamToString(inputStream);
            final List<Rest> list = RestJson.parseRest(result);
            // Adapter changes must happen on the UI thread, so the parsed list is posted there
            // through the list, which stays set after the screen is left. It is final so the
            // Runnable can capture it.
            listview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                    // This makes the ListView re-read the adapter so the added rows are drawn.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Same steps as loadData1; only the numeric item in the request path differs, here 2.
     */
    private void loadData2(){
        InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/todo_items/2.json", null);
        if (inputStream != null) {
            String result = JavaHttpUtil.streamToString(inputStream);
            final List<Rest> list = RestJson.parseRest(result);
            listview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * As loadData1, but requesting item 3.
     */
    private void loadData3(){
        InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/todo_items/3.json", null);
        if (inputStream != null) {
            String result = JavaHttpUtil.streamToString(inputStream);
            final List<Rest> list = RestJson.parseRest(result);
            listview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * As loadData1, but requesting item 4.
     */
    private void loadData4(){
        InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/todo_items/4.json", null);
        if (inputStream != null) {
            String result = JavaHttpUtil.streamToString(inputStream);
            final List<Rest> list = RestJson.parseRest(result);
            listview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * As loadData1, but requesting item 5.
     */
    private void loadData5(){
        InputStream inputStream = JavaHttpUtil.httpGet("http://203.0.113.10:9292/todo_items/5.json", null);
        if (inputStream != null) {
            String result = JavaHttpUtil.streamToString(inputStream);
            final List<Rest> list = RestJson.parseRest(result);
            listview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
