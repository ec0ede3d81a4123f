/*
 * Books an item by name and phone and collects a deposit. initData reads the booking id and
 * deposit amount from the launching intent and shows the deposit. On save, onClick checks that
 * both fields are filled, then posts name, phone and id to the enroll endpoint on a worker thread.
 * myHandle receives codes 1 to 4; on success it opens ImportOrderActivity and closes this screen.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ReservationNowRequest;
import com.zalnolia.enjoy.http.models.ReservationNowResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 立即预定
 */
public class ReservationNowActivity extends BaseActivity{

	private TextView tv_bule_title;
	private TextView tv_payment;//支付定金的金额
	private EditText et_name;
	private EditText et_phone;
	private Button bt_save;
	private String name,phone;
	private ProgressDialog pd;
	private ReservationNowResponse resp;//预定响应
	private ReservationNowResponse.pay_number data;//数据
	/**
	 * Booking id read from the intent's "id" extra in initData and sent as the merchant id on
	 * save; a missing key reads as 0.
	 */
	private long	ids;
	@Override
	public int getLayoutResID() {
		return R.layout.activity_resevation;
	}
	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title=(TextView)findView(R.id.tv_bule_title);
		tv_bule_title.setText("立即预约");
		et_phone=(EditText)findView(R.id.et_phone);
		et_name=(EditText)findView(R.id.et_name);
		tv_payment=(TextView)findView(R.id.et_payment);
		bt_save=(Button)findView(R.id.bt_save);
		// These are read at setup, before the user types; the save handler reads the boxes again
		// into its own locals.
		name=et_name.getText().toString().trim();
		phone=et_phone.getText().toString().trim();
	}
	@Override
	public void initListener() {


	}
	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		ids = bundle.getLong("id");
		long payMoney = bundle.getLong("payMoney");
		tv_payment.setText("支付定金："+payMoney+"元");
		System.out.println("预定id"+ids);

	}
	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.bt_save:
            final String username=et_name.getText().toString().trim();
			final String phone=et_phone.getText().toString().trim();
			// Both name and phone must be non-empty, and no format is checked.
			if (!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(phone)){
				new Thread(){
					public void run() {
						Message mgsStart = new Message();
						// Codes used here: 1 start, 2 server success, 3 server refusal, 4
						// exception during the request.
						mgsStart.what = 1;
						myHandle.sendMessage(mgsStart);
						Message mgsEnd = new Message();
						try {
							ReservationNowRequest req =new ReservationNowRequest();
							req.setMerchant_lmported_id(ids);
							req.setName(username);
							req.setTel(phone);
							resp = new ReservationNowResponse();
							GatewayProcessor gp = new GatewayProcessorImpl();
							req.setApp("android");
							gp.processing("/Lmport/insertLmportEnroll/", req, resp);
							// The parsed reply replaces resp, which the handler later reads for
							// its message and data.
							resp = (ReservationNowResponse) resp.getResult();
							if (resp.getCode() == 1) {
								data=resp.getData();
								System.out.println("立即预定"+data);
								mgsEnd.what =2;
							}else {
								mgsEnd.what=3;
							}
							myHandle.sendMessage(mgsEnd);
						}catch (Exception e) {
							// An exception sends code 4, which the handler ignores, so the user
							// sees nothing.
							mgsEnd.what = 4;
							myHandle.sendMessage(mgsEnd);
							e.printStackTrace();
						}

					};
				}.start();
				
			}else {
				Toast.makeText(this, "用户名或电话不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 接受由多线程发出的消息并进行操作
	 */
	private Handler myHandle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://线程开始
				break;
			case 2://预定成功
				// data is set again on the main thread from the same resp the worker used.
				data=resp.getData();
				Intent intent=new Intent(ReservationNowActivity.this, ImportOrderActivity.class);
				startActivity(intent);
				finish();
				// The server message is shown after the next screen has been started and this one
				// finished.
				Toast.makeText(ReservationNowActivity.this, resp.getMsg(), Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(ReservationNowActivity.this, resp.getMsg(), Toast.LENGTH_LONG).show();
				break;
			case 4:
				break;
			}
		}
	};

}
