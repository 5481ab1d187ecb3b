/*
 * Runs the home screen's bottom tab bar, where three image buttons each swap one of three
 * fragments into the container and recolor the icons. The fragments are built once in onCreate and
 * reused by every later switch through replace. onCreate shows the function page first, with its
 * icon highlighted.
 */
package com.kd.parents.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.kd.parents.R;
import com.kd.parents.fragment.FunctionFragment;
import com.kd.parents.fragment.MainFragment;
import com.kd.parents.fragment.MyFragment;

/**
 * 宝宝成长记录首页
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * The three tab icons: the selected one shows its huang image and the others show their bai
	 * image.
	 */
	private ImageView function_tv, main_tv, my_tv;
	private FunctionFragment func_frag;

	private MainFragment main_frag;
	private MyFragment my_frag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		listenerView();

		// 向frameLaout里添加fragment时使用
		FragmentManager fm = getSupportFragmentManager();
		// 开启事务
		FragmentTransaction ft = fm.beginTransaction();
		// Built once here and kept for the activity's life, so switching tabs shows these same
		// fragment objects again rather than new ones.
		func_frag = new FunctionFragment();
		my_frag = new MyFragment();
		main_frag = new MainFragment();
		// replace, not add: on a recreated screen this also removes the fragment that the saved
		// state brought back, and the icons below show this first page again.
		ft.replace(R.id.container, func_frag, func_frag.getClass().getSimpleName());
		function_tv.setImageResource(R.drawable.gongnenghuang);
		// 提交事务
		ft.commit();
	}

	private void initView() {
		function_tv = (ImageView) findViewById(R.id.main_function_tv);
		main_tv = (ImageView) findViewById(R.id.main_main_tv);
		my_tv = (ImageView) findViewById(R.id.main_my_tv);
	}

	private void listenerView() {
		function_tv.setOnClickListener(this);
		main_tv.setOnClickListener(this);
		my_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case sets all three icons, not just the tapped one, so exactly one stays
		// highlighted after any tap.
		switch (v.getId()) {
		case R.id.main_function_tv:
			function_tv.setImageResource(R.drawable.gongnenghuang);
			main_tv.setImageResource(R.drawable.zhuyebai);
			my_tv.setImageResource(R.drawable.wobai);
			replace(R.id.container, func_frag);
			break;
		case R.id.main_main_tv:
			function_tv.setImageResource(R.drawable.gongnengbai);
			main_tv.setImageResource(R.drawable.zhuyehuang);
			my_tv.setImageResource(R.drawable.wobai);
			replace(R.id.container, main_frag);
			break;
		case R.id.main_my_tv:
			function_tv.setImageResource(R.drawable.gongnengbai);
			main_tv.setImageResource(R.drawable.zhuyebai);
			my_tv.setImageResource(R.drawable.wohuang);
			replace(R.id.container, my_frag);
			break;
		}

	}

	// 替换fragment
	public void replace(int target, Fragment toFragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(target, toFragment, toFragment.getClass().getSimpleName());
		ft.commit();
	}

}
