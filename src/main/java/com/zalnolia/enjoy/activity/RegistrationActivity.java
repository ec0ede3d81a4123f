/*
 * Registers a new account by phone number in two steps. Tapping the code button starts a 60-second
 * countdown on that button and sends the phone number to the SMS endpoint on a worker thread.
 * Tapping register checks that the two password boxes match, then posts phone, password, code and
 * referrer to the registration endpoint on a second thread. Both threads report back only by
 * posting message codes to myHandle, so all UI work stays on the main thread. On success the token
 * and phone go into EnjoyApplication and preferences before MainActivity opens.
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
import com.zalnolia.enjoy.http.models.RegisterRequest;
import com.zalnolia.enjoy.http.models.RegisterResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 注册界面
 */
public class RegistrationActivity extends Activity implements View.OnClickListener{

	private EditText et_enter_number,//用户输入的手机号码
	et_enter_autocode,//用户输入的验证码
	et_enter_pwd,//用户输入的密码
	et_2enter_pwd,//再次输入的密码
	et_enter_referrals_number;//推荐人手机号码
	private TextView bt_get_autocode,//获取验证码
					 btn_agreement;
	private Button btn_regist;

	/**
	 * Created on the first code request and reused on every later request, so one timer drives the
	 * button's label.
	 */
	private MyCount mc;
	/**
	 * phone is set only when a code is requested, and the register branch sends that saved value;
	 * it does not re-read the number box.
	 */
	private String phone,//手机号
				   autoCode,//用户输入的验证码
				   password,//用户输入的密码
				   password2,//用户确认的密码
				   introductionTelephone;//用户输入的推荐人手机号码
	private boolean isAutoCode = true;

	/**
	 * Both response fields are written by the worker threads: first a fresh empty object, then
	 * whatever getResult returns.
	 */
	private CodeResponse resp;//验证码接口响应
	private RegisterResponse registerResponse;//注册接口响应

	private PreferceHelper sp = null;
	/**
	 * Message codes for myHandle. Both requests share HANDLER_START and HANDLER_END_FAIL and
	 * differ only in their success code, so a failure toast cannot tell which request failed.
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
		setContentView(R.layout.activity_registration);
		CloseActivityUtil.activityAllList.add(this);

		//初始化标题栏及控件
		titleLayout = (TitleLayout)findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();

		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RegistrationActivity.this.finish();
			}
		}));
		tv_title_name.setText("注册");

		((TextView) findViewById(R.id.tv_bule_title)).setText("注册");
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
		// Used only by the registration thread on success, to keep telephone and token between
		// launches.
		sp = new PreferceHelper(this);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		et_enter_number = (EditText) findViewById(R.id.et_enter_number);
		et_enter_autocode = (EditText) findViewById(R.id.et_enter_autocode);
		et_enter_pwd = (EditText) findViewById(R.id.et_enter_pwd);
		et_2enter_pwd = (EditText) findViewById(R.id.et_2enter_pwd);
		et_enter_referrals_number = (EditText) findViewById(R.id.et_enter_referrals_number);
		bt_get_autocode = (TextView) findViewById(R.id.bt_get_autocode);
		btn_agreement = (TextView) findViewById(R.id.btn_agreement);
		btn_regist = (Button) findViewById(R.id.btn_regist);
		
		bt_get_autocode.setOnClickListener(this);
		btn_regist.setOnClickListener(this);
		btn_agreement.setOnClickListener(this);
	}

	@TargetApi(9)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_get_autocode:
				// Only emptiness is checked, so any non-blank text is sent as the phone number.
				phone =  et_enter_number.getText().toString().trim();
				if(!phone.isEmpty()) {
					if(mc == null) {
						mc = new MyCount(60*1000,1000);//60秒倒计时，每秒刷新一次
					}
					// The countdown starts before the request is sent and runs whatever the server
					// answers; while it runs, onTick keeps the button disabled, which blocks
					// repeat requests.
					mc.start();//倒计时期间按钮不可用
					requestAutoCode(phone);//向服务器请求验证码
				}else {
					ToastUtil.show(this, "请输入正确的手机号");
				}
				break;
			case R.id.btn_regist:
				autoCode = et_enter_autocode.getText().toString().trim();//验证码
				password = et_enter_pwd.getText().toString().trim();//密码
				password2 = et_2enter_pwd.getText().toString().trim();//确认密码
				introductionTelephone = et_enter_referrals_number.getText().toString().trim();//推荐人手机号
				// Only equality is compared here. Two empty boxes count as matching, and every
				// other check on the code and password is left to the server.
				if(password.equals(password2)){
					requestRegister(phone, password, autoCode, introductionTelephone);//注册获取token
				}else {
					Toast.makeText(this, "输入的密码不一致", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_agreement:
				Intent intent=new Intent(this, AgreementActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}
	private void regist(){
		String telephone =  et_enter_number.getText().toString().trim();
		String autoCode = et_enter_autocode.getText().toString().trim();//验证码
		String password = et_enter_pwd.getText().toString().trim();//密码
		String password2 = et_2enter_pwd.getText().toString().trim();//确认密码
	}

	/**
	 * Countdown timer that disables the code button and shows the remaining seconds, then
	 * re-enables the button and restores its label when time runs out.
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
			// Integer division drops the fraction, so 59400 ms left shows as 59 seconds.
			bt_get_autocode.setText("重新获取("+millisUntilFinished/1000+")秒");
		}

	}

	/**
	 * 根据手机号码向服务器请求验证码
	 * @param phone
	 */
	private void requestAutoCode(final String phone) {
		// The network call runs off the main thread, and results come back only as messages to
		// myHandle.
		new Thread(){
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = HANDLER_START;
				myHandle.sendMessage(mgsStart);
				try {
					CodeRequest req = new CodeRequest();
					// If processing or the cast throws, resp keeps the object it held at that
					// point, and the code check below decides the outcome.
					resp = new CodeResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setTelephone(phone);
					gp.processing("/Public/send_sms", req, resp);
					// processing fills resp, and the parsed reply is taken from its result and
					// cast to CodeResponse.
					resp = (CodeResponse) resp.getResult();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message mgsEnd = new Message();
				// A code of 1 is the only success. Any other code, or a null result, sends
				// HANDLER_END_FAIL with the server message (or null) so the handler can show it.
				if(resp != null && resp.getCode() == 1) {
					mgsEnd.what = CODE_HANDLER_END_SUCCESS;
				}else {
					mgsEnd.what = HANDLER_END_FAIL;
					mgsEnd.obj = resp != null ? resp.getMsg() : null;
				}
				myHandle.sendMessage(mgsEnd);
			}
		}.start();

	}

