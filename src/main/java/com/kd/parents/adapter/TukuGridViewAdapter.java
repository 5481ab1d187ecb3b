/*
 * Feeds Image items to a grid in which each cell is an ImageView that ImageLoader fills from the
 * server base plus the Image's url. addDataToAdapter replaces the whole list. getView reuses cells
 * through Holder before asking ImageLoader to show the picture in the cell's ImageView.
 */
package com.kd.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.kd.parents.activity.R;
import com.kd.parents.entity.Image;
import com.kd.parents.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TukuGridViewAdapter extends BaseAdapter {
	List<Image> list = new ArrayList<Image>();
	LayoutInflater inflater;
	Context context;
	ImageLoader mImageLoader;

	boolean isFling;

	public TukuGridViewAdapter(Context context, GridView gridView) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void addDataToAdapter(List<Image> imageList) {
		// Clearing first makes each call replace the grid's contents rather than extend them. An
		// empty list leaves the grid empty.
		list.clear();
		list.addAll(imageList);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Image getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.inflater_tuku_gridview,
					null);
			holder = new Holder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.tuku_grid_iv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// A new ImageLoader is created for each bind. displayImg gets the full URL, so a url of
		// /p/1.jpg becomes the fixed base followed by /p/1.jpg.
		mImageLoader = new ImageLoader();
		Image img = getItem(position);
		mImageLoader.displayImg("http://203.0.113.10:9292" + img.getUrl(),
				holder.image);
		return convertView;
	}
	
	class Holder {
		ImageView image;
	}
}
