/*
 * Shows the activity_xiangce layout under a MyActionBar that gets this activity as its click
 * listener. A click on the view with id action_iv finishes the screen, and any other id is
 * ignored.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kd.parents.view.MyActionBar;

public class XiangceActivity extends Activity implements View.OnClickListener {
	private MyActionBar bar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiangce);
		
		bar = (MyActionBar)findViewById(R.id.xiangce_actionbar);
		bar.setActionBar("相册",R.drawable.fanhiu, this);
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
