/*
 * Splash screen that sends an init request to "/load/servlet/init" on a background thread. Once
 * that call returns, it posts to myHandle, which opens MainActivity and finishes this screen.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.InitRequest;
import com.zalnolia.enjoy.http.models.InitResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends BasesActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		new Thread() {
			public void run() {
				background();
				// Sent only after background() returns, so the main screen waits for the init
				// call. The response is not inspected.
				myHandle.sendEmptyMessage(1);
			}
		}.start();
		CloseActivityUtil.activityAllList.add(this);
	}
	/**
	 * After the init request: opens the main screen and closes this one.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
			finish();
		}
	};

	public void background() {
		GatewayProcessor gp = new GatewayProcessorImpl();
		InitRequest req = new InitRequest();
		InitResponse resp = new InitResponse();
		gp.processing("/load/servlet/init", req, resp);
	}

}
