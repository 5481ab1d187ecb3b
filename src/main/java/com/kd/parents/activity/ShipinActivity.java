/*
 * Shows a grid of videos listed by a server. loadData fetches the JSON list on a background
 * thread, VideoJson turns it into Video objects, and the adapter receives them on the UI thread.
 * The grid and its adapter must exist before loadData starts, and the call order in onCreate
 * ensures this. createVideoThumbnail pulls a frame from a video address with
 * MediaMetadataRetriever.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.kd.parents.R;
import com.kd.parents.adapter.ShipinGridViewAdapter;
import com.kd.parents.entity.Video;
import com.kd.parents.json.VideoJson;
import com.kd.parents.util.JavaHttpUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 视频的播放页面展示
 * 
 */
public class ShipinActivity extends Activity implements View.OnClickListener {

	ShipinGridViewAdapter adapter;
	GridView gridView;
	public static final String path = "http://203.0.113.1:9292/uploads/video/file_name/14/1_vid_20160324_093714.mp4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipin);
		initView();
		loadData();
		listenerView();
	}

	private void initView() {
		gridView = (GridView) findViewById(R.id.shipin_gv);
		adapter = new ShipinGridViewAdapter(this);
		gridView.setAdapter(adapter);
	}

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream is = JavaHttpUtil.httpGet(
						"http://203.0.113.1:9292/videos.json", null);
				// When no stream comes back, the grid keeps whatever it already held and no
				// message is shown.
				if (is != null) {
					String str = JavaHttpUtil.streamToString(is);
					final List<Video> list = VideoJson.parseVideo(str);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// addData and the redraw run together on the UI thread because the
							// adapter backs a visible GridView, and notifyDataSetChanged makes the
							// grid lay out the new items.
							adapter.addData(list);
							adapter.notifyDataSetChanged();
						}
					});
				}
			}
		}).start();
	}


	private void listenerView() {
	}
	
	private Bitmap createVideoThumbnail(String url, int width, int height) {  
	    Bitmap bitmap = null;  
	    MediaMetadataRetriever retriever = new MediaMetadataRetriever();  
	    int kind = MediaStore.Video.Thumbnails.MINI_KIND;  
	    try {  
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
	            // From API 14 on, the overload that takes a header map is used, here with an empty
	            // map.
	            retriever.setDataSource(url, new HashMap<String, String>());  
	        } else {  
	            retriever.setDataSource(url);  
	        }  
	        bitmap = retriever.getFrameAtTime();  
	    } catch (IllegalArgumentException ex) {  
	        // Assume this is a corrupt video file  
	    } catch (RuntimeException ex) {  
	        // Assume this is a corrupt video file.  
	    } finally {  
	        try {  
	            // release runs even after a failed read, freeing the retriever's resources; any
	            // failure during release is swallowed.
	            retriever.release();  
	        } catch (Exception ex) {  
	            // Ignore failures while cleaning up.  
	        }  
	    }  

	    // kind is fixed to MINI_KIND, so this scaling step is skipped and width and height have no
	    // effect. The frame comes back at its own size, or null if reading failed.
	    if (kind == MediaStore.Video.Thumbnails.MICRO_KIND && bitmap != null) {  
	        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,  
	                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);  
	    }  
	    return bitmap;  
	}  

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.action_iv:
			finish();
			break;
		default:
			break;
		}

	}

}
