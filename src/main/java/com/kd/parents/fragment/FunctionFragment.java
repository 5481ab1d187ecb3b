/*
 * Shows the function grid and opens the matching activity for each tapped entry. createView
 * inflates the layout and registers this fragment as the click listener of eight views. onClick
 * maps the clicked view's id to an activity class, adds a path extra for the live screen, then
 * starts it. Each registered id has a case, so every click sets a target before startActivity.
 */
package com.kd.parents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kd.parents.activity.LiveActivity;
import com.kd.parents.activity.R;
import com.kd.parents.activity.Shipin1Activity;
import com.kd.parents.activity.ShipinActivity;
import com.kd.parents.activity.ShipuActivity;
import com.kd.parents.activity.TongzhiActivity;
import com.kd.parents.activity.TukuActivity;
import com.kd.parents.activity.XiangceActivity;
import com.kd.parents.activity.ZuoxiActivity;

/**
 * 功能: 作息表、食谱、通知、图库、相册、视频和直播的入口
 */
public class FunctionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view from the most recent createView.
     */
    View v;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so it is not attached here; BaseFragment.onCreateView hands
        // it back to the fragment.
        v = inflater.inflate(R.layout.frag_function, null);
        v.findViewById(R.id.func_zuoxi).setOnClickListener(this);
        v.findViewById(R.id.func_shipu).setOnClickListener(this);
        v.findViewById(R.id.func_tongzhi).setOnClickListener(this);
        v.findViewById(R.id.func_tuku).setOnClickListener(this);
        v.findViewById(R.id.func_xiangce).setOnClickListener(this);
        v.findViewById(R.id.func_shipin).setOnClickListener(this);
        v.findViewById(R.id.func_shipin1).setOnClickListener(this);
        v.findViewById(R.id.func_live).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        // One intent is filled by the switch and started after it, so each case only chooses the
        // class.
        Intent i = new Intent();
        switch (view.getId()) {
        case R.id.func_zuoxi:
            i.setClass(getActivity(), ZuoxiActivity.class);
            break;
        case R.id.func_shipu:
            i.setClass(getActivity(), ShipuActivity.class);
            break;
        case R.id.func_tongzhi:
            i.setClass(getActivity(), TongzhiActivity.class);
            break;
        case R.id.func_tuku:
            i.setClass(getActivity(), TukuActivity.class);
            break;
        case R.id.func_xiangce:
            i.setClass(getActivity(), XiangceActivity.class);
            break;
        case R.id.func_shipin:
            i.setClass(getActivity(), ShipinActivity.class);
            break;
        case R.id.func_shipin1:
            i.setClass(getActivity(), Shipin1Activity.class);
            break;
        case R.id.func_live:
            i.setClass(getActivity(), LiveActivity.class);
            // The live screen gets the value of the static ShipinActivity.path as it stands at
            // click time.
            i.putExtra("path", ShipinActivity.path);
            break;
        }
        startActivity(i);
    }
}
