/*
 * Second step of sign-up. It collects name, address and email, joins them with the phone and
 * passwords passed in the starting Intent, and posts them together as JSON to a server on a
 * background thread. The click handler starts that thread, httpClientPost builds and sends the
 * request, and bitmapToBase64 turns a bundled drawable into the photo field. Results and errors
 * reach the user as toasts posted back through runOnUiThread, and a 201 reply opens the login
 * screen.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.SystemDefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.kd.parents.R;

/**
 * 注册
 * 
 */
public class Registered1Activity extends Activity {
	EditText editName;
	EditText editPlace;
	EditText editEmail;
	Button btnFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered1);
		initView();
		listenerView();
	}

	private void initView() {
		editName = (EditText) findViewById(R.id.register1_ename);
		editPlace = (EditText) findViewById(R.id.register1_place);
		editEmail = (EditText) findViewById(R.id.register1_email);
		btnFinish = (Button) findViewById(R.id.register1_btnlogin);
	}

	private void listenerView() {
		btnFinish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						// ClientProtocolException extends IOException, so it has to be caught
						// first. Only the plain IOException path shows the network-failure toast;
						// the other two exceptions are just printed.
						try {
							httpClientPost();
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(Registered1Activity.this, "网络连接失败", Toast.LENGTH_SHORT)
											.show();
								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
	}

	public void httpClientPost() throws ClientProtocolException, IOException,
			JSONException {
		Intent i = getIntent();
		// These keys match the extras RegisteredActivity puts in before starting this screen; a
		// missing extra gives null.
		final String phone = i.getStringExtra("phone");
		final String pwd = i.getStringExtra("pwd");
		final String pwd1 = i.getStringExtra("pwd1");

		final String name = editName.getText().toString().trim();
		final String place = editPlace.getText().toString().trim();
		final String email = editEmail.getText().toString().trim();

		// All three fields must be non-empty after trimming. Otherwise no request is made and only
		// the fill-in reminder is shown.
		if (name.length() > 0 && place.length() > 0 && email.length() > 0) {
			String url = "http://203.0.113.1:9292/parents";
			HttpPost request = new HttpPost(url);
			JSONObject param = new JSONObject();
			JSONObject parent = new JSONObject();
			parent.put("full_name", name);
			parent.put("email", email);
			parent.put("gender", 1);
			parent.put("mobile", phone);
			parent.put("address", place);
			parent.put("password", pwd);
			parent.put("password_confirmation", pwd1);
			// The inner object is wrapped under the key parent. base64_image is put into it
			// afterwards and still appears in the sent body, because param holds the same object
			// and is only serialised at the StringEntity line.
			param.put("parent", parent);
			Resources res = getResources();
			Bitmap b = BitmapFactory.decodeResource(res, R.drawable.female);
			parent.put("base64_image", bitmapToBase64(b));
			StringEntity entity = new StringEntity(param.toString(), "utf-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");

			request.addHeader("Accept", "application/json");
			request.setEntity(entity);

			HttpClient httpClient = new SystemDefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(request);

			final int code = httpResponse.getStatusLine().getStatusCode();
			EntityUtils.toString(httpResponse.getEntity());
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Only 201 Created leads on: it shows a success toast, opens the login screen,
					// and calls finish so Back does not return here. Any other status shows
					// nothing.
					if (code == HttpStatus.SC_CREATED) {
						Toast.makeText(Registered1Activity.this, "注册成功", Toast.LENGTH_SHORT)
								.show();
						Intent i = new Intent();
						i.setClass(Registered1Activity.this,
								LoginActivity.class);
						startActivity(i);
						finish();
					}
				}
			});
		} else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(Registered1Activity.this, "请把内容填写完整", Toast.LENGTH_SHORT)
							.show();
				}
			});

		}
	}

	/**
	 * Returns the bitmap as full-quality JPEG bytes in Base64, or null when bitmap is null.
	 * Base64.DEFAULT breaks the text into lines, so the string contains newline characters.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				// Closing a ByteArrayOutputStream has no effect on its buffer. toByteArray
				// therefore still returns every written byte, and the repeat close in finally does
				// no harm.
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes,
						Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
