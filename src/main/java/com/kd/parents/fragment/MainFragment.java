/*
 * Shows the home page and opens an activity for each tapped entry. createView inflates the layout
 * and makes this fragment the click listener of seven views. onClick maps the clicked view's id to
 * an activity class and starts it. Every registered id has a case.
 */
package com.kd.parents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kd.parents.activity.HealthActivity;
import com.kd.parents.activity.LunboaActivity;
import com.kd.parents.activity.LunbobActivity;
import com.kd.parents.activity.LunbocActivity;
import com.kd.parents.activity.R;
import com.kd.parents.activity.ShengaoAndTizhongActivity;
import com.kd.parents.activity.SleepActivity;
import com.kd.parents.activity.SportActivity;

/**
 * 主页: 轮播的三个页面,以及体温、睡眠、运动量、身高和体重的入口
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    View v;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root is not attached here; BaseFragment returns it from
        // onCreateView.
        v = inflater.inflate(R.layout.frag_main, null);
        v.findViewById(R.id.main_lunboa).setOnClickListener(this);
        v.findViewById(R.id.main_lunbob).setOnClickListener(this);
        v.findViewById(R.id.main_lunboc).setOnClickListener(this);
        v.findViewById(R.id.main_health).setOnClickListener(this);
        v.findViewById(R.id.main_sleep).setOnClickListener(this);
        v.findViewById(R.id.main_sport).setOnClickListener(this);
        v.findViewById(R.id.main_shengao).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        // Shared intent: each case only sets the target class, and the start after the switch is
        // common to all of them.
        Intent i = new Intent();
        switch (view.getId()) {
        case R.id.main_lunboa:
            i.setClass(getActivity(), LunboaActivity.class);
            break;
        case R.id.main_lunbob:
            i.setClass(getActivity(), LunbobActivity.class);
            break;
        case R.id.main_lunboc:
            i.setClass(getActivity(), LunbocActivity.class);
            break;
        case R.id.main_health:
            i.setClass(getActivity(), HealthActivity.class);
            break;
        case R.id.main_sleep:
            i.setClass(getActivity(), SleepActivity.class);
            break;
        case R.id.main_sport:
            i.setClass(getActivity(), SportActivity.class);
            break;
        case R.id.main_shengao:
            i.setClass(getActivity(), ShengaoAndTizhongActivity.class);
            break;
        }
        // Runs on every tap, with the class chosen by the matching case.
        startActivity(i);
    }
}
