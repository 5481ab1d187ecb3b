/*
 * Shows height and weight as two tabs: tapping either title swaps its fragment into one container,
 * turns the chosen title red and the other yellow. Both fragments are created once in initView and
 * then reused, so initView has to run before the first transaction in onCreate, which shows the
 * height fragment. The activity is also the custom action bar's click listener and closes on the
 * back icon.
 */
package com.kd.parents.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.kd.parents.R;
import com.kd.parents.fragment.ShengaoFragment;
import com.kd.parents.fragment.TizhongFragment;
import com.kd.parents.view.MyActionBar;

/**
 * 身高和体重的展示
 * 
 */
public class ShengaoAndTizhongActivity extends FragmentActivity implements
		View.OnClickListener {
	private MyActionBar bar;
	ShengaoFragment sgFragment;
	TizhongFragment tzFragment;
	TextView shengao;
	TextView tizhong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengao_and_tizhong);
		initView();
		listener();

		// 向frameLaout里添加fragment时使用
		FragmentManager fm = getSupportFragmentManager();
		// 开启事务
		FragmentTransaction ft = fm.beginTransaction();
		// replace, not add: on a recreated screen this also removes the fragment that the saved
		// state brought back, and the titles show this first page again.
		ft.replace(R.id.shengao_tizhong_container, sgFragment, sgFragment.getClass()
				.getSimpleName());
		// 提交事务
		ft.commit();
	}

	private void initView() {
		bar = (MyActionBar) findViewById(R.id.height_action);
		// Passes this as the listener, so taps in the bar reach onClick below, which only acts on
		// the view with id action_iv.
		bar.setActionBar("身高和体重", R.drawable.fanhiu, this);
		sgFragment = new ShengaoFragment();
		tzFragment = new TizhongFragment();

		shengao = (TextView) findViewById(R.id.height_height1);
		tizhong = (TextView) findViewById(R.id.height_weight);
	}

	private void listener() {
		// The title listeners are separate anonymous objects, so their clicks never reach the
		// activity's onClick.
		shengao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				replace(R.id.shengao_tizhong_container, sgFragment);
				shengao.setTextColor(Color.RED);
				tizhong.setTextColor(Color.YELLOW);
			}
		});
		tizhong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				replace(R.id.shengao_tizhong_container, tzFragment);
				shengao.setTextColor(Color.YELLOW);
				tizhong.setTextColor(Color.RED);
			}
		});
	}

	// 替换fragment
	public void replace(int target, Fragment toFragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(target, toFragment, toFragment.getClass().getSimpleName());
		ft.commit();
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
