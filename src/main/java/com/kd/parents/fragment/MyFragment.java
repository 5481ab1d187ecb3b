/*
 * Opens the personal information or settings activity from the my tab. createView registers this
 * fragment on both entries. onClick picks the class by view id, then starts it.
 */
package com.kd.parents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kd.parents.activity.InformationActivity;
import com.kd.parents.activity.R;
import com.kd.parents.activity.ShezhiActivity;

/**
 * 我: 个人信息和设置的入口
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    View v;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_my, null);
        v.findViewById(R.id.my_info).setOnClickListener(this);
        v.findViewById(R.id.my_shezhi).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        // Both registered ids have a case, so the intent always has a target when it is started.
        Intent i = new Intent();
        switch (view.getId()) {
        case R.id.my_info:
            i.setClass(getActivity(), InformationActivity.class);
            break;
        case R.id.my_shezhi:
            i.setClass(getActivity(), ShezhiActivity.class);
            break;
        }
        startActivity(i);
    }
}
