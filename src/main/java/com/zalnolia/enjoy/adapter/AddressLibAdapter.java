/*
 * Backs the saved-address list. Each row shows the consignee, phone and address detail and offers
 * three actions: edit opens ChangeSendAddressActivity with the row's values; remove asks for
 * confirmation, sends a delete request on a worker thread and drops the row at once; select copies
 * the address into the shared order and opens AffirmOrderActivity. The context must be an
 * Activity, because every action path casts it to one. Network calls run on new threads and report
 * to myHandle with what codes: 1 start, 2 or 5 success, 3 non-1 result code, 4 exception.
 */
package com.zalnolia.enjoy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.AffirmOrderActivity;
import com.zalnolia.enjoy.activity.ChangeSendAddressActivity;
import com.zalnolia.enjoy.activity.MineAddressLibActivity;
import com.zalnolia.enjoy.activity.bean.CarInfo;
import com.zalnolia.enjoy.activity.bean.SendAddressInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.AddressDelRequest;
import com.zalnolia.enjoy.http.models.AddressDelResponse;
import com.zalnolia.enjoy.http.models.CarOneDataRequest;
import com.zalnolia.enjoy.http.models.CarOneDataResponse;
import com.zalnolia.enjoy.http.models.entity.AddressLibInfo;
import com.zalnolia.enjoy.http.models.entity.CarOneData;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 地址库
 * 
 */
public class AddressLibAdapter extends BaseAdapter {

	/**
	 * Public and swapped by setList. getCount and getView read it directly, so after a swap the
	 * adapter must be notified before the list shows new rows.
	 */
	public List<AddressLibInfo> list;
	/**
	 * Starts as an empty CarOneData and is replaced by the response data when message 2 arrives.
	 */
	private CarOneData data=new CarOneData();
	/**
	 * Both response fields are written by worker threads and then read on the handler's thread
	 * once the message is delivered.
	 */
	private CarOneDataResponse resp;
	private AddressDelResponse resps;

	public Context context;

