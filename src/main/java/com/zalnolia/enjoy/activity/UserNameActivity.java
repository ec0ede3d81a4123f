/*
 * Lets the user edit their nickname and sex and saves them to the server. onCreate fills the form
 * from the "nickname" and "sex" intent extras and keeps SEX in step with the radio group. The save
 * button runs setUserInfo, which posts to "/User/setInfo" on a worker thread and reports its
 * progress to myHandle by message code. On success the handler hands the new values back to the
 * caller as the activity result and closes the screen.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.SetUserInfoRequest;
import com.zalnolia.enjoy.http.models.SetUserInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class UserNameActivity extends Activity {

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;

	private TextView edit_nickname;
	private RadioGroup rg_sex;
	private Button set_userinfo;
	
	private String nickname;
	private String sex;
	/**
	 * Sex code sent to the server: "1" for the man button and "2" for the women button. It starts
	 * as "1" to match the man branch in onCreate.
	 */
	private String SEX = "1";
	
	/**
	 * Written by the worker thread in setUserInfo.
	 */
	private SetUserInfoResponse resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_name);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		tv_title_name.setText("修改昵称");
		
		nickname = getIntent().getStringExtra("nickname");
		sex = getIntent().getStringExtra("sex");
		
		edit_nickname = (TextView) findViewById(R.id.edit_nickname);
		rg_sex = (RadioGroup) findViewById(R.id.userinfo_rg_sex);
		
		edit_nickname.setText(nickname);
		// Requires the "sex" extra to be present. "1" checks the man button and any other value
		// checks the women button.
		if (sex.equals("1")) {
			rg_sex.check(R.id.userinfo_cb_man);
		} else {
			rg_sex.check(R.id.userinfo_cb_women);
			// the listener is not attached yet, so keep SEX in line with the checked button
			SEX = "2";
		}
		
		set_userinfo = (Button) findViewById(R.id.set_userinfo);
		set_userinfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setUserInfo();
			}
		});
		
		rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.userinfo_cb_women:
					SEX = "2";
					break;
				case R.id.userinfo_cb_man:
					SEX = "1";
					break;
				default:
					break;
				}
			}
		});
		
	}

	private void setUserInfo() {
		// Trimmed once on the calling thread and captured as final, so the worker sends the text
		// as it was at the moment of the tap.
		final String nickname = edit_nickname.getText().toString().trim();
		
		new Thread(){
			public void run(){
				// Message codes for myHandle: 1 means started, 2 means the server returned code 1,
				// 3 means any other server code, and 4 means an exception.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try{
					SetUserInfoRequest req = new SetUserInfoRequest();
					resp = new SetUserInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setSex(SEX);
					req.setNickname(nickname);
					gp.processing("/User/setInfo", req, resp);
					
					// Replaces the response holder with the parsed result object that processing
					// stored in it.
					resp = (SetUserInfoResponse) resp.getResult();

					if(resp.getCode() == 1){
						mgsEnd.what = 2;
					}else{
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				}catch(Exception e){
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}

	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(UserNameActivity.this, "start", Toast.LENGTH_LONG).show();
				break;
			case 2:
				// Re-reads the field on the main thread rather than reusing the value sent. It
				// then returns sex and nickname to the caller under result code 111.
				nickname = edit_nickname.getText().toString().trim();
				Intent intent = new Intent(UserNameActivity.this, MineMsgActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("sex", SEX);
				bundle.putString("nickname", nickname);
				intent.putExtras(bundle);
				setResult(111, intent);
				finish();
				Toast.makeText(UserNameActivity.this, "scucess", Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(UserNameActivity.this, "fail", Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(UserNameActivity.this, "4", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

}
