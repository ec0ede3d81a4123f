/*
 * Edits a stored policy mailing address. initView fills the form from the intent extras, which
 * also carry the address id. Tapping the region field opens CityActivity, and its result replaces
 * the region text. Save checks that all four fields are non-empty and copies them into fields.
 * procesServlet then sends them with the id on a new thread, and myHandle opens the address list
 * or shows an error. The UI thread and the worker share state only through these fields and resp.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.activity.bean.SendAddressInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ArrChangeRequest;
import com.zalnolia.enjoy.http.models.ArrResponse;
import com.zalnolia.enjoy.http.models.entity.Arr;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 
 * @Description: 修改保单邮寄地址 
 */
public class ChangeSendAddressActivity extends BaseActivity {

	private EditText et_name, et_phone, et_address_detail;
	private TextView tv_address, tv_bule_title;

	private ArrResponse resp;

	private String consignee;
	/**
	 * Filled from the city picker's result as province, city and area codes joined by |.
	 */
	private String dataCode;
	private String dataName;
	private String phone;
	private String address;
	private String address_info;
	private long id;
	private int idSaved;
	private String addressId;
	private Arr data;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_send_address;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("修改保单邮寄地址");
		et_name = (EditText) findView(R.id.et_name);
		et_phone = (EditText) findView(R.id.et_phone);
		tv_address = (TextView) findView(R.id.et_address);
		et_address_detail = (EditText) findView(R.id.et_address_detail);
		
		// getExtras gives null when the intent has no extras, so this screen must be started with
		// at least the id or the next line throws.
		Bundle bundle=getIntent().getExtras();
		// A missing id reads as 0.
		id = bundle.getLong("id");
		et_name.setText(bundle.getString("consignee"));
		et_phone.setText(bundle.getString("phone"));
		tv_address.setText(bundle.getString("address"));
		et_address_detail.setText(bundle.getString("address_info"));
	}

	@Override
	public void initListener() {
		// 监听省市区
		tv_address.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.et_address:
			Intent intent = new Intent(this, CityActivity.class);
			// 300 is the request code; onActivityResult does not check it and acts on the result
			// code alone.
			startActivityForResult(intent, 300);
			break;

		case R.id.bt_save_address:
			consignee = et_name.getText().toString();
			phone = et_phone.getText().toString();
			address = tv_address.getText().toString();
			address_info = et_address_detail.getText().toString();
			// Only emptiness is checked; nothing is trimmed, so a field holding only spaces
			// passes.
			if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(phone)
					|| TextUtils.isEmpty(address)
					|| TextUtils.isEmpty(address_info)) {
				Toast.makeText(this, "您填写的信息不完整，请补充", Toast.LENGTH_SHORT).show();
			} else {
				// procesServlet returns as soon as its thread starts, and the thread reads the
				// fields set just above. The address list opens when the server has stored the
				// change.
				procesServlet();
				System.out.println("地址" + consignee + phone + address
						+ address_info);
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK updates the region, whichever request it answers; a cancelled pick leaves
		// the text as it was.
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			// 接受data的code 和name
			dataCode = bundle.getString("dataCode");
			dataName = bundle.getString("dataName");
			// The names joined by |, in province, city, area order, become the address text sent
			// on save.
			tv_address.setText(dataName);
			break;
		default:
			break;
		}
	}

	/**
	 * 2 opens the address list and finishes; 3 shows the server's message, 4 a network failure.
	 */
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Intent intent=new Intent(ChangeSendAddressActivity.this,MineAddressLibActivity.class);
				startActivity(intent);
				finish();
				break;
			case 3:
				Toast.makeText(ChangeSendAddressActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(ChangeSendAddressActivity.this, "联网失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * Posts message 1, which myHandle has no case for. It then sends the id and the four saved
	 * values to /Secure/editAddress with app set to android. A server code of 1 maps to message 2,
	 * other codes to 3, and any exception to 4.
	 */
	private void procesServlet() {
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {
					ArrChangeRequest req = new ArrChangeRequest();
					req.setId(id);
					req.setConsignee(consignee);
					req.setPhone(phone);
					req.setAddress(address);
					req.setAddress_info(address_info);

					resp = new ArrResponse();

					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Secure/editAddress", req, resp);
					resp = (ArrResponse) resp.getResult();
					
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
	 * Copies the four saved form values into the application-wide order object; it reads the
	 * fields, so it holds the values of the last save attempt.
	 */
	private void saveSendAddressInfo() {
		SendAddressInfo addressInfo = new SendAddressInfo();
		addressInfo.setConsignee(consignee);
		addressInfo.setPhone(phone);
		addressInfo.setAddress(address);
		addressInfo.setAddress_info(address_info);
		EnjoyApplication.app.order.setSendAddressInfo(addressInfo);
	}
}
