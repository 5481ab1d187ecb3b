/*
 * Shows one ZuoxiGroupFragment under a MyActionBar that gets this activity as its click listener.
 * onCreate sets the layout and fills the bar. It then adds the fragment only on a first launch.
 * onClick closes the screen when the view with id action_iv is clicked.
 */
package com.kd.parents.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.kd.parents.fragment.ZuoxiGroupFragment;
import com.kd.parents.view.MyActionBar;

public class ZuoxiActivity extends FragmentActivity implements View.OnClickListener {
	private FragmentManager fm;
	private FragmentTransaction ft;
	private ZuoxiGroupFragment zgFragment;
	private MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zuoxi);

		bar = (MyActionBar) findViewById(R.id.zuoxi_actionbar);
		bar.setActionBar("作息表", R.drawable.fanhiu, this);

		fm = getSupportFragmentManager();
		ft = fm.beginTransaction();
		zgFragment = new ZuoxiGroupFragment();
		// The tag is the fragment's simple class name, so findFragmentByTag("ZuoxiGroupFragment")
		// finds it later.
		// A recreated screen gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			ft.add(R.id.zuoxi_fram_content, zgFragment, zgFragment.getClass()
					.getSimpleName());
		}
		// The transaction is committed even when nothing was added to it, as on a recreated
		// screen, and an empty transaction changes nothing.
		ft.commit();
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
