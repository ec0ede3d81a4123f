/*
 * Collects the policyholder's details for an insurance order and submits the full order. initView
 * binds the seven inputs, and initData refills them from the person info in
 * EnjoyApplication.app.order. The city row opens CityActivity, whose result fills the city field.
 * On commit, onClick copies the inputs into the man_*str fields, rejects any that are empty, saves
 * them to the order through addPersonInfo and calls processServlet, which posts the car info,
 * order totals and these strings from a worker thread. The worker reports through myHandle, which
 * runs on the main thread and either opens the success screen or shows a toast.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.bean.InsurePersonInfobean;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarPointImgResponse;
import com.zalnolia.enjoy.http.models.InsureAllDataRequest;
import com.zalnolia.enjoy.http.models.InsureAllDataResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险：投保人信息
 * 
 */
public class InsurePeopleInfoActivity extends BaseActivity {
	private TextView tv_bule_title; // 标题
	private CarPointImgResponse resp;
	private ImageButton ib_arrow_back;
	private EditText man_name, man_tel, man_card, man_work_unit, man_address,
			man_mileage;
	private TextView man_city;
	private RelativeLayout rl_city;
	private Button bt_commit;
	/**
	 * These fields hold snapshots of the inputs taken on commit. The worker thread reads them
	 * later, so they must be filled before processServlet starts.
	 */
	private String man_namestr, man_telstr, man_cardstr, man_work_unitstr,
			man_addressstr, man_citystr, man_mileagestr;
	// 服务器返回的全部数据
	private InsureAllDataResponse respi;
	private String dataCode;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_people_info;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		CloseActivityUtil.activityList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("投保人信息");
		man_name = (EditText) findView(R.id.et_name);
		man_tel = (EditText) findView(R.id.et_phone);
		man_card = (EditText) findView(R.id.et_cardId);
		man_work_unit = (EditText) findView(R.id.et_work);
		man_city = (TextView) findView(R.id.tv_city);
		man_address = (EditText) findView(R.id.et_address_setail);
		man_mileage = (EditText) findView(R.id.et_run);

