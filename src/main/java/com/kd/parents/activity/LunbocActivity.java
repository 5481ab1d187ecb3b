/*
 * Shows one fixed web page in a WebView when the screen is created; it needs network access, and
 * no other setting is made on the view.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.kd.parents.R;

/**
 * 轮播图片的展示
 * 
 */
public class LunbocActivity extends Activity {
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lunboc);
		webview = (WebView) findViewById(R.id.lunboc_webview);

		// 需要联网的
		String url = "http://www.ci123.com/special/meishi-03";

		webview.loadUrl(url);
	}

}
