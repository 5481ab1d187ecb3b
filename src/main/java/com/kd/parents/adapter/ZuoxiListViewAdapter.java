/*
 * Feeds Rest entries to a ListView, with one row showing the start time, the end time and what is
 * done in between. addData appends without notifying, so the caller calls notifyDataSetChanged
 * afterwards. getView reuses rows through Holder, which keeps the three TextViews found once for
 * each inflated row.
 */
package com.kd.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kd.parents.activity.R;
import com.kd.parents.entity.Rest;

import java.util.ArrayList;
import java.util.List;

public class ZuoxiListViewAdapter extends BaseAdapter {
	List<Rest> list = new ArrayList<Rest>();
	LayoutInflater inflater;

	public ZuoxiListViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void addData(List<Rest> restList) {
		list.addAll(restList);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A row is inflated only when the list offers none to recycle. A recycled row already
		// carries its Holder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.inflater_zuoxi_listview,
					null);
			holder = new Holder();
			holder.time_begin = (TextView) convertView
					.findViewById(R.id.week_tv_time_begin);
			holder.time_end = (TextView) convertView
					.findViewById(R.id.week_tv_time_end);
			holder.activity = (TextView) convertView
					.findViewById(R.id.week_tv_activity);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// All three TextViews are set on every bind, so no text from the entry a recycled row
		// showed before is left behind.
		Rest rest = (Rest) getItem(position);
		holder.time_begin.setText(rest.getTime_begin());
		holder.time_end.setText(rest.getTime_end());
		holder.activity.setText(rest.getTodo_content());

		return convertView;
	}

	class Holder {
		TextView time_begin;
		TextView time_end;
		TextView activity;
	}
}