	public AddressLibAdapter(Context context,List<AddressLibInfo> list) {
		this.context = context;
		this.list = list;
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is simply the position.
		return arg0;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_address_lib, null);
			holder.send_name = (TextView) convertView.findViewById(R.id.send_name);
			holder.send_phone = (TextView) convertView.findViewById(R.id.send_phone);
			holder.send_address = (TextView) convertView.findViewById(R.id.send_address);
			holder.tv_change = (TextView) convertView.findViewById(R.id.tv_change);
			holder.tv_remove = (TextView) convertView.findViewById(R.id.tv_remove);
			holder.cb_selector = (CheckBox) convertView.findViewById(R.id.cb_selector);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();

		}
		// The listeners are reattached on every bind, so a recycled row acts on this position's
		// address; the variable is final so the anonymous listeners can capture it.
		final AddressLibInfo addressInfo = list.get(position);
		holder.send_name.setText("姓名：" + addressInfo.getConsignee());
		holder.send_phone.setText("电话：" + addressInfo.getPhone());
		holder.send_address.setText("地址：" + addressInfo.getAddress_info());
		holder.tv_change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The extras carry the id, consignee, phone, address and address_info, including
				// the address field that the row itself does not display.
				Intent intent=new Intent(context,ChangeSendAddressActivity.class);
				Bundle bundle=new Bundle();
				bundle.putLong("id", addressInfo.getId());
				bundle.putString("consignee", addressInfo.getConsignee());
				bundle.putString("phone", addressInfo.getPhone());
				bundle.putString("address", addressInfo.getAddress());
				bundle.putString("address_info", addressInfo.getAddress_info());
				intent.putExtras(bundle);
				// The edit screen is started, and the host activity is then finished so it leaves
				// the back stack.
				context.startActivity(intent);
				((Activity) context).finish();
			}
		});
		holder.tv_remove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("地址信息");
				builder.setMessage("确认删除此条地址信息吗?");
				// The button set as negative carries the 确认 label and performs the delete; the
				// positive one, labelled 取消, only dismisses the dialog.
				builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
					@Override	
					public void onClick(DialogInterface dialog, int which) {
						// The delete request is asynchronous, and the row is removed locally right
						// away. Messages 3 and 4 do nothing, so a failed request leaves the row
						// gone from the screen.
						removeAddressInfo(addressInfo.getId());
						// Uses the position captured at bind time and calls the index-based
						// remove.
						list.remove(position);
						// The refresh goes through the static adapter on MineAddressLibActivity,
						// not through this instance.
						MineAddressLibActivity.adapter.notifyDataSetChanged();
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
		
		holder.cb_selector.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only four text fields are copied. The id goes to the order separately as a
				// String, so an id of 42 becomes "42".
				SendAddressInfo info = new SendAddressInfo();
				info.setConsignee(addressInfo.getConsignee());
				info.setPhone(addressInfo.getPhone());
				info.setAddress(addressInfo.getAddress());
				info.setAddress_info(addressInfo.getAddress_info());
				
				// The shared application order holds the choice, so it outlives this activity once
				// it finishes.
				EnjoyApplication.app.order.setAddressId(Long.toString(addressInfo.getId()));
				EnjoyApplication.app.order.setSendAddressInfo(info);
				
				// The bundle is empty; AffirmOrderActivity gets the address through the shared
				// order, not through extras.
				Intent intent = new Intent(context, AffirmOrderActivity.class);
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);
				((Activity) context).setResult(200, intent);
				// The same intent is both set as result code 200 and started directly, and the
				// host then finishes.
				context.startActivity(intent);
				((Activity) context).finish();
			}
		});
		
		return convertView;
	}

	class Holder {

		TextView send_name;
		TextView send_phone;
		TextView send_address;
		TextView tv_change;
		TextView tv_remove;
		CheckBox cb_selector;
		Button bt_selector;
	}

	/**
	 * Only replaces the reference and does not notify, so the caller must refresh the view.
	 */
	public void setList(List<AddressLibInfo> list) {
		this.list = list;
	}
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
	 * handleMessage runs there and not on the worker threads.
	 */
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 1, 3 and 4 are no-ops. Code 5 from a delete has no case either, so it falls
			// through the switch with no effect.
			case 1:
				break;
			case 2:
				// Thirteen fields are copied from the response data into a fresh CarInfo, which is
				// then set on the shared order. img is not copied, so it stays null.
				data = resp.getData();
				CarInfo info=new CarInfo();
				info.setCar_number(data.getCar_number());
				info.setCar_price(data.getCar_price());
				info.setCity(data.getCity());
				info.setEngine_number(data.getEngine_number());
				info.setCode_number(data.getCode_number());
				info.setRecommended(data.getRecommended());
				info.setIfllegal(data.getIfllegal());
				info.setNonbusiness(data.getNonbusiness());
				info.setModels(data.getModels());
				info.setPaydate(data.getPaydate());
				info.setType(data.getType());
				info.setCar_name(data.getCar_name());
				info.setMotorcycletype(data.getMotorcycletype());
				EnjoyApplication.app.order.setCarInfo(info);
				break;
			case 3:
				break;
			case 4:
				break;
			}
		}

	};
	
	/**
	 * Posts 1 first, then calls /Secure/setUserVehicleOneData with the current username, the
	 * vehicle id and app "android". It posts 2 when the result code is 1, and 3 otherwise.
	 */
	private void getCarsInfo(final long id) {

		new Thread() {

			@Override
			public void run() {
				// Separate Message objects are used for start and end, because a queued Message
				// cannot be sent a second time.
				Message mgsStart = new Message();
				mgsStart.what = 1; 
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {

					CarOneDataRequest req = new CarOneDataRequest();
					req.setMember_user(EnjoyApplication.username);
					req.setVehicle_id(id);
					resp = new CarOneDataResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Secure/setUserVehicleOneData", req, resp);
					// resp is replaced by the cast result object. If that object is of another
					// type, the ClassCastException is caught below and reported as 4.
					resp = (CarOneDataResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception, whether from the network or the cast, sends 4 before the
					// stack trace is printed.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();

	}

	
	
	
	
	
	
	
	
	/**
	 * Posts 1 first, then calls /Secure/delAddress with the address id and app "android". It posts
	 * 5 when the result code is 1, 3 for any other code, and 4 on an exception.
	 */
	private void removeAddressInfo(final long id) {

		new Thread() {

			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1; 
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {

					AddressDelRequest reqs = new AddressDelRequest();
					reqs.setId(id);
					resps = new AddressDelResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					reqs.setApp("android");
					gp.processing("/Secure/delAddress", reqs, resps);
					resps = (AddressDelResponse) resps.getResult();
					// 5: deleted; 2 would copy a car into the order
					if (resps.getCode() == 1) {
						mgsEnd.what = 5;
					} else {
						mgsEnd.what = 3;
					}
					// Whichever code was chosen above, exactly one end message is sent when no
					// exception occurs.
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();

	}
}
