/*
 * Inflates frag_shengao without a parent and shows it as is, with no listeners or data loading.
 */
package com.kd.parents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kd.parents.activity.R;

/**
 * 身高页面,只显示自己的布局
 */
public class ShengaoFragment extends BaseFragment {
    View v;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_shengao, null);
        return v;
    }
}
