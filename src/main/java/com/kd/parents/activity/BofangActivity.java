/*
 * Plays one video whose address arrives in the launching intent under one of the keys url1 to
 * url4. loadData checks the keys in that order and uses only the first one present, so a later key
 * is ignored when an earlier one is set. If none is set, nothing plays. Each branch parses the
 * string on a new thread, then on the UI thread sets the view's URI, attaches a MediaController
 * and starts playback.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class BofangActivity extends Activity {

	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bofang);
		initView();
		loadData();
	}

	private void initView() {
		videoView = (VideoView) findViewById(R.id.bofang_vv);
	}

	private void loadData() {
		Intent i = getIntent();
		// All four values are read up front so the runnables below can capture them as finals.
		final String url1 = i.getStringExtra("url1");
		final String url2 = i.getStringExtra("url2");
		final String url3 = i.getStringExtra("url3");
		final String url4 = i.getStringExtra("url4");
		// The checks read the extras again instead of using the locals, and both give the same
		// value.
		if (i.getStringExtra("url1") != null) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					final Uri uri = Uri.parse(url1);
					// The URI is parsed on the worker thread. The view takes it, and controls and
					// start() run, on the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							videoView.setVideoURI(uri);
							MediaController mc = new MediaController(BofangActivity.this);
							// Anchoring to the video view places the controller's playback bar
							// over it.
							mc.setAnchorView(videoView);
							videoView.setMediaController(mc);
							// Focus lets the view and its controller receive key events once
							// playback starts.
							videoView.requestFocus();
							videoView.start();
						}
					});
				}
			}).start();
		} else if (i.getStringExtra("url2") != null) {
			// Reached only when url1 is absent.
			new Thread(new Runnable() {

				@Override
				public void run() {
					final Uri uri = Uri.parse(url2);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							videoView.setVideoURI(uri);
							MediaController mc = new MediaController(BofangActivity.this);
							mc.setAnchorView(videoView);
							videoView.setMediaController(mc);
							videoView.requestFocus();
							videoView.start();
						}
					});
				}
			}).start();
		} else if (i.getStringExtra("url3") != null) {
			// Reached only when url1 and url2 are both absent.
			new Thread(new Runnable() {

				@Override
				public void run() {
					final Uri uri = Uri.parse(url3);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							videoView.setVideoURI(uri);
							MediaController mc = new MediaController(BofangActivity.this);
							mc.setAnchorView(videoView);
							videoView.setMediaController(mc);
							videoView.requestFocus();
							videoView.start();
						}
					});
				}
			}).start();
		} else if (i.getStringExtra("url4") != null) {
			// Last choice. With all four keys missing, loadData returns without starting a thread
			// and the view stays empty.
			new Thread(new Runnable() {

				@Override
				public void run() {
					final Uri uri = Uri.parse(url4);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							videoView.setVideoURI(uri);
							MediaController mc = new MediaController(BofangActivity.this);
							mc.setAnchorView(videoView);
							videoView.setMediaController(mc);
							videoView.requestFocus();
							videoView.start();
						}
					});
				}
			}).start();
		}

	}
}
