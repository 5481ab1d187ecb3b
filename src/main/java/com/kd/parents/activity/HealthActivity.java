/*
 * Shows a screen titled for body temperature checks under a custom action bar, whose icon click
 * finishes the activity.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kd.parents.view.HistogramView;
import com.kd.parents.view.MyActionBar;

public class HealthActivity extends Activity implements View.OnClickListener {

	HistogramView hv;

	MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health);
		bar = (MyActionBar) findViewById(R.id.body_action);
		// Passing this as the listener routes the bar's clicks to onClick, which finishes on the
		// action_iv id.
		bar.setActionBar("体温检测", R.drawable.fanhiu, this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_iv:
			finish();
			break;
		default:
			// Any other id is ignored.
			break;
		}

	}

}
