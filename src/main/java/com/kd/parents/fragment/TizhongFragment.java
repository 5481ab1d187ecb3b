/*
 * Inflates the frag_tizhong layout without attaching it to a parent and returns it as the
 * fragment's view; nothing else is set up.
 */
package com.kd.parents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kd.parents.activity.R;

public class TizhongFragment extends BaseFragment {
    View v;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.frag_tizhong, null);
        return v;
    }
}
