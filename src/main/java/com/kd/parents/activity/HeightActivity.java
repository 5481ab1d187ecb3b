/*
 * Shows the height and weight screen under a custom action bar, where a click with the action_iv
 * id closes the screen.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kd.parents.view.MyActionBar;

public class HeightActivity extends Activity implements View.OnClickListener {

	private MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_height);
		bar = (MyActionBar) findViewById(R.id.height_action);
		// this is passed as the click listener, so onClick below receives the bar's clicks.
		bar.setActionBar("身高和体重", R.drawable.fanhiu, this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_iv:
			finish();
			break;
		default:
			break;
		}
	}
}
