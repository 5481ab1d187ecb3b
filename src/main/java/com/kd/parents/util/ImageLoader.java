/*
 * Downloads a bitmap on a new thread for each call and sets it on the view through a main-looper
 * handler. A failed request sets nothing.
 */
package com.kd.parents.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 在工作线程上下载图片,然后在主线程上显示
 */
public class ImageLoader {
	/**
	 * Built on the main looper, so posts run on the UI thread whichever thread creates the loader.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void displayImg(final String url, final ImageView imageView) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				InputStream is = JavaHttpUtil.httpGet(url, null);
				if (is != null) {
					final Bitmap bitmap = JavaHttpUtil.streamToBitmap(is);
					handler.post(new Runnable() {

						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}).start();
	}
}