		rl_city = (RelativeLayout) findView(R.id.rl_city);
	}

	@Override
	public void initListener() {
		rl_city.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// 回填已保存的投保人信息
		if (EnjoyApplication.app.order.getPersonInfo() != null) {

			// Refills every field from the last saved person info. addPersonInfo writes that info
			// only after a complete commit, and when none is saved yet the fields keep their
			// layout state.
			man_name.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_name());
			man_tel.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_tel());

			man_card.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_card());

			man_work_unit.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_work_unit());
			man_city
					.setText(EnjoyApplication.app.order.getPersonInfo().getMan_city());
			man_address.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_address());
			man_mileage.setText(EnjoyApplication.app.order.getPersonInfo()
					.getMan_mileage());
			System.out.println("所在城市"
					+ EnjoyApplication.app.order.getPersonInfo().getMan_city());

		}
	}

	@Override
	public void onClick(View v, int id) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_city:
			// 指定跳转
			intent = new Intent(this, CityActivity.class);
			// onActivityResult reads the dataCode and dataName extras from the returned intent. It
			// branches on resultCode only, not on request code 400.
			startActivityForResult(intent, 400);
			break;
		case R.id.bt_commit:
			// All seven inputs are read into fields first, because both addPersonInfo and the
			// worker thread read these fields rather than the views.
			man_namestr = man_name.getText().toString();
			man_telstr = man_tel.getText().toString();
			man_cardstr = man_card.getText().toString();
			man_work_unitstr = man_work_unit.getText().toString();
			man_citystr = man_city.getText().toString();
			man_addressstr = man_address.getText().toString();
			man_mileagestr = man_mileage.getText().toString();
			// TextUtils.isEmpty is true only for null or zero length, so a value of only spaces,
			// such as "  ", passes. If any one field is empty, the toast shows and nothing is
			// saved or sent.
			if (TextUtils.isEmpty(man_namestr) || TextUtils.isEmpty(man_telstr)
					|| TextUtils.isEmpty(man_cardstr)
					|| TextUtils.isEmpty(man_work_unitstr)
					|| TextUtils.isEmpty(man_citystr)
					|| TextUtils.isEmpty(man_addressstr)
					|| TextUtils.isEmpty(man_mileagestr)) {
				ToastUtil.show(this, "您个人信息填写不全，请补充");
			} else {
				// 保存到application
				addPersonInfo();
				// The upload runs on a background thread and this call returns at once. The next
				// screen opens when the server has accepted the order.
				processServlet();
				System.out.println(EnjoyApplication.app.order.getCarInfo()
						.getCar_number()
						+ EnjoyApplication.app.order.getCarInfo()
								.getCar_price()
						+ EnjoyApplication.app.order.getCarInfo().getCity()
						+ EnjoyApplication.app.order.getCarInfo()
								.getEngine_number()
						+ EnjoyApplication.app.order.getCarInfo().getIfllegal());
				System.out.println("执行");
				
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates the
	 * activity, here the main thread. As a result, startActivity and the toasts in handleMessage
	 * run on the UI thread, while the worker only posts codes.
	 */
	private Handler myHandle = new Handler() {
		// Codes sent: 1 when the upload starts, 2 when the server code is 1, 3 for any other
		// code and 4 when the upload fails. 2 opens the success screen; 3 and 4 tell the user.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				startActivity(new Intent(InsurePeopleInfoActivity.this, InsureCommitSuccessActivity.class));
				break;
			case 3:
				ToastUtil.show(InsurePeopleInfoActivity.this, respi.getMsg());
				break;
			case 4:
				ToastUtil.show(InsurePeopleInfoActivity.this, "联网失败");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 执行投保数据提交
	 */
	public void processServlet() {

		// Each call starts a fresh thread so that gp.processing runs off the main thread, and
		// results come back only as Message codes sent to myHandle.
		new Thread() {
			public void run() {
				// Code 1 has no case in handleMessage, so it falls to default and changes nothing
				// on screen.
				Message mgsStart = new Message();
				mgsStart.what = 1; // 开始
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();

				// On any exception the stack trace is printed and message 4 is sent.
				try {
					// 传一个最全的数据
					InsureAllDataRequest reqi = new InsureAllDataRequest();
					// The car fields come from order.getCarInfo(), so car info must already be set
					// on the order. If it is null, the call throws and ends in message 4.
					reqi.setCar_number(EnjoyApplication.app.order.getCarInfo()
							.getCar_number());
					reqi.setCar_price(EnjoyApplication.app.order.getCarInfo()
							.getCar_price());
					reqi.setCity(EnjoyApplication.app.order.getCarInfo()
							.getCity());
					reqi.setCar_name(EnjoyApplication.app.order.getCarInfo()
							.getCar_name());

					reqi.setMotorcycletype(EnjoyApplication.app.order
							.getCarInfo().getMotorcycletype());
					reqi.setEngine_number(EnjoyApplication.app.order
							.getCarInfo().getEngine_number());
					reqi.setCode_number(EnjoyApplication.app.order.getCarInfo()
							.getCode_number());
					if (EnjoyApplication.app.order.getCarInfo()
							.getRecommended() != null) {

						reqi.setRecommended(EnjoyApplication.app.order
								.getCarInfo().getRecommended());
					}
					reqi.setIfllegal(EnjoyApplication.app.order.getCarInfo()
							.getIfllegal());
					reqi.setNonbusiness(EnjoyApplication.app.order
							.getCarInfo().getNonbusiness());
					reqi.setModels(EnjoyApplication.app.order.getCarInfo()
							.getModels());
					reqi.setPaydate(EnjoyApplication.app.order.getCarInfo()
							.getPaydate());
					reqi.setType(EnjoyApplication.app.order.getCarInfo()
							.getType());
					reqi.setAddress_id(EnjoyApplication.app.order
							.getAddressId());
					reqi.setName(EnjoyApplication.app.order
							.getInsurePersonName());
					reqi.setScheme(EnjoyApplication.app.order
							.getScheme());
					reqi.setMoney(EnjoyApplication.app.order
							.getTotalInsurePrice());
					// The person fields come from the snapshots taken in onClick rather than from
					// the views, which keeps view access on the main thread.
					reqi.setMan_name(man_namestr);
					reqi.setMan_tel(man_telstr);
					reqi.setMan_card(man_cardstr);
					reqi.setMan_work_unit(man_work_unitstr);
					reqi.setMan_city(man_citystr);
					reqi.setMan_address(man_addressstr);
					reqi.setMan_mileage(man_mileagestr);
					


					respi = new InsureAllDataResponse();

					GatewayProcessor gp = new GatewayProcessorImpl();
					reqi.setApp("android");
					
					// 运行接口
					gp.processing("/Secure/insertWarrantyAllData", reqi,
							respi);
					// respi is replaced by whatever getResult() returns, cast to
					// InsureAllDataResponse. Any other type throws ClassCastException, which the
					// catch turns into message 4.
					respi = (InsureAllDataResponse) respi
							.getResult();
					// Only code 1 counts as success. A code of 1 sends message 2, while 0 or any
					// other code sends 3, and the toast then shows respi.getMsg().
					if (respi.getCode() == 1) {
						mgsEnd.what = 2; // 成功
					} else {
						mgsEnd.what = 3; // 失败
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			};
		}.start();
	}



	/**
	 * 存储本次支持的用户信息
	 */
	private void addPersonInfo() {
		// Each commit builds a new bean that replaces any earlier person info on the order, so
		// initData later refills from this latest commit.
		InsurePersonInfobean insurePersonInfo = new InsurePersonInfobean();
		insurePersonInfo.setMan_name(man_namestr);
		insurePersonInfo.setMan_tel(man_telstr);
		insurePersonInfo.setMan_card(man_cardstr);
		insurePersonInfo.setMan_work_unit(man_work_unitstr);
		insurePersonInfo.setMan_city(man_citystr);
		insurePersonInfo.setMan_address(man_addressstr);
		insurePersonInfo.setMan_mileage(man_mileagestr);
		EnjoyApplication.app.order.setPersonInfo(insurePersonInfo);

	}

	// 处理响应事件
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle bundle;
		switch (resultCode) {
		case RESULT_OK:
			// 解析data的返回值
			bundle = data.getExtras();
			// The city code is kept in dataCode, while only dataName is shown in man_city, and
			// commit reads that shown name.
			dataCode = bundle.getString("dataCode");
			String dataName = bundle.getString("dataName");

			man_city.setText(dataName);

			break;

		default:
			break;
		}
	}

}
