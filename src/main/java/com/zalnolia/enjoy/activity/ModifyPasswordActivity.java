/*
 * Lets the user change their password. onCreate builds the title bar and back controls, and
 * initView wires the submit button to retrievePassword. retrievePassword reads both fields on the
 * UI thread, then sends the request to /User/editPwd from a new worker thread. The worker reports
 * its progress to myHandle with message codes, and myHandle runs on the main thread. The resp
 * field is shared between them: the worker writes it before sending code 2, and the handler then
 * reads its message.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.RetrievePasswordRequest;
import com.zalnolia.enjoy.http.models.RetrievePasswordResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class ModifyPasswordActivity extends Activity implements OnClickListener {
	
	private EditText et_enter2_pwd;
	private EditText et_enter_pwd;
	private Button bt_regist;

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	/**
	 * Static, so all instances share this one reference. Each onCreate points it at its own
	 * screen's title view.
	 */
	static TextView tv_title_name;
	private RetrievePasswordResponse resp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_password);
		CloseActivityUtil.activityAllList.add(this);
		
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// This title-bar button and ib_arrow_back below both just finish the activity. The home
		// button is hidden, so these two are the only ways out besides a successful change.
		titleLayout.addLeftButton(
				new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
					@Override
					public void onClick(View v) {
						ModifyPasswordActivity.this.finish();
					}
				}));
		tv_title_name.setText("修改密码");
		
		TextView tv_blue_title=(TextView)findViewById(R.id.tv_bule_title);
		tv_blue_title.setText("修改密码");
		
		ImageButton ib_home=(ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		
		ImageButton ib_arrow_back=(ImageButton)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ModifyPasswordActivity.this.finish();
			}
		});
		
		initView();
	}

	private void initView() {
		et_enter2_pwd=(EditText)findViewById(R.id.et_enter2_pwd);
		et_enter_pwd=(EditText)findViewById(R.id.et_enter_pwd);
		
		bt_regist=(Button)findViewById(R.id.bt_regist);
		bt_regist.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_regist:
			retrievePassword();
			break;

		default:
			break;
		}
	}
	
	private void retrievePassword() {
		// Both texts are read here on the UI thread and captured as finals, so the worker thread
		// never touches the EditText views. Trim removes outer spaces, so an all-blank entry is
		// sent as an empty string.
		final String new_password = et_enter2_pwd.getText().toString().trim();
		final String old_password = et_enter_pwd.getText().toString().trim();
		
		new Thread(){
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				// Code 1 marks the start of the request. The handler has no case for it, so it
				// shows nothing.
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try {
					RetrievePasswordRequest req = new RetrievePasswordRequest();
					resp = new RetrievePasswordResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setNew_pwd(new_password);
					req.setPwd(old_password);

					// 准备请求数据完毕，发送请求到服务器
					gp.processing("/User/editPwd", req, resp);

					// 处理请求结果
					resp = (RetrievePasswordResponse) resp.getResult();
					// Only a reply code of 1 counts as success and sends message 2. Any other code
					// sends 3. A null result or a result of another type throws inside the try, so
					// that case ends as code 4.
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
	 * The handler is created while the activity is constructed on the main thread, so it binds to
	 * the main looper and handleMessage can touch views. Codes 3 and 4 show the same
	 * network-failure toast and keep the screen open, so the user can try again.
	 */
	private Handler myHandle=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Toast.makeText(ModifyPasswordActivity.this, resp.getMsg(), Toast.LENGTH_LONG).show();
				ModifyPasswordActivity.this.finish();
				break;
			case 3:
				Toast.makeText(ModifyPasswordActivity.this, "联网失败", Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(ModifyPasswordActivity.this, "联网失败", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};
}
