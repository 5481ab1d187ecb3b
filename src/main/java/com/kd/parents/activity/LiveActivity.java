/*
 * Plays a stream whose address comes as a string under the "path" intent key. The address is
 * parsed on a worker thread, and the VideoView is then configured with a MediaController and
 * started on the UI thread.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class LiveActivity extends Activity {
	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live);
		initView();
		loadData();
	}

	private void initView() {
		videoView = (VideoView) findViewById(R.id.live_vv);
	}

	private void loadData() {
		Intent i = getIntent();
		// Callers must supply this extra, because nothing here checks it before it is parsed.
		final String path = i.getStringExtra("path");
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Uri uri = Uri.parse(path);
				// The UI-thread part sets the URI, attaches controls and starts playback.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						videoView.setVideoURI(uri);
						MediaController mc = new MediaController(LiveActivity.this);
						// Anchoring keeps the controller's playback bar over the video.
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
