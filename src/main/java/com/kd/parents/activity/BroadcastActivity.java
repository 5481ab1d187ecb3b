/*
 * Plays a video described by a serialized Video passed under the "video" key. Its URL path is
 * appended to a fixed server prefix and parsed into a Uri on a worker thread. The Uri is then
 * handed to the VideoView, together with a MediaController, on the UI thread.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.kd.parents.entity.Video;

public class BroadcastActivity extends Activity {

	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broadcast);
		initView();
		loadData();
	}

	private void initView() {
		videoView = (VideoView) findViewById(R.id.broad_vv);
	}

	private void loadData() {
		Intent i = getIntent();
		// Callers must put a Video under this key, because the worker thread reads getUrl from it
		// without a check.
		final Video video = (Video) i.getSerializableExtra("video");
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Uri uri = Uri.parse("http://203.0.113.10:9292" + video.getUrl());
				// Setting the URI, controller attachment and start() happen on the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						videoView.setVideoURI(uri);
						MediaController mc = new MediaController(BroadcastActivity.this);
						// Anchoring places the controller's playback bar over the video view.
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
