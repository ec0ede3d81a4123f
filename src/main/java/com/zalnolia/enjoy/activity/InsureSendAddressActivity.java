/*
 * Collects a recipient name, phone, region and street address for mailing an insurance policy,
 * posts them to the server and hands the result on to AffirmOrderActivity. Tapping the region
 * field opens CityActivity, and onActivityResult writes the chosen region name into it. Pressing
 * save checks that all four fields are non-empty; procesServlet then sends the request on a worker
 * thread and reports back through myHandle. On success the returned address id and the four fields
 * are stored on the shared order before AffirmOrderActivity opens. Pressing back returns the last
 * address id with result code 200.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.activity.bean.SendAddressInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ArrRequest;
import com.zalnolia.enjoy.http.models.ArrResponse;
import com.zalnolia.enjoy.http.models.entity.Arr;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 添加保险订单邮寄地址
 * 功能 ： 1、添加保单邮寄地址
 */
public class InsureSendAddressActivity extends BaseActivity {
	private EditText et_name;//姓名
	private EditText et_phone;//电话
	private TextView tv_address;//省市自治区县级市
	private EditText et_address_detail;//地址详细
	private TextView tv_bule_title;
	private Arr data;
	private ArrResponse resp;
	private String consignee;
	private String phone;
	private String address;
	private String address_info;
	private int idSaved;
	/**
	 * Set by the worker thread from a successful response. It stays null until then, and that null
	 * is what onBackPressed returns if no save succeeded.
	 */
	private String addressId;//地址ID
	/**
	 * Both come from CityActivity's result. dataName is shown in tv_address and so becomes the
	 * address sent on save.
	 */
	private String dataCode;
	private String dataName;


	@Override
	public int getLayoutResID() {
		return R.layout.activity_send_address;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		CloseActivityUtil.activityList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);//标题
		tv_bule_title.setText("添加保单邮寄地址");
		ImageButton ib_home=(ImageButton) findView(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		et_name=(EditText) findView(R.id.et_name);
		et_phone=(EditText) findView(R.id.et_phone);
		tv_address=(TextView) findView(R.id.et_address);
		et_address_detail=(EditText) findView(R.id.et_address_detail);
	}

	@Override
	public void initListener() {
		// Registers this activity as the click listener of the region field.
		tv_address.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	protected void onDestroy() {
		super.onDestroy();
	};

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(InsureSendAddressActivity.this,
				AffirmOrderActivity.class);
		Bundle bundle = new Bundle();
		// Returns the address id from the last successful save under the key "addressDetail", with
		// result code 200.
		bundle.putString("addressDetail", addressId);
		intent.putExtras(bundle);
		InsureSendAddressActivity.this.setResult(200, intent);
		super.onBackPressed();
	}


	/**
	 * 保存按钮
	 */
	public void onClick(View v, int id) {
		Intent intent;
		switch (v.getId()) {
		// Request code 300 is sent, but onActivityResult branches only on the result code.
		case R.id.et_address://省市自治区
			intent=new Intent(InsureSendAddressActivity.this,CityActivity.class);
			startActivityForResult(intent,300);
			break;
		case R.id.bt_save_address://保存收件人信息
			consignee=et_name.getText().toString();//收件人姓名
			phone=et_phone.getText().toString();//收件人电话
			address=tv_address.getText().toString();//收件人省市自治区城区
			address_info=et_address_detail.getText().toString();//收件人详细地址
			// Only empty strings are rejected; input made only of spaces passes TextUtils.isEmpty.
			if(!TextUtils.isEmpty(consignee)&&!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(address_info)){
				procesServlet();
				System.out.println("地址"+consignee+phone+address+address_info);
			}else{
				Toast.makeText(InsureSendAddressActivity.this, "您填写的信息不完整，请补充", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 选择省、直辖市、县城
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Extras are read only on RESULT_OK. Any other result, including a cancel, leaves the
		// region field unchanged.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Bundle bundle=data.getExtras();
			dataCode=bundle.getString("dataCode");
			dataName=bundle.getString("dataName");
			tv_address.setText(dataName);
			break;

		default:
			break;
		}
	}

	/**
	 * 获得地址ID
	 */
	private void procesServlet(){
		// The previously saved address id from the order is read on the main thread and sent as
		// address_id.
		final String id=EnjoyApplication.app.order.getIdSaved();
		// The request reads the member strings that the save click has just filled.
		new Thread(){
			public void run() {
				Message mgsStart=new Message();
				mgsStart.what=1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd=new Message();
				try {
					ArrRequest req=new ArrRequest();//请求对象
					req.setAddress_id(id);
					req.setConsignee(consignee);
					req.setPhone(phone);
					req.setAddress(address);
					req.setAddress_info(address_info);
					resp=new ArrResponse();//响应对象
					GatewayProcessor gp=new GatewayProcessorImpl();//数据处理器
					req.setApp("android");
					gp.processing("/Secure/insertAddress", req, resp);//发送请求与返回响应
					resp=(ArrResponse) resp.getResult();//获得返回结果
					if(resp.getCode()==1){
						Arr data=resp.getData();
						addressId=data.getAddress_id();//设置地址ID
						// The order's idSaved and addressId both receive the same new id.
						EnjoyApplication.app.order.setIdSaved(addressId);
						EnjoyApplication.app.order.setAddressId(addressId);
						mgsEnd.what=2;
					}else{
						mgsEnd.what=3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what=4;
					myHandle.sendMessage(mgsEnd);//联网失败
					e.printStackTrace();
				}
				
			};
		}.start();
	}
	
	
	/**
	 * 将联系人信息保存至全局变量
	 */
	private void saveSendAddressInfo(){
		// Copies the four validated fields onto the order. It is called only from the handler
		// after a successful save.
		SendAddressInfo addressInfo=new SendAddressInfo();
		addressInfo.setConsignee(consignee);
		addressInfo.setPhone(phone);
		addressInfo.setAddress(address);
		addressInfo.setAddress_info(address_info);
		EnjoyApplication.app.order.setSendAddressInfo(addressInfo);
	}
	
	private Handler myHandle=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The start message triggers nothing visible.
			case 1:
				
				break;
			case 2:
				saveSendAddressInfo();
				Intent intent=new Intent(InsureSendAddressActivity.this,AffirmOrderActivity.class);
				Bundle bundle = new Bundle();
				// Uses the same "addressDetail" key as onBackPressed, but here the value is the
				// street address text, not the id.
				bundle.putString("addressDetail",address_info);
				intent.putExtras(bundle);
				InsureSendAddressActivity.this.setResult(200, intent);
				// The intent is both set as the result and started directly, and then this screen
				// finishes.
				startActivity(intent);
				finish();
				break;
			case 3:
				// Shows the server's own message when the code is not 1.
				Toast.makeText(InsureSendAddressActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			case 4://联网失败
				Toast.makeText(InsureSendAddressActivity.this, "联网失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
}
