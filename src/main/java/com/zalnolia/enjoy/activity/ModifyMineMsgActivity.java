/*
 * Lets the user edit the full profile. On create it fetches current details from "/User/getInfo"
 * on a background thread, and when the handler gets code 5 it fills every text field and the sex
 * radio group. The submit button reads the trimmed field values on the main thread and sends them
 * with SEX to "/User/setInfo" on another thread. On code 2 the handler returns result 111 with sex
 * and nickname to the caller and finishes. SEX follows the radio group's listener, including
 * checks made while filling from the fetch. Codes 1, 3 and 4 reach the handler but have no case,
 * so failures leave the screen unchanged.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetUserMsgRequest;
import com.zalnolia.enjoy.http.models.GetUserMsgResponse;
import com.zalnolia.enjoy.http.models.SetUserInfoRequest;
import com.zalnolia.enjoy.http.models.SetUserInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 修改我的资料
 * 
 */
public class ModifyMineMsgActivity extends Activity {

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	private EditText edit_constellation;
	private GetUserMsgResponse get_resp;
	private EditText edit_profession;
	private EditText edit_name;
	private EditText edit_nickname;
	private EditText edit_degree;
	private EditText edit_annual_income;
	private EditText edit_delivery_address;
	private EditText edit_personal_preference;
	private EditText edit_qq;
	private EditText edit_mailbox;
	private EditText edit_ID_number;
	private EditText edit_birthday;
	private Button set_userinfo;
	private RadioGroup rg_sex;
	/**
	 * Written only in handler case 2, just before the result is built.
	 */
	private String nickname;
	/**
	 * Holds "1" or "2" as set by the radio listener; it stays "1" if no check ever happens.
	 */
	private String SEX = "1";
	private SetUserInfoResponse resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_mine_msg);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();

		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {

						finish();
					}
				}));

		tv_title_name.setText("完善信息");

		((TextView) findViewById(R.id.tv_bule_title)).setText("完善信息");
		((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// initView runs first so the radio listener is attached before the fetch result calls
		// rg_sex.check, which keeps SEX in step with what is shown.
		initView();
		getUserInfo();
	}

	/**
	 * Sends code 1 at start, then 5 on server code 1, 3 on any other code and 4 on an exception.
	 */
	private void getUserInfo() {
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetUserMsgRequest req = new GetUserMsgRequest();
					get_resp = new GetUserMsgResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/User/getInfo", req, get_resp);
					// get_resp is shared with the handler, which reads get_resp.getData() for code
					// 5, so it must hold the parsed result before that message is sent.
					get_resp = (GetUserMsgResponse) get_resp.getResult();
					if (get_resp.getCode() == 1) {
						mgsEnd.what = 5;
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

	private void initView() {

		edit_profession = (EditText) findViewById(R.id.edit_profession);
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_nickname = (EditText) findViewById(R.id.edit_nickname);
		edit_degree = (EditText) findViewById(R.id.edit_degree);
		edit_annual_income = (EditText) findViewById(R.id.edit_annual_income);
		edit_delivery_address = (EditText) findViewById(R.id.edit_delivery_address);
		edit_personal_preference = (EditText) findViewById(R.id.edit_personal_preference);
		edit_mailbox = (EditText) findViewById(R.id.edit_mailbox);
		edit_qq = (EditText) findViewById(R.id.edit_qq);
		edit_constellation = (EditText) findViewById(R.id.edit_constellation);
		edit_ID_number = (EditText) findViewById(R.id.edit_ID_number);
		edit_birthday = (EditText) findViewById(R.id.edit_birthday);
		rg_sex = (RadioGroup) findViewById(R.id.userinfo_rg_sex);

		// Any other checked id leaves SEX unchanged.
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
				}
			}
		});
		// 提交资料的按钮
		set_userinfo = (Button) findViewById(R.id.set_userinfo);
		set_userinfo
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setUserInfo();
					}
				});

	}

	/**
	 * Field values are read on the main thread and captured as finals, because the worker thread
	 * must not touch views.
	 */
	private void setUserInfo() {

		final String nickname = edit_nickname.getText().toString().trim();
		final String name = edit_name.getText().toString().trim();
		final String profession = edit_profession.getText().toString().trim();
		final String degree = edit_degree.getText().toString().trim();
		final String annual_income = edit_annual_income.getText().toString()
				.trim();
		final String delivery_address = edit_delivery_address.getText()
				.toString().trim();
		final String personal_preference = edit_personal_preference.getText().toString().trim();
		final String qq = edit_qq.getText().toString().trim();
		final String constellation = edit_constellation.getText().toString().trim();
		final String mailbox = edit_mailbox.getText().toString().trim();
		final String ID_number = edit_ID_number.getText().toString().trim();
		final String birthday = edit_birthday.getText().toString().trim();

		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					SetUserInfoRequest req = new SetUserInfoRequest();
					resp = new SetUserInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					// SEX is read when the thread runs, not when the button was tapped; a radio
					// change in between would be sent.
					req.setSex(SEX);
					req.setNickname(nickname);
					req.setName(name);
					req.setOccupation(profession);
					req.setEducation(degree);
					req.setIncome(annual_income);
					req.setAddress(delivery_address);
					req.setHobby(personal_preference);
					req.setQq(qq);
					req.setConstellation(constellation);
					req.setEmail(mailbox);
					req.setId_number(ID_number);
					req.setBirthday(birthday);

					gp.processing("/User/setInfo", req, resp);
					resp = (SetUserInfoResponse) resp.getResult();
					// A server code of 1 means the save succeeded; everything else becomes code 3.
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

	// 中介Handle
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// Re-reads the nickname from the field rather than from the request, so an edit made
			// during the upload would be returned. Result 111 matches the case MineMsgActivity
			// handles.
			case 2:
				nickname = edit_nickname.getText().toString().trim();
				Intent intent = new Intent(ModifyMineMsgActivity.this,
						MineMsgActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("sex", SEX);
				bundle.putString("nickname", nickname);
				intent.putExtras(bundle);
				ModifyMineMsgActivity.this.setResult(111, intent);
				ModifyMineMsgActivity.this.finish();

				break;
			// Fills the form from the fetched UserMsg; each field takes whatever value the server
			// sent.
			case 5:
				GetUserMsgResponse.UserMsg userMsg = get_resp.getData();
				edit_nickname.setText(userMsg.getNickname());
				edit_name.setText(userMsg.getName());
				edit_profession.setText(userMsg.getOccupation());
				edit_degree.setText(userMsg.getEducation());

				edit_annual_income.setText(userMsg.getIncome());
				edit_delivery_address.setText(userMsg.getAddress());
				edit_personal_preference.setText(userMsg.getHobby());
				edit_qq.setText(userMsg.getQq());
				edit_constellation.setText(userMsg.getConstellation());
				edit_mailbox.setText(userMsg.getEmail());
				edit_ID_number.setText(userMsg.getId_number());
				edit_birthday.setText(userMsg.getBirthday());

				// Any value other than "1", null included, checks the women button, and the
				// listener then sets SEX to "2".
				if ("1".equals(userMsg.getSex())) {
					rg_sex.check(R.id.userinfo_cb_man);

				} else {
					rg_sex.check(R.id.userinfo_cb_women);
				}
				System.out.println("！！！！！！！"+userMsg.getNickname());
				break;

			}
		}
	};

}
