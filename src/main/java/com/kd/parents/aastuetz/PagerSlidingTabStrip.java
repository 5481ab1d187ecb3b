package com.kd.parents.aastuetz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 作息表和食谱页面上方的滑动标签栏
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
