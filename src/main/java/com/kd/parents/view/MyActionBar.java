/*
 * A title bar that inflates its own layout, caches the child image and text views, and lets
 * callers set the centre title and an optional clickable left image; the constructor runs init so
 * setActionBar has views.
 */
package com.kd.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.parents.activity.R;

/**
 * 自定义ActionBar
 */
public class MyActionBar extends RelativeLayout {

	private TextView text;
	private ImageView image;

	public MyActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		// Inflates into this layout as the parent, so the lookups below find its children.
		inflate(context, R.layout.include_actionbar, this);
		image = (ImageView) findViewById(R.id.action_iv);
		text = (TextView) findViewById(R.id.action_tv);
	}

	/**
	 * 里面三个参数，分别为中间文本，左图片，左图片的单击事件；图片为-1时隐藏图片
	 */
	public void setActionBar(String title, int imageId, OnClickListener listener) {
		text.setText(title);
		// An imageId of -1 hides the image and attaches no listener.
		if (imageId == -1) {
			image.setVisibility(View.GONE);
		} else {
			image.setImageResource(imageId);
			image.setOnClickListener(listener);
		}
	}
}
