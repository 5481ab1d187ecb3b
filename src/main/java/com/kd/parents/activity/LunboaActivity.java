/*
 * Opens one fixed web page in a WebView when created, with no settings changed and no navigation
 * handling set up.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class LunboaActivity extends Activity {

	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lunboa);
		webview = (WebView) findViewById(R.id.lunboa_webview);
		String url="http://bbs.ci123.com/post/75258413.html";
		// The page loads straight away, as part of onCreate.
		webview.loadUrl(url);
	}

}
