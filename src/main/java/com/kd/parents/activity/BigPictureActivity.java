/*
 * Shows one picture passed in the launching intent and lets the user save it to the gallery with a
 * long press. onCreate binds the view, starts a background download and then installs the
 * long-press listener. The download decodes the bytes into bmap, then asks ImageLoader to show the
 * same URL on the UI thread. The save dialog reads bmap, so saving works only after the worker has
 * set it. A save writes a JPEG under a folder on external storage, registers it with MediaStore
 * and broadcasts a media-scan request.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.kd.parents.entity.Image;
import com.kd.parents.util.ImageLoader;
import com.kd.parents.util.JavaHttpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BigPictureActivity extends Activity {

	/**
	 * Written by the download thread and read by the save dialog on the UI thread.
	 */
	Bitmap bmap;
	ImageView imageView;
	ImageLoader mImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_picture);
		initView();
		loadData();
		listenerView();
	}

	private void initView() {
		imageView = (ImageView) findViewById(R.id.big_iv);
		mImageLoader = new ImageLoader();
	}

	private void loadData() {
		final Intent i = getIntent();
		if (i != null) {
			// The picture arrives as a serialized Image under the "img" key, and its getUrl is
			// appended to a fixed server prefix.
			final Image img = (Image) i.getSerializableExtra("img");

			new Thread(new Runnable() {

				@Override
				public void run() {
					// Network I/O runs on this worker thread, and a null stream leads to the error
					// toast instead of a bitmap.
					final InputStream is = JavaHttpUtil.httpGet("http://203.0.113.10:9292" + img.getUrl(), null);
					if (is != null) {
						// Set before the UI update is posted, so a decoded bitmap is ready by the
						// time the picture appears.
						bmap = JavaHttpUtil.streamToBitmap(is);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Display goes through ImageLoader with the URL rather than
								// through bmap, and runs on the UI thread because it touches the
								// view.
								mImageLoader.displayImg("http://203.0.113.10:9292" + img.getUrl(), imageView);
							}

						});
					} else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(BigPictureActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}).start();
		} else {
			// Without an intent nothing is loaded, so bmap stays null and a later save shows the
			// error toast.
			Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
		}
	}

	private void listenerView() {
		imageView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {
				showSaveDialog();
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
	}

	public void showSaveDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("删除");
		dialog.setMessage("是否保存该照片？");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface which, int whichButton) {
				// bmap is still null while the download runs, or after it failed.
				if (bmap != null) {
					saveImageToGallery(BigPictureActivity.this, bmap);
				} else {
					Toast.makeText(BigPictureActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
				}
			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.create();
		dialog.show();

	}

	public static void saveImageToGallery(Context context, Bitmap bmp) {
		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(), "Baby");
		// mkdir creates only this last folder level, below the external storage root.
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// The millisecond clock names the file, so saves made at least a millisecond apart get
		// distinct names.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// 100 is the highest JPEG quality setting.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Returning here also skips the media-scan broadcast.
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// 其次把文件插入到系统图库
		try {
			// This runs after the stream is closed. A failed write ends the save above, so only a
			// written file gets here.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			// A failed insert is only logged, and the scan broadcast below still runs for the file
			// already written.
			e.printStackTrace();
		}
		// 最后通知图库更新
		context.sendBroadcast(
				new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

	}
}
