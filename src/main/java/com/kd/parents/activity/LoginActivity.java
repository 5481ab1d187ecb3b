package com.kd.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 登录. The code names no sign-in call to the school's server, so this sign-in is a plain
 * stand-in: it only checks that phone and password are both filled, then opens MainActivity.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	EditText editPhone;
	EditText editPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		editPhone = (EditText) findViewById(R.id.login_phone);
		editPwd = (EditText) findViewById(R.id.login_pwd);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.login_btn:
			String phone = editPhone.getText().toString().trim();
			String pwd = editPwd.getText().toString().trim();
			if (phone.length() > 0 && pwd.length() > 0) {
				i.setClass(LoginActivity.this, MainActivity.class);
				startActivity(i);
				finish();
			} else {
				Toast.makeText(LoginActivity.this, "请把内容输入完整", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.login_register:
			i.setClass(LoginActivity.this, RegisteredActivity.class);
			startActivity(i);
			break;
		}
	}
}
