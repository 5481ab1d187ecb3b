/*
 * Opens one fixed web page in a WebView when created, with no settings changed and no navigation
 * handling set up.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class LunbobActivity extends Activity {

	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lunbob);
		webview = (WebView) findViewById(R.id.lunbob_webview);
		String url = "http://zu.ci123.com/special/sc1808.html";
		// The page loads straight away, as part of onCreate.
		webview.loadUrl(url);
	}

}
