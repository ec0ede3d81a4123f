/*
 * Logs a user in with a phone number and password, and returns result code 2000 to the caller on
 * success. The login button trims both fields and calls requestLogin, which posts to the login
 * endpoint on a worker thread. A reply with code 1 stores the token and credentials in static
 * fields of EnjoyApplication and in preferences, and myHandle then finishes the screen. Any other
 * reply, or an exception, only shows a toast. The find-password and register links open their own
 * screens.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.LoginRequest;
import com.zalnolia.enjoy.http.models.LoginResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 登录界面
 * 
 */
public class LogInActivity extends Activity implements View.OnClickListener {
	/** 控制控件标题栏 */
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	/** 登录按钮 */
	Button bt_login;
	/** 手机号 */
	EditText et_phone_number;
	/** 密码 */
	EditText et_password;
	TextView tv_find_pwd;
	TextView registration;// 注册
	private LoginResponse resp;
	private String userName;
	private String password;
	private boolean autoLogin = false;
	/**
	 * Assigned at the end of onCreate, so it is set before any click can reach requestLogin, which
	 * writes to it from the worker thread.
	 */
	private PreferceHelper sp = null;
	private Activity mActivity;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						LogInActivity.this.finish();
					}
				}));
		tv_title_name.setText("登录");
		// 标题和返回按钮
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("登录");
		ImageButton ib_home=(ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LogInActivity.this.finish();
			}
		});
		initView();

		sp = new PreferceHelper(LogInActivity.this);
	}

	private void initView() {
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);// 手机号
		et_password = (EditText) findViewById(R.id.et_password);// 密码
		bt_login = (Button) findViewById(R.id.bt_login);// 登录按钮
		tv_find_pwd = (TextView) findViewById(R.id.tv_find_pwd);// 忘记密码
		registration = (TextView) findViewById(R.id.registration);
		tv_find_pwd.setOnClickListener(this);
		bt_login.setOnClickListener(this);
		registration.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_find_pwd:// 点击找回密码
			Intent intent = new Intent(LogInActivity.this,
					RetrievePasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.registration:// 点击立即注册
			Intent intent1 = new Intent(LogInActivity.this,
					RegistrationActivity.class);
			startActivity(intent1);
			break;
		case R.id.bt_login:
			this.userName = et_phone_number.getText().toString().trim();
			this.password = et_password.getText().toString().trim();
			// No check for empty fields is made here, so empty strings are sent as they are.
			requestLogin(userName, password);
			break;
		}
	}
	

	private void login() {
	}

	/**
	 * 请求登录
	 * 
	 * @param username
	 *            用户名 password 密码
	 * */
	private void requestLogin(final String username, final String password) {
		// Message codes: 1 on start, 2 when the code is 1, 3 for any other code, and 4 on an
		// exception.
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;// 加载中。。。
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					LoginRequest req = new LoginRequest();// 请求对象
					resp = new LoginResponse();// 响应对象
					GatewayProcessor gp = new GatewayProcessorImpl();// 数据处理器
					req.setApp("android");
					req.setUsername(username);
					req.setPassword(password);
					gp.processing("/Public/login", req, resp);// 发送请求与返回响应
					resp = (LoginResponse) resp.getResult();// 获得返回结果
					if (resp.getCode() == 1) {
						// These static fields are set on the worker thread before message 2 is
						// sent.
						EnjoyApplication.isExit = true;
						EnjoyApplication.token = resp.getData().getToken();// 登录后获得的凭证
						EnjoyApplication.username = username;
						EnjoyApplication.password = password;
						sp.putValue("telephone", EnjoyApplication.username);
						sp.putValue("password", null);// 密码不保存在本地
						sp.putValue("token", EnjoyApplication.token);
						mgsEnd.what = 2;// 登录成功
					} else {
						mgsEnd.what = 3;// 登录失败,用户名或密码错误
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);// 联网失败
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Created during construction on the main thread, so messages from the worker are handled on
	 * the UI thread. There is no case for 1, so no progress is shown.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				// Result code 2000 tells the starting activity that the login succeeded.
				setResult(2000);
				finish();
				break;
			// Any code other than 1 shows the same username/password message, whatever the server
			// reported.
			case 3:
				Toast.makeText(LogInActivity.this, "用户名密码错误", Toast.LENGTH_LONG)
						.show();
				break;
			case 4:
				Toast.makeText(LogInActivity.this, "联网失败", Toast.LENGTH_LONG)
						.show();
				break;
			default:
				break;
			}
		}
	};
	

}
