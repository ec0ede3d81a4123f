/*
 * Collects a name, phone, email and sex to sign up for the event whose id arrives in the "id"
 * extra, then sends them to the gateway on a worker thread. The worker posts a result message to a
 * main-thread handler. On success the handler sets result 1102, which the detail page uses to
 * disable its reservation button. The main thread fills the form fields and the id before the
 * thread starts, and the thread reads them.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ActionReservationRequest;
import com.zalnolia.enjoy.http.models.ActionReservationResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

public class ActionReservationActivity extends BaseActivity {
	private EditText et_name, et_phone, et_email,et_sex;
	private RadioGroup rg_sex;
	private String name, phone, email;
	/**
	 * Defaults to 2, matching the women option, until the radio group reports a change; the man
	 * option sets 1.
	 */
	private int sex = 2;
	private int ids;
	private Bundle bundle;
	private ActionReservationResponse resp;

	/**
	 * 2 (success) answers the caller and closes the page, 3 (rejected) closes it, 4 (the request
	 * threw) keeps the form open. The start message 1 is ignored.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Toast.makeText(ActionReservationActivity.this, "您已经预定成功!",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(ActionReservationActivity.this, ActionDetailActivity.class);
				setResult(1102, intent);
				finish();
				break;
			case 3:
				Toast.makeText(ActionReservationActivity.this, "您已预定过",
						Toast.LENGTH_LONG).show();
				finish();
				break;
			case 4:
				Toast.makeText(ActionReservationActivity.this, "访问网络失败",
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	@Override
	public int getLayoutResID() {
		return R.layout.activity_action_reversation;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("报名活动");
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		et_name = (EditText) findView(R.id.et_name);
		et_phone = (EditText) findView(R.id.et_phone);
		et_email = (EditText) findView(R.id.et_email);
		rg_sex = (RadioGroup) findView(R.id.userinfo_rg_sex);
		rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any other checked id leaves sex at its previous value.
				switch (checkedId) {
				case R.id.userinfo_cb_women:
					sex = 2;
					break;

				case R.id.userinfo_cb_man:
					sex = 1;
					break;
				}

			}
		});
	}

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {

		case R.id.bt_reversation:

			name = et_name.getText().toString();
			phone = et_phone.getText().toString();
			 email =  et_email.getText().toString();
			// The id is re-read from the intent on each tap; a missing key gives 0.
			bundle = getIntent().getExtras();
			ids = bundle.getInt("id");
			// Only name and phone are required; an empty email is sent as is.
			if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)){
				Toast.makeText(ActionReservationActivity.this, "信息不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			// The request runs in the background; the handler sets the result once the server answers.
			processSer();

			break;
		}
	}

	private void processSer() {

		new Thread() {

			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {

					ActionReservationRequest req = new ActionReservationRequest();
					req.setId(ids);
					req.setSex(sex);
					req.setName(name);
					req.setPhone(phone);
					req.setEmail(email);

					resp = new ActionReservationResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing(
							"/Activit/insertActivityEnroll",
							req, resp);

					// Any code other than 1 is treated as an existing reservation and leads to
					// message 3.
					resp = (ActionReservationResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}

					myHandle.sendMessage(mgsEnd);

				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();

				}
			}
		}.start();

	}
	/**
	 * Umeng analytics session tracking, paired with onPause below; each calls super first.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
