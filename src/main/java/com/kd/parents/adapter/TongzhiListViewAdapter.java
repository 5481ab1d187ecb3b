/*
 * Feeds Tongzhi notices to a ListView, with one row showing the creation time, a sender label and
 * the message text. addData appends without notifying, so the caller calls notifyDataSetChanged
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
import com.kd.parents.entity.Tongzhi;

import java.util.ArrayList;
import java.util.List;

public class TongzhiListViewAdapter extends BaseAdapter {
	List<Tongzhi> list = new ArrayList<Tongzhi>();
	LayoutInflater inflater;
	
	public TongzhiListViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public void addData(List<Tongzhi> notifyList){
		list.addAll(notifyList);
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
		if(convertView == null){
			convertView = inflater.inflate(R.layout.inflater_tongzhi_listview, null);
			holder = new Holder();
			holder.time = (TextView)convertView.findViewById(R.id.tongzhi_tv_time);
			holder.people = (TextView)convertView.findViewById(R.id.tongzhi_tv_people);
			holder.content = (TextView)convertView.findViewById(R.id.tongzhi_tv_content);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		
		Tongzhi notify = (Tongzhi)getItem(position);
		holder.time.setText(notify.getCreated_at());
		// The sender column is a fixed label, the same on every row, and not a field of Tongzhi.
		holder.people.setText("园长");
		holder.content.setText(notify.getMessage_content());
		return convertView;
	}

	class Holder{
		TextView time;
		TextView people;
		TextView content;
	}
}
