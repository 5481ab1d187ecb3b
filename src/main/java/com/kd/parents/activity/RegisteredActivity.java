/*
 * First step of sign-up. It checks that the phone field and both password fields are filled and
 * that the passwords match, then hands the three values to Registered1Activity as Intent extras
 * and closes itself.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.kd.parents.R;

/**
 * 注册1
 * 
 */
public class RegisteredActivity extends Activity {
	EditText editPhone;
	EditText editPwd;
	EditText editPwd1;
	TextView textNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		initView();
		listenerView();
	}

	private void initView() {
		editPhone = (EditText) findViewById(R.id.register_phone);
		editPwd = (EditText) findViewById(R.id.register_etpwd);
		editPwd1 = (EditText) findViewById(R.id.register_etpwd1);
		textNext = (TextView) findViewById(R.id.register_next);
	}

	private void listenerView() {
		textNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String phone = editPhone.getText().toString().trim();
				String pwd = editPwd.getText().toString().trim();
				String pwd1 = editPwd1.getText().toString().trim();
				// Values are trimmed first, so a field holding only spaces counts as empty, and a
				// password with leading or trailing spaces is compared and passed on without them.
				if (phone.length() > 0 && pwd.length() > 0 && pwd1.length() > 0) {
					if (pwd.equals(pwd1)) {
						Intent i = new Intent();
						// These are the keys Registered1Activity reads back with getStringExtra.
						i.putExtra("phone", phone);
						i.putExtra("pwd", pwd);
						i.putExtra("pwd1", pwd1);
						i.setClass(RegisteredActivity.this,
								Registered1Activity.class);
						startActivity(i);
						// finish removes this screen, so pressing Back on the next step does not
						// land here.
						finish();
					} else {
						Toast.makeText(RegisteredActivity.this, "两次密码输入不一致",
								600).show();
					}
				} else {
					Toast.makeText(RegisteredActivity.this, "请把内容输入完整", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}
}
