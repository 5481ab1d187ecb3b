/*
 * Plain View subclass with only the layout-inflation constructor; it draws nothing of its own.
 */
package com.kd.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 体温检测页面的柱状图
 */
public class HistogramView extends View {

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
