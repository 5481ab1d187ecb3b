/*
 * Builds a tabbed pager of five ShipuFragment pages: createView inflates frag_shipu_group,
 * attaches a ShipuGroupAdapter built on the activity's fragment manager to the ViewPager, fills it
 * through initViewPager, and then binds the PagerSlidingTabStrip to the pager.
 */
package com.kd.parents.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.kd.parents.activity.R;
import com.kd.parents.adapter.ShipuGroupAdapter;

public class ShipuGroupFragment extends BaseFragment  {
    private View v;
    private PagerSlidingTabStrip titleStrip;
    private ViewPager pager;
    private ShipuGroupAdapter adapter;
    String[] strTitle = {"一", "二", "三", "四", "五"};
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_shipu_group, null);
        pager = (ViewPager) v.findViewById(R.id.shipu_fragment_group_viewpager);
        titleStrip = (PagerSlidingTabStrip) v.findViewById(R.id.shipu_tabs);
        adapter = new ShipuGroupAdapter(getActivity().getSupportFragmentManager());
        pager.setAdapter(adapter);
        initViewPager();
        adapter.notifyDataSetChanged();
        // The strip is bound last, after the adapter is set and holds all five pages, so its tabs
        // come from the full page list.
        titleStrip.setViewPager(pager);
        return v;
    }

    private void initViewPager() {
        // Each page is added with its tab label and a ShipuFragment built with the matching
        // number, 1 for 一 up to 5 for 五.
        adapter.addFragmentToGroup("一", new ShipuFragment(1));
        adapter.addFragmentToGroup("二", new ShipuFragment(2));
        adapter.addFragmentToGroup("三", new ShipuFragment(3));
        adapter.addFragmentToGroup("四", new ShipuFragment(4));
        adapter.addFragmentToGroup("五", new ShipuFragment(5));
    }

}
