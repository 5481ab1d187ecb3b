/*
 * Builds a tabbed pager of five ZuoxiFragment pages: createView inflates frag_zuoxi_group,
 * attaches a ZuoxiGroupAdapter built on the activity's fragment manager to the ViewPager, fills it
 * through initViewPager, and then binds the tab strip.
 */
package com.kd.parents.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.kd.parents.activity.R;
import com.kd.parents.adapter.ZuoxiGroupAdapter;

public class ZuoxiGroupFragment extends BaseFragment   {
    private View v;
    private PagerSlidingTabStrip titleStrip;
    private ViewPager pager;
    private ZuoxiGroupAdapter adapter;
    String[] strTitle = {"一", "二", "三", "四", "五"};
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_zuoxi_group, null);
        pager = (ViewPager) v.findViewById(R.id.fragment_group_viewpager);
        titleStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
        adapter = new ZuoxiGroupAdapter(getActivity().getSupportFragmentManager());
        pager.setAdapter(adapter);
        initViewPager();
        adapter.notifyDataSetChanged();
        // The strip is bound only after the adapter is set and filled, so it creates one tab per
        // added page.
        titleStrip.setViewPager(pager);
        return v;
    }

    private void initViewPager() {
        // Each ZuoxiFragment gets the number of its tab, 1 for 一 up to 5 for 五, and that number
        // picks the loader it runs.
        adapter.addFragmentToGroup("一", new ZuoxiFragment(1));
        adapter.addFragmentToGroup("二", new ZuoxiFragment(2));
        adapter.addFragmentToGroup("三", new ZuoxiFragment(3));
        adapter.addFragmentToGroup("四", new ZuoxiFragment(4));
        adapter.addFragmentToGroup("五", new ZuoxiFragment(5));
    }

}
