/*
 * Shows the activity_sleep layout under a MyActionBar that gets this activity as its click
 * listener. A click on the view with id action_iv finishes the screen, and any other id is
 * ignored.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kd.parents.view.MyActionBar;

public class SleepActivity extends Activity implements View.OnClickListener {
	MyActionBar bar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep);
		bar = (MyActionBar)findViewById(R.id.sleep_action);
		bar.setActionBar("睡眠质量", R.drawable.fanhiu,this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
