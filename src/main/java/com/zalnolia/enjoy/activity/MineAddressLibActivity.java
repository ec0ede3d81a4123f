/*
 * Lists the signed-in user's saved addresses and lets one be chosen for the current order.
 * onCreate builds the views, then fetches the list from "/Secure/setAddress" on a worker thread.
 * myHandle shows a progress dialog on message 1, loads the adapter on 2, and closes the dialog on
 * 2, 3 or 4. Tapping a row copies it into EnjoyApplication.app.order and opens
 * AffirmOrderActivity, while the add button opens InsureSendAddressActivity; both paths finish
 * this screen.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.bean.SendAddressInfo;
import com.zalnolia.enjoy.adapter.AddressLibAdapter;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.AddressLibRequest;
import com.zalnolia.enjoy.http.models.AddressLibResponse;
import com.zalnolia.enjoy.http.models.entity.AddressLibInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 我的地址库
 *
 */
@SuppressLint("ResourceAsColor")
public class MineAddressLibActivity extends Activity implements View.OnClickListener {
	private ImageButton ib_car, ib_add_address, ib_home;// 车、添加地址、主页
	private ImageView ib_arrow_back; // 返回
	private ListView lv_addresslib_info;
	/**
	 * Static, so the adapter built in initView stays reachable from other classes through this
	 * field.
	 */
	public static AddressLibAdapter adapter;
	
	private Context context;
	private ProgressDialog pd;
	private AddressLibResponse resp;
	/**
	 * Begins empty and is handed to the adapter; a successful load replaces it with the server's
	 * list.
	 */
	private List<AddressLibInfo> data = new ArrayList<AddressLibInfo>();
	private LinearLayout ll_car_info;

	
	TitleLayout titleLayout;
	static TextView tv_title_name; //顶部标题
	TextView tv_title_left_vicinity; //附近
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_lib);

		// Kept for the progress dialog the handler creates.
		context = this;
		initView();
		getAddressInfo(); // 获取已添加的地址信息
	}

	private void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView)findViewById(R.id.tv_bule_title)).setText("我的地址");
		ib_home = (ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.INVISIBLE);
		ib_car = (ImageButton)findViewById(R.id.ib_car);
		ib_car.setVisibility(View.INVISIBLE);
		ib_add_address = (ImageButton)findViewById(R.id.ib_add_address);
		ib_add_address.setVisibility(View.VISIBLE);
		ib_add_address.setOnClickListener(this);
		ib_arrow_back = (ImageView)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(this);
		lv_addresslib_info = (ListView)findViewById(R.id.lv_addresslib_info);
		adapter = new AddressLibAdapter(this, data);
		lv_addresslib_info.setAdapter(adapter);
		lv_addresslib_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Copies consignee, phone, address and detail into the shared order and stores the id
			// as a string. It then both sets result 200 and starts AffirmOrderActivity with the
			// same empty-extras intent before finishing.
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SendAddressInfo addressInfo = new SendAddressInfo();
				// After a load that returned a non-null list, data and the adapter hold the same
				// list, so position picks the tapped row.
				addressInfo.setConsignee(data.get(position).getConsignee());
				addressInfo.setPhone(data.get(position).getPhone());
				addressInfo.setAddress(data.get(position).getAddress());
				addressInfo.setAddress_info(data.get(position).getAddress_info());
				EnjoyApplication.app.order.setSendAddressInfo(addressInfo);
				EnjoyApplication.app.order.setAddressId(Long.toString(data.get(position).getId()));
				Intent intent = new Intent(MineAddressLibActivity.this, AffirmOrderActivity.class);
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);
				MineAddressLibActivity.this.setResult(200, intent);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * 
	 * 获取地址列表
	 */
	private void getAddressInfo() {
		new Thread() {
			@Override
			public void run() {
				// 提示流程开始
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try {
					AddressLibRequest req = new AddressLibRequest();
					// The list is requested for the user name held in EnjoyApplication.username.
					req.setMember_user(EnjoyApplication.username);
					resp = new AddressLibResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Secure/setAddress", req, resp);
					resp = (AddressLibResponse)resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					}else {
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
	

	// Handle 在主线程中创建，处理传回的消息
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			// 接受消息
			switch (msg.what) {
			case 1:
				// The dialog is created on the first start message and only reshown later, so
				// repeated loads reuse one dialog.
				if (pd == null) {
					pd = ProgressDialog.show(context, null, "正在加载中...");
				}else {
					pd.show();
				}
				break;
			case 2:
				// data is replaced even when null, but the adapter only gets a non-null list, so a
				// null result leaves the old rows showing.
				data = resp.getData();

				if (data != null) {
					adapter.setList(data);
					adapter.notifyDataSetChanged();
				}
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Server failure (3) and exception (4) only close the dialog; no message is shown and
			// the list keeps its prior rows.
			case 3:
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 4:
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_arrow_back:
			finish();
			break;
		// This screen finishes after opening the add screen, so it does not stay underneath; a
		// later visit creates a new instance that fetches the list again in onCreate.
		case R.id.ib_add_address://添加地址
			Intent intent = new Intent(MineAddressLibActivity.this, InsureSendAddressActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
}
