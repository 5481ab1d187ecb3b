/*
 * Profile screen where three rows, for class, sex and place, each open an edit dialog.
 * listenerView sends row clicks to onClick, which picks the dialog by the row's id, and the action
 * bar's back icon finishes the activity. Each dialog inflates a fresh layout with one EditText.
 * Confirming copies the trimmed text into the matching TextView, and cancelling leaves it as it
 * was. Edits change only the text on screen.
 */
package com.kd.parents.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.parents.view.MyActionBar;

public class InformationActivity extends Activity implements View.OnClickListener {

	RelativeLayout relativeClass;
	RelativeLayout relativeSex;
	RelativeLayout relativePlace;

	TextView textClass;
	TextView textSex;
	TextView textPlace;

	MyActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		initView();
		listenerView();
	}

	/**
	 * Must run before listenerView, which uses the row fields set here.
	 */
	private void initView() {
		bar = (MyActionBar) findViewById(R.id.info_action);
		// this is also the action bar's click listener, so its icon click reaches onClick as
		// action_iv.
		bar.setActionBar("个人信息", R.drawable.fanhiu, this);
		relativeClass = (RelativeLayout) findViewById(R.id.info_rl_class);
		relativeSex = (RelativeLayout) findViewById(R.id.info_rl_sex);
		relativePlace = (RelativeLayout) findViewById(R.id.info_rl_place);
		
		// These TextViews show the current values that the dialogs overwrite.
		textClass=(TextView)findViewById(R.id.info_tv_class1);
		textSex=(TextView)findViewById(R.id.info_tv_sex1);
		textPlace=(TextView)findViewById(R.id.info_tv_place1);
	}

	private void listenerView() {
		relativeClass.setOnClickListener(this);
		relativeSex.setOnClickListener(this);
		relativePlace.setOnClickListener(this);
	}

	public void showDialogClass() {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle("修改信息");
		// A new layout is inflated on every call, so no text typed in an earlier dialog carries
		// over.
		View v = getLayoutInflater().inflate(R.layout.inflate_dialog, null);
		final EditText et = (EditText) v.findViewById(R.id.dialog);
		d.setView(v);
		d.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface which, int whichButton) {
				// trim removes surrounding whitespace, so a blank entry still replaces the shown
				// text, here with an empty string.
				String et1 = et.getText().toString().trim();
				textClass.setText(et1);
			}
		});
		// A null listener means that cancelling just closes the dialog.
		d.setNegativeButton("取消", null);
		d.create();
		d.show();
	}
	public void showDialogSex() {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle("修改信息");
		// Same flow as showDialogClass, but the result goes to textSex.
		View v = getLayoutInflater().inflate(R.layout.inflate_dialog, null);
		final EditText et = (EditText) v.findViewById(R.id.dialog);
		d.setView(v);
		d.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface which, int whichButton) {
				String et1 = et.getText().toString().trim();
				textSex.setText(et1);
			}
		});
		d.setNegativeButton("取消", null);
		d.create();
		d.show();
	}
	public void showDialogPlace() {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle("修改信息");
		// Same flow as showDialogClass, but the result goes to textPlace.
		View v = getLayoutInflater().inflate(R.layout.inflate_dialog, null);
		final EditText et = (EditText) v.findViewById(R.id.dialog);
		d.setView(v);
		d.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface which, int whichButton) {
				String et1 = et.getText().toString().trim();
				textPlace.setText(et1);
			}
		});
		d.setNegativeButton("取消", null);
		d.create();
		d.show();
	}

	@Override
	public void onClick(View view) {
		// The three rows and the action bar share this listener, so the id decides the action, and
		// an unknown id does nothing.
		switch (view.getId()) {
		case R.id.info_rl_class:
			showDialogClass();
			break;
		case R.id.info_rl_sex:
			showDialogSex();
			break;
		case R.id.info_rl_place:
			showDialogPlace();
			break;
		case R.id.action_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