	/**
	 * 根据参数向服务器注册
	 * 验证码 token
	 */
	private void requestRegister(final String telephone,final String password,
			final String autoCode,final String introductionTelephone) {
		new Thread(){
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = HANDLER_START;
				myHandle.sendMessage(mgsStart);
				try {
					RegisterRequest req = new RegisterRequest();
					registerResponse = new RegisterResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setTelephone(telephone);
					req.setAutoCode(autoCode);
					req.setPassword(password);
					req.setIntroductionTelephone(introductionTelephone);
					gp.processing("/Public/reg", req, registerResponse);
					registerResponse = (RegisterResponse)registerResponse.getResult();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message mgsEnd = new Message();
				// Shared state is written on this worker thread before HANDLER_END_SUCCESS is
				// sent, so MainActivity starts with the token already in place.
				if(registerResponse != null && registerResponse.getCode() == 1) {
					//注册成功
					EnjoyApplication.isExit = false;
					EnjoyApplication.token = registerResponse.getData().getToken();
					EnjoyApplication.username = telephone;
					EnjoyApplication.password = password;
					// The preference keys telephone, password and token mirror the globals set
					// just above.
					sp.putValue("telephone", EnjoyApplication.username);		
					sp.putValue("password", null);// 密码不保存在本地
					sp.putValue("token", EnjoyApplication.token);
					mgsEnd.what = HANDLER_END_SUCCESS;
				}else {
					mgsEnd.what = HANDLER_END_FAIL;
					mgsEnd.obj = registerResponse != null ? registerResponse.getMsg() : null;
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
			case HANDLER_END_SUCCESS://注册成功，跳转至MainActivity
				Intent intent=new Intent(RegistrationActivity.this,MainActivity.class);
				startActivity(intent);
				RegistrationActivity.this.finish();
				break;
			case HANDLER_END_FAIL://请求失败
				// A null obj, which comes from a null response, falls back to the generic
				// network-failure text.
				ToastUtil.show(RegistrationActivity.this, msg.obj != null ? (String) msg.obj : "联网失败");
				break;
			case CODE_HANDLER_END_SUCCESS:
				Toast.makeText(RegistrationActivity.this, "发送验证码成功",Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

}
