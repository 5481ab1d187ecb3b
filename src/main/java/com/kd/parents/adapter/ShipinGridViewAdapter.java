/*
 * Backs a grid of videos in which each cell shows a frame read from the video's remote file and a
 * play icon that opens BroadcastActivity with that Video. addData appends without notifying, so
 * the caller calls notifyDataSetChanged afterwards. getView reuses cells through Holder and starts
 * one thread per bind to read a frame with createVideoThumbnail. It posts the frame back only if
 * the cell still shows the same URL.
 */
package com.kd.parents.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore.Images.Thumbnails;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.kd.parents.activity.BroadcastActivity;
import com.kd.parents.activity.R;
import com.kd.parents.entity.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShipinGridViewAdapter extends BaseAdapter {

	/**
	 * Videos in display order. A position indexes this list directly, and getItemId returns the
	 * position itself.
	 */
	List<Video> list = new ArrayList<Video>();
	LayoutInflater inflater;
	Context context;
	
	public ShipinGridViewAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void addData(List<Video> videoList){
		list.addAll(videoList);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Video getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.inflater_shipin_gradeview,
					null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.shipin_grid_image);
			holder.imageBofang = (ImageView) convertView
					.findViewById(R.id.shipin_grid_bofang);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		Video video = getItem(position);
		// The Video's url is a path joined to the fixed server base, so a url of /v/1.mp4 becomes
		// that base followed by /v/1.mp4.
		final String uri = "http://203.0.113.10:9292" + video.getUrl();
		final ImageView imageView = holder.imageView;
		// The frame is read off the UI thread. Until it comes, and when it could not be read, the
		// cell shows no image. The tag names the video the cell shows now, so a frame that arrives
		// after the cell was recycled for another video is dropped.
		imageView.setImageBitmap(null);
		imageView.setTag(uri);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = createVideoThumbnail(uri, 50, 50);
				imageView.post(new Runnable() {
					@Override
					public void run() {
						if (uri.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
		// The play listener is replaced on every bind, so a recycled cell opens the Video at its
		// current position, not at the one it showed before.
		holder.imageBofang.setImageResource(R.drawable.bofang);
		holder.imageBofang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(context, BroadcastActivity.class);
				i.putExtra("video", getItem(position));
				context.startActivity(i);
			}
		});
		return convertView;
	}

	/**
	 * Reads one frame of the video at url and returns null when the source cannot be opened or
	 * read. getFrameAtTime with no argument lets the retriever choose the frame. width and height
	 * are used only by the MICRO_KIND scaling step. With kind set to MINI_KIND, the frame comes
	 * back at its own size.
	 */
	private Bitmap createVideoThumbnail(String url, int width, int height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		int kind = Thumbnails.MINI_KIND;
		try {
			// From API 14, the overload that takes a header map is used. The map is empty, so no
			// extra request headers are sent.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retriever.setDataSource(url, new HashMap<String, String>());
			} else {
				retriever.setDataSource(url);
			}
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
		} catch (RuntimeException ex) {
		} finally {
			// release is always attempted. Its own exception is swallowed so it cannot
			// replace the bitmap result.
			try {
				retriever.release();
			} catch (Exception ex) {
			}
		}
		if (kind == Thumbnails.MICRO_KIND && bitmap != null) {
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		return bitmap;
	}

	class Holder {
		ImageView imageView;
		ImageView imageBofang;
	}
}
