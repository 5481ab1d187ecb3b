/*
 * Shows a grid of gallery images fetched as JSON over HTTP and opens BigPictureActivity for a
 * tapped cell. initView wires a TukuGridViewAdapter to the grid. loadData downloads and parses the
 * JSON on a worker thread and posts the list to the UI thread, where it replaces the adapter's
 * contents. It then installs the item click listener that maps a position back into that same
 * list. The view with id action_iv closes the screen.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.kd.parents.adapter.TukuGridViewAdapter;
import com.kd.parents.entity.Image;
import com.kd.parents.json.GalleryJson;
import com.kd.parents.util.JavaHttpUtil;
import com.kd.parents.view.MyActionBar;

import java.io.InputStream;
import java.util.List;

public class TukuActivity extends Activity implements View.OnClickListener {

	private GridView gridView;
	private TukuGridViewAdapter adapter;
	private MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuku);
		initView();
		loadData();
	}

	private void initView() {
		bar = (MyActionBar) findViewById(R.id.tuku_actionbar);
		bar.setActionBar("图库", R.drawable.fanhiu, this);

		gridView = (GridView) findViewById(R.id.tuku_gv);
		adapter = new TukuGridViewAdapter(this, gridView);
		gridView.setAdapter(adapter);
		loadData();
	}

	private void loadData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String urlStr = "http://203.0.113.10:9292/photos.json";
				InputStream is = JavaHttpUtil.httpGet(urlStr, null);
				// On a null stream nothing is posted and no click listener is set, so the grid
				// stays as it was and taps do nothing.
				if (is != null) {
					String jsonStr = JavaHttpUtil.streamToString(is);
					final List<Image> list = GalleryJson.parseImage(jsonStr);
					// addDataToAdapter clears before it adds, so each finished load replaces the
					// grid's contents rather than appending to them.
					TukuActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							adapter.addDataToAdapter(list);
							adapter.notifyDataSetChanged();
						}
					});
					gridView
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// The tapped Image goes to the next screen as the extra named
									// img, which putExtra accepts only for a Serializable or
									// Parcelable value.
									Intent i = new Intent();
									i.setClass(TukuActivity.this,
											BigPictureActivity.class);
									// The adapter copies this same list in the same order, so
									// position names the tapped cell's Image.
									i.putExtra("img",
											list.get(position));
									startActivity(i);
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
