/*
 * Shows four video thumbnails fetched over the network, each with a play button that opens
 * BofangActivity with that video's address. loadData downloads the four images one after another
 * on a single background thread and hands each finished bitmap to the UI thread. onClick builds
 * the Intent for whichever play button was tapped.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kd.parents.R;
import com.kd.parents.util.JavaHttpUtil;

import java.io.InputStream;

/**
 * 视频的播放页面展示
 * 
 */
public class Shipin1Activity extends Activity implements View.OnClickListener {
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	/**
	 * The play buttons: bofang1 to bofang4 line up with image1 to image4 and with the url1 to url4
	 * extras in onClick.
	 */
	ImageView bofang1, bofang2, bofang3, bofang4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipin1);
		initView();
		listener();
		loadData();
	}

	private void initView() {
		image1 = (ImageView) findViewById(R.id.shipina_image1);
		image2 = (ImageView) findViewById(R.id.shipina_image2);
		image3 = (ImageView) findViewById(R.id.shipina_image3);
		image4 = (ImageView) findViewById(R.id.shipina_image4);

		bofang1 = (ImageView) findViewById(R.id.bofang1);
		bofang2 = (ImageView) findViewById(R.id.bofang2);
		bofang3 = (ImageView) findViewById(R.id.bofang3);
		bofang4 = (ImageView) findViewById(R.id.bofang4);

	}

	private void listener() {
		bofang1.setOnClickListener(this);
		bofang2.setOnClickListener(this);
		bofang3.setOnClickListener(this);
		bofang4.setOnClickListener(this);
	}

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String host1 = "http://mvimg2.meitudata.com/56f83a5a79b887547.jpg!thumb480";
				InputStream is1 = JavaHttpUtil.httpGet(host1, null);
				// When httpGet gives null, that image is skipped and the thread goes on to the
				// next one, so one failed download leaves only its own slot empty.
				if (is1 != null) {
					// The bitmap is decoded here on the worker thread and kept final so the UI
					// runnable can capture it; only setImageBitmap runs on the UI thread.
					final Bitmap bitmap1 = JavaHttpUtil.streamToBitmap(is1);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							image1.setImageBitmap(bitmap1);
						}
					});
				}
				String host2 = "http://mvimg1.meitudata.com/55386e554bccb4884.jpg!thumb480";
				InputStream is2 = JavaHttpUtil.httpGet(host2, null);
				if (is2 != null) {
					final Bitmap bitmap2 = JavaHttpUtil.streamToBitmap(is2);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							image2.setImageBitmap(bitmap2);
						}
					});
				}
				String host3 = "http://mvimg1.meitudata.com/56d1c59ce07227966.jpg!thumb480";
				InputStream is3 = JavaHttpUtil.httpGet(host3, null);
				if (is3 != null) {
					final Bitmap bitmap3 = JavaHttpUtil.streamToBitmap(is3);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							image3.setImageBitmap(bitmap3);
						}
					});
				}
				String host4 = "http://mvimg1.meitudata.com/56d5ea3a9ab0f3167.jpg!thumb480";
				InputStream is4 = JavaHttpUtil.httpGet(host4, null);
				if (is4 != null) {
					final Bitmap bitmap4 = JavaHttpUtil.streamToBitmap(is4);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							image4.setImageBitmap(bitmap4);
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void onClick(View arg0) {
		// Each play button stores its address under its own key, url1 to url4, so the extra exists
		// only under the key matching the tapped button. An id outside the four cases leaves this
		// Intent unused and starts nothing.
		Intent i = new Intent();
		switch (arg0.getId()) {
		case R.id.bofang1:
			i.setClass(Shipin1Activity.this, BofangActivity.class);
			i.putExtra("url1", "http://mvvideo5.meitudata.com/56f8ecdf725ed6848.mp4");
			startActivity(i);
			break;

		case R.id.bofang2:
			i.setClass(Shipin1Activity.this, BofangActivity.class);
			i.putExtra("url2", "http://mvvideo5.meitudata.com/56ed492bca32c278.mp4");
			startActivity(i);
			break;

		case R.id.bofang3:
			i.setClass(Shipin1Activity.this, BofangActivity.class);
			i.putExtra("url3", "http://mvvideo5.meitudata.com/56d1c59cc32ba4952.mp4");
			startActivity(i);

			break;

		case R.id.bofang4:
			i.setClass(Shipin1Activity.this, BofangActivity.class);
			i.putExtra("url4", "http://mvvideo5.meitudata.com/56e83933e6c388162.mp4");
			startActivity(i);
			break;
		}

	}
}
