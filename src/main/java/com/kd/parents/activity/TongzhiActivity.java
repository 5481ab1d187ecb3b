/*
 * Shows a list of notices fetched as JSON over HTTP. initView binds a TongzhiListViewAdapter to
 * the list and then calls loadData. loadData downloads and parses the JSON on a worker thread. It
 * hands the parsed list back to the UI thread, where the list is appended to the adapter and the
 * rows are redrawn. The view with id action_iv closes the screen.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.kd.parents.adapter.TongzhiListViewAdapter;
import com.kd.parents.entity.Tongzhi;
import com.kd.parents.json.TongzhiJson;
import com.kd.parents.util.JavaHttpUtil;
import com.kd.parents.view.MyActionBar;

import java.io.InputStream;
import java.util.List;

public class TongzhiActivity extends Activity implements View.OnClickListener {

	MyActionBar bar;
	TongzhiListViewAdapter adapter;
	ListView listview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tongzhi);
		initView();
	}
	
	private void initView() {
		bar = (MyActionBar)findViewById(R.id.tongzhi_action);
		bar.setActionBar("通知", R.drawable.fanhiu,this);
		
		listview = (ListView)findViewById(R.id.tongzhi_listview);
		adapter = new TongzhiListViewAdapter(this);
		listview.setAdapter(adapter);
		loadData();
		adapter.notifyDataSetChanged();
	}
	
	private void loadData(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String urlStr = "http://203.0.113.10:9292/messages/1.json";
				InputStream is = JavaHttpUtil.httpGet(urlStr, null);
				// When httpGet returns null nothing is parsed or posted, so the list keeps
				// whatever it already showed.
				if(is != null){
					String jsonStr = JavaHttpUtil.streamToString(is);
					final List<Tongzhi> list = TongzhiJson.parseTongzhi(jsonStr);
					// Adapter data and list views may only be changed on the UI thread, so the
					// append and the redraw are posted there rather than run on the worker.
					TongzhiActivity.this.runOnUiThread(new Runnable() {
							public void run() {
							adapter.addData(list);
							adapter.notifyDataSetChanged();
						}
					});
				}
			}
		}).start();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_iv:
			finish();
			break;
		
		default:
			break;
		}
	}
	
}
