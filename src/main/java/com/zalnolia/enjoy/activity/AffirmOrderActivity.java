/*
 * Shows the insurance order held in the shared EnjoyApplication.app.order for confirmation, and
 * lets the user choose a mailing address and enter the insured person's name. Tapping either
 * address area runs judjeUser, which asks the gateway on a worker thread whether addresses exist.
 * It then opens the address library or the new-address form with request code 100. When that
 * screen returns result code 200, the mailing block is redrawn from the shared order. The next
 * step saves the name into the order and opens InsurePeopleInfoActivity.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.AddressLibRequest;
import com.zalnolia.enjoy.http.models.AddressLibResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 确认订单
 */
public class AffirmOrderActivity extends BaseActivity {
	/**
	 * Nothing here changes this value, so both address screens always receive 0 as their "id"
	 * extra.
	 */
	private int id = 0;
	private LinearLayout ll_address;
	private AddressLibResponse resps;
	private TextView tv_carNumber, tv_insure_type, tv_recommend_person, tv_total_price, tv_bule_title, tv_address_detail,send_name,send_phone,send_address;
	private ImageView iv_add;
	private EditText et_person_name = null;
	private RelativeLayout rl_sendInfo;




	@Override
	public int getLayoutResID() {
		return R.layout.activity_affirm_order;
	}

	@Override
	public void initView() {
		// Registered in both CloseActivityUtil lists, like the other screens of the insurance
		// purchase.
		CloseActivityUtil.activityList.add(this);
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("确认订单");
		ll_address = (LinearLayout) findView(R.id.ll_address);
		tv_carNumber = (TextView) findView(R.id.tv_carNumber);
		tv_insure_type = (TextView) findView(R.id.tv_insure_type);
		et_person_name = (EditText) findView(R.id.et_person_name);
		tv_recommend_person = (TextView) findView(R.id.tv_recommend_person);
		tv_total_price = (TextView) findView(R.id.tv_total_price);
		tv_address_detail = (TextView) findView(R.id.tv_address_detail);
		iv_add = (ImageView) findView(R.id.iv_add);
		rl_sendInfo = (RelativeLayout) findView(R.id.rl_sendInfo);
		send_name = (TextView) findView(R.id.send_name);
		send_phone = (TextView) findView(R.id.send_phone);
		send_address = (TextView) findView(R.id.send_address);

	}

	@Override
	public void initListener() {
		ll_address.setOnClickListener(this);
		rl_sendInfo.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// If the order has mailing info, the "add address" row is hidden and the filled block is
		// shown instead, with labelled name, phone and address. Otherwise the reverse is shown.
		if (EnjoyApplication.app.order.getSendAddressInfo() != null) {
			ll_address.setVisibility(View.GONE);
			rl_sendInfo.setVisibility(View.VISIBLE);
			send_name.setText("姓名："+EnjoyApplication.app.order.getSendAddressInfo().getConsignee());
			send_phone.setText("联系方式："+EnjoyApplication.app.order.getSendAddressInfo().getPhone());
			send_address.setText("地址："+EnjoyApplication.app.order.getSendAddressInfo().getAddress_info());
		} else {
			ll_address.setVisibility(View.VISIBLE);
			rl_sendInfo.setVisibility(View.GONE);
		}
		// getCarInfo() is dereferenced without a check, so the order must already hold car info
		// before this screen opens, or initData throws.
		tv_carNumber.setText(EnjoyApplication.app.order.getCarInfo().getCar_number());
		tv_insure_type.setText(EnjoyApplication.app.order.getInsureTypeName());
		if (EnjoyApplication.app.order.getCarInfo().getRecommended() != null) {
			tv_recommend_person.setText(EnjoyApplication.app.order.getCarInfo().getRecommended());
		}
		// The previously saved insured name is restored, so returning to this screen keeps what
		// was entered.
		if (EnjoyApplication.app.order.getInsurePersonName() != null) {
			et_person_name.setText(EnjoyApplication.app.order.getInsurePersonName());
		}
		tv_total_price.setText(EnjoyApplication.app.order.getTotalInsurePrice());
	}

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.ll_address://我的地址
			judjeUser();
			break;
		case R.id.rl_sendInfo://邮寄信息
			judjeUser();
			break;
		case R.id.bt_next://下一步
			// The name must be non-empty, and either tv_address_detail or send_name must be
			// non-empty. send_name always gets the "姓名：" prefix once mailing info is shown. Even a
			// null consignee yields "姓名：null", so any saved address passes this check.
			if (!TextUtils.isEmpty(et_person_name.getText().toString()) && (!TextUtils.isEmpty(tv_address_detail.getText().toString()) || !TextUtils.isEmpty(send_name.getText().toString()))) {
				EnjoyApplication.app.order.setInsurePersonName(et_person_name.getText().toString());
				Intent intent = new Intent(this, InsurePeopleInfoActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(this, "您地址或者被保人姓名没填，请补充", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch is chosen by resultCode, not requestCode. Any screen returning 200 triggers
		// the same redraw as initData.
		switch (resultCode) {
		case 200:
			if (EnjoyApplication.app.order.getSendAddressInfo() != null) {
				ll_address.setVisibility(View.GONE);
				rl_sendInfo.setVisibility(View.VISIBLE);
				send_name.setText("姓名："+EnjoyApplication.app.order.getSendAddressInfo().getConsignee());
				send_phone.setText("联系方式："+EnjoyApplication.app.order.getSendAddressInfo().getPhone());
				send_address.setText("地址："+EnjoyApplication.app.order.getSendAddressInfo().getAddress_info());
			} else {
				ll_address.setVisibility(View.VISIBLE);
				rl_sendInfo.setVisibility(View.GONE);
			}
			break;

		default:
		}
	}



	/**
	 * 判断用户是否添加过地址，并打开地址库或新增地址页面
	 */
	private void judjeUser() {
		// The network call runs off the main thread. startActivityForResult is called from this
		// worker thread.
		new Thread() {
			public void run() {
				try {
					AddressLibRequest req = new AddressLibRequest();
					resps = new AddressLibResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Secure/setAddress", req, resps);
					resps = (AddressLibResponse) resps.getResult();
					// Code 1 opens the address library and code 2 opens the new-address form. Any
					// other code, or an exception, opens nothing and leaves the screen unchanged.
					if (resps.getCode()==1) {
						Intent intent = new Intent(AffirmOrderActivity.this, MineAddressLibActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("id", id);
						intent.putExtras(bundle);
						startActivityForResult(intent, 100);
					}else if(resps.getCode()==2){
						Intent intent = new Intent(AffirmOrderActivity.this, InsureSendAddressActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("id", id);
						intent.putExtras(bundle);
						startActivityForResult(intent, 100);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
