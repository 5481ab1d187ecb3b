/*
 * Settings screen holding the custom action bar titled 设置. The activity is the bar's click
 * listener and finishes when the view with id action_iv is tapped.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kd.parents.R;
import com.kd.parents.view.MyActionBar;

/**
 * 设置
 * 
 */
public class ShezhiActivity extends Activity implements View.OnClickListener {
	MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shezhi);
		bar = (MyActionBar) findViewById(R.id.shezhi_action);
		bar.setActionBar("设置", R.drawable.fanhiu, this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.action_iv:
			finish();
			break;
		default:
			break;
		}

	}

}
