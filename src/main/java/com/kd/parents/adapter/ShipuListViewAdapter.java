/*
 * Feeds Recipe1 items to a ListView, with one row showing the meal time and the cookbook content.
 * addData appends without notifying, so the caller calls notifyDataSetChanged afterwards. getView
 * reuses rows through Holder, which keeps the two TextViews found once for each inflated row.
 */
package com.kd.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kd.parents.activity.R;
import com.kd.parents.entity.Recipe1;

import java.util.ArrayList;
import java.util.List;

public class ShipuListViewAdapter extends BaseAdapter {
	List<Recipe1> list = new ArrayList<Recipe1>();
	LayoutInflater inflater;
	
	public ShipuListViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public void addData(List<Recipe1> recipeList){
		list.addAll(recipeList);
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
			convertView = inflater.inflate(R.layout.inflater_shipu_listview, null);
			holder = new Holder();
			holder.time = (TextView)convertView.findViewById(R.id.shipu_tv_time);
			holder.type = (TextView)convertView.findViewById(R.id.shipu_tv_type);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		
		// Both TextViews are set on every bind, so no text from the item a recycled row showed
		// before is left behind.
		Recipe1 recipe = (Recipe1)getItem(position);
		holder.time.setText(recipe.getMeal_time());
		holder.type.setText(recipe.getCookbook_content());
		return convertView;
	}

	class Holder{
		TextView time;
		TextView type;
	}
}
