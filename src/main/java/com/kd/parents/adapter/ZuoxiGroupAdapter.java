/*
 * Pages a set of fragments in a ViewPager, each with a title. addFragmentToGroup appends one pair,
 * and getItem and getPageTitle match fragments to titles by index. The pairing therefore holds
 * only while each call passes both values non-null. The page count follows the fragment list.
 */
package com.kd.parents.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;


public class ZuoxiGroupAdapter extends FragmentPagerAdapter {
	List<Fragment> listF = new ArrayList<Fragment>();
	List<String> listS = new ArrayList<String>();

	public ZuoxiGroupAdapter(FragmentManager fm) {
		super(fm);
	}

	public void addFragmentToGroup(String s, Fragment f) {
		if (f != null) {
			listF.add(f);
		}
		if (s != null) {
			listS.add(s);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return listS.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		return listF.get(position);
	}

	@Override
	public int getCount() {
		return listF.size();
	}
}
