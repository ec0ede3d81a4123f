/*
 * Resets a password using a phone number and an SMS code. The code button works as on
 * registration: a 60-second countdown on the button plus a worker-thread request to the SMS
 * endpoint. The reset button sends phone, new password and code to the retrievePwd endpoint on
 * another thread. On success the returned token goes into EnjoyApplication, LogInActivity opens
 * with the server's message, and this screen closes. Failures of either request show nothing,
 * because myHandle ignores HANDLER_END_FAIL.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zalnolia.enjoy.http.models.CodeRequest;
import com.zalnolia.enjoy.http.models.CodeResponse;
import com.zalnolia.enjoy.http.models.RetrieveRequest;
import com.zalnolia.enjoy.http.models.RetrieveResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 找回密码界面
 */
public class RetrievePasswordActivity extends Activity implements View.OnClickListener{

	private EditText et_enter_number,//用户输入的手机号码
	et_enter_autocode,//用户输入的验证码
	et_enter_pwd;//用户输入的密码
	private TextView bt_get_autocode;//获取验证码
	private Button bt_regist;
	
	/**
	 * Created on the first code request and reused afterwards.
	 */
	private MyCount mc;
	private String  autoCode,//用户输入的验证码
				    password,//用户输入的密码
				    password2,
				    phone;//手机号
					/**
					 * Read from the number box when reset is tapped, separately from phone, which
					 * holds the number sent with the last code request.
					 */
					private String telephone;
	private boolean isAutoCode = true;

	private RetrieveResponse retrieveResponse;//找回密码接口响应
	private CodeResponse resp;//验证码接口响应
	
	private PreferceHelper sp = null;
	/**
	 * Message codes for myHandle. Both requests send HANDLER_END_FAIL on failure, with no message
	 * object attached.
	 */
	public static final int HANDLER_START = 1;
	public static final int HANDLER_END_SUCCESS = 2;
	public static final int HANDLER_END_FAIL = 3;
	public static final int CODE_HANDLER_END_SUCCESS = 5;

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_retrieve_password);
		CloseActivityUtil.activityAllList.add(this);
		//初始化标题栏及控件
		titleLayout = (TitleLayout)findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();

		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RetrievePasswordActivity.this.finish();
			}
		}));
		tv_title_name.setText("找回密码");

		((TextView) findViewById(R.id.tv_bule_title)).setText("找回密码");
		ImageButton ib_home =  ((ImageButton) findViewById(R.id.ib_home));
		ib_home.setVisibility(View.GONE);
		
		ImageButton ib_back =  ((ImageButton) findViewById(R.id.ib_arrow_back));
		ib_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initView();
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		et_enter_number = (EditText) findViewById(R.id.et_enter_number);
		et_enter_autocode = (EditText) findViewById(R.id.et_enter_autocode);
		et_enter_pwd = (EditText) findViewById(R.id.et_enter_pwd);
		bt_get_autocode = (TextView) findViewById(R.id.bt_get_autocode);
		bt_regist = (Button) findViewById(R.id.bt_regist);
		bt_get_autocode.setOnClickListener(this);
		bt_regist.setOnClickListener(this);
	}
	
	@TargetApi(9)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// No field is checked here, so empty values go to the server and are judged only by its
		// reply.
		case R.id.bt_regist:
			autoCode = et_enter_autocode.getText().toString().trim();//验证码
			telephone = et_enter_number.getText().toString().trim();
			password = et_enter_pwd.getText().toString().trim();//密码
			retrievePassword(telephone, password, autoCode);//找回密码获取token
			break;
		case R.id.bt_get_autocode:
			phone =  et_enter_number.getText().toString().trim();
			// Only emptiness is checked before the code request.
			if(!phone.isEmpty()) {
				if(mc == null) {
					// 60000 ms in total with 1000 ms between ticks, so the label counts down about
					// once per second.
					mc = new MyCount(60*1000,1000);
				}
				// The countdown starts before the request is sent and runs regardless of its
				// outcome.
				mc.start();
				requestAutoCode(phone);
			}else {
				ToastUtil.show(this, "请输入正确的手机号");
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 根据参数向服务器找回密码
	 * 验证码 token
	 */
	private void retrievePassword(final String telephone, final String password, final String autoCode) {
		new Thread(){
			@Override
			public void run() {	
				Message mgsStart = new Message();
				mgsStart.what = HANDLER_START;
				myHandle.sendMessage(mgsStart);
				try {
					RetrieveRequest req = new RetrieveRequest();
					// If processing or the cast throws, retrieveResponse keeps the object it held
					// at that point, and the code check below decides the result.
					retrieveResponse = new RetrieveResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setTelephone(telephone);
					req.setAutoCode(autoCode);
					req.setPassword(password);
					gp.processing("/Public/retrievePwd", req, retrieveResponse);
					retrieveResponse = (RetrieveResponse)retrieveResponse.getResult();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message mgsEnd = new Message();
				// Code 1 is success. Only the global token is updated; nothing is written to
				// preferences.
				if(retrieveResponse != null && retrieveResponse.getCode() == 1) {
					//请求成功
					EnjoyApplication.token = retrieveResponse.getData().getToken();
					mgsEnd.what = HANDLER_END_SUCCESS;
				}else {
					// No server message is attached, and the handler shows nothing on failure.
					mgsEnd.what = HANDLER_END_FAIL;
				}
				myHandle.sendMessage(mgsEnd);
			}
		}.start();
	}
	private void requestAutoCode(final String phone) {
		new Thread(){
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = HANDLER_START;
				myHandle.sendMessage(mgsStart);
				try {
					CodeRequest req = new CodeRequest();
					resp = new CodeResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setTelephone(phone);
					gp.processing("/Public/send_sms", req, resp);
					resp = (CodeResponse) resp.getResult();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message mgsEnd = new Message();
				// Same success rule as the reset: a non-null reply whose code is 1.
				if(resp != null&&resp.getCode() == 1) {
					mgsEnd.what = CODE_HANDLER_END_SUCCESS;
				}else {
					mgsEnd.what = HANDLER_END_FAIL;
				}
				myHandle.sendMessage(mgsEnd);
			}
		}.start();
	}
	/**
	 * 接受由多线程发出的消息并进行操作
	 */
	private Handler myHandle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_START://线程开始
				break;
			case HANDLER_END_SUCCESS://找回密码成功，跳转至LogInActivity
				Intent intent=new Intent(RetrievePasswordActivity.this,LogInActivity.class);
				startActivity(intent);
				// retrieveResponse is read on the main thread after the worker posted success, so
				// it holds the parsed reply.
				ToastUtil.show(RetrievePasswordActivity.this, retrieveResponse.getMsg());
				RetrievePasswordActivity.this.finish();
				break;
			case HANDLER_END_FAIL://请求失败
				break;
			case CODE_HANDLER_END_SUCCESS:
				Toast.makeText(RetrievePasswordActivity.this, "发送验证码成功",Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Countdown timer that disables the code button and shows the remaining seconds, then
	 * re-enables the button and resets its label when time runs out.
	 */
	private class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			bt_get_autocode.setEnabled(true);
			bt_get_autocode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			bt_get_autocode.setEnabled(false);
			// Integer division drops the fraction, so 12800 ms left shows as 12 seconds.
			bt_get_autocode.setText("重新获取("+millisUntilFinished/1000+")秒");
		}

	}

}
