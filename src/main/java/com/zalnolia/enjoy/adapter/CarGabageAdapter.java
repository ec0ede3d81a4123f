/*
 * Shows a user's saved cars as list rows and lets each row either start an insurance purchase or
 * delete the car. getView fills a recycled row from a CarGrageInfo. The buy button fetches the
 * car's full record on a worker thread, and the result reaches myHandle, which copies it into the
 * application's current order. The delete button asks for confirmation in a dialog, runs the
 * server delete on a worker thread and drops the row locally at once. The worker threads and the
 * handler share the resp and data fields, and each thread writes its response before posting the
 * message that reads it.
 */
package com.zalnolia.enjoy.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.activity.InsureCompanyActivity;
import com.zalnolia.enjoy.activity.MineCarsActivity;
import com.zalnolia.enjoy.activity.bean.CarInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarDataRemoveRequest;
import com.zalnolia.enjoy.http.models.CarDataRemoveResponse;
import com.zalnolia.enjoy.http.models.CarOneDataRequest;
import com.zalnolia.enjoy.http.models.CarOneDataResponse;
import com.zalnolia.enjoy.http.models.entity.CarGrageInfo;
import com.zalnolia.enjoy.http.models.entity.CarOneData;
import com.zalnolia.hangmao.R;

import java.util.List;

public class CarGabageAdapter extends BaseAdapter
{
	/**
	 * Used to inflate rows, build the delete dialog and start the insurance company activity.
	 */
	public Context context;
	/**
	 * Backing rows that getCount, getItem and getView index into directly, so it must not be null;
	 * setList only swaps the reference, so the caller has to call notifyDataSetChanged.
	 */
	public List<CarGrageInfo> list;
	public void setList(List<CarGrageInfo> list)
	{
		this.list = list;
	}

	/**
	 * Response of the last one-car fetch. The worker thread replaces it with the parsed result
	 * before posting message 2, and the handler then reads it on its own thread.
	 */
	private CarOneDataResponse resp ;
	/**
	 * Response of the last delete; only the delete thread writes and reads it, to choose the end
	 * message.
	 */
	private CarDataRemoveResponse resps ;
	/**
	 * Last fetched car record, replaced by the handler on each successful fetch.
	 */
	private CarOneData data = new CarOneData();
	
	public CarGabageAdapter(Context context, List<CarGrageInfo> list)
	{
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		// The position doubles as the id, so ids shift when a row is deleted.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder;
		// A new row is inflated and its child views are looked up once into a Holder kept as the
		// tag. Recycled rows reuse that Holder, so every value that differs per row must be set
		// again below on each call.
		if (convertView == null)
		{
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_already_have_car, null);
			holder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
			holder.tv_if_buy = (TextView) convertView.findViewById(R.id.tv_if_buy);
			holder.car_number = (TextView) convertView.findViewById(R.id.car_number);
			holder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.bt_buy = (Button) convertView.findViewById(R.id.bt_buy);
			holder.ib_remove = (ImageButton) convertView.findViewById(R.id.ib_remove);
			holder.iv_driving = (ImageView) convertView.findViewById(R.id.iv_driving) ;
		
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}
		
		final CarGrageInfo carGrage = list.get(position);
       
		holder.tv_car_name.setText(carGrage.getName());
		System.out.println(carGrage.getName());
		holder.car_number.setText(carGrage.getNumber());
		holder.tv_car_type.setText(carGrage.getMotorcycletype());
		holder.tv_address.setText(carGrage.getCity());
		// Appends the unit, so a money value of 12 shows as 12万元.
		holder.tv_price.setText(carGrage.getMoney()+"万元");
		holder.tv_date.setText(carGrage.getPaydate());
		
		// Loads the image at carGrage.getDriving() into the row asynchronously with the shared
		// pager options.
		ImageLoader.getInstance().displayImage(carGrage.getDriving(),holder.iv_driving,ImageLoaderOptions.pager_options);
		
		// 0 shows the not-bought label and a wired delete button; 1 shows the bought label and
		// hides the button, so bought cars cannot be deleted from this row. Any other value leaves
		// the label, visibility and listener as the recycled row had them.
		switch (carGrage.getIfwarranty())
		{
		case 0:
			holder.tv_if_buy.setText("未购买");
			holder.ib_remove.setVisibility(View.VISIBLE);
			holder.ib_remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("车辆信息");
					builder.setMessage("确认删除车辆" + carGrage.getName() + "的信息吗?");
					builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Starts the server delete in the background and, without waiting for
							// its result, removes the row at the position captured when this row
							// was bound, then refreshes through MineCarsActivity's static adapter.
							removeCarsInfo(carGrage.getId());
							
							list.remove(position);
							MineCarsActivity.adapter.notifyDataSetChanged();
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("取消",new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
			break;
		case 1:
			holder.tv_if_buy.setText("已购买");
			holder.ib_remove.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		holder.bt_buy.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The fetch runs in the background while the insurance company screen opens at
				// once, so the order's car info is set only when message 2 reaches the handler,
				// which may be after that screen has started.
				getCarsInfo(carGrage.getId());
				Intent intent = new Intent(context, InsureCompanyActivity.class);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	// 消息: 1 开始, 2 成功, 3 失败, 4 异常; 成功时把车辆信息存入当前订单
	private Handler myHandle = new Handler()
	{
		// Runs on the looper of the thread that created the adapter. Only message 2 has an effect;
		// every other code falls to default and changes nothing.
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 2: {
				// Copies the thirteen fields of the fetched record into a new CarInfo and passes
				// it to the application order's setCarInfo.
				data = resp.getData();  
               CarInfo carInfo = new CarInfo();
   			   carInfo.setCar_number(data.getCar_number());
   			   carInfo.setCar_price(data.getCar_price());
   			   carInfo.setCity(data.getCity());
   			   carInfo.setEngine_number(data.getEngine_number());
   			   carInfo.setCode_number(data.getCode_number());
   			   carInfo.setRecommended(data.getRecommended());
   			   carInfo.setIfllegal(data.getIfllegal());
   			   carInfo.setNonbusiness(data.getNonbusiness());
   			   carInfo.setModels(data.getModels());
   			   carInfo.setPaydate(data.getPaydate());
   			   carInfo.setType(data.getType());
   			   carInfo.setCar_name(data.getCar_name());
   			   carInfo.setMotorcycletype(data.getMotorcycletype());
   		   	   EnjoyApplication.app.order.setCarInfo(carInfo)   ;
			} 
			break;
				
			default:
				break;
			}

		}
	};

	/**
	 * Asks the server for one vehicle of the logged-in user by id on a new thread. It posts 1 at
	 * the start, then 2 on result code 1, 3 on any other code, or 4 if building, sending or
	 * parsing throws.
	 */
	private void getCarsInfo(final long id)
	{
		new Thread()
		{
			public void run()
			{
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
		
				Message mgsEnd = new Message();
				try
				{
					CarOneDataRequest req = new CarOneDataRequest();
					req.setMember_user(EnjoyApplication.username);
					req.setVehicle_id(id);
					resp = new CarOneDataResponse() ;
					GatewayProcessor gp = new GatewayProcessorImpl();

					req.setApp("android");
					gp.processing("/Secure/setUserVehicleOneData", req, resp);
					// The processor fills resp, and its getResult holds the parsed reply; that
					// reply replaces the field so the handler can read its data after message 2.
					resp = (CarOneDataResponse) resp.getResult()  ;
					if(resp.getCode() == 1){
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				}
				catch(Exception e){
		    		mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
		    		e.printStackTrace();
		    	}
			}
		}.start();
		
	
	}
	
	/**
	 * Deletes one car by id on the server and sends 1, then 5 (deleted), 3 or 4. Its success is not
	 * 2, which loads the bought car into the order.
	 */
	private void removeCarsInfo(final long id)
	{
		new Thread()
		{
			public void run()
			{
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
		
				// The end message is shared by the normal path and the exception path and is sent
				// with 5, 3 or 4 after the start message.
				Message mgsEnd = new Message();
				try
				{
					// Unlike the fetch, the delete request carries only the vehicle id and the app
					// tag, not the username.
					CarDataRemoveRequest reqs = new CarDataRemoveRequest();
					reqs.setVehicle_id(id);
					resps = new CarDataRemoveResponse() ;
					GatewayProcessor gp = new GatewayProcessorImpl();

					reqs.setApp("android");
					gp.processing("/Secure/delUserVehicle", reqs, resps);
					resps = (CarDataRemoveResponse) resps.getResult()  ;
					if(resps.getCode() == 1){
						mgsEnd.what = 5;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				}
				catch(Exception e){
		    		mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
		    		e.printStackTrace();
		    	}
			}
		}.start();
		
	}	
	
	
	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated.
	 */
	class Holder
	{
		TextView tv_car_name;

		TextView tv_if_buy;

		TextView car_number;

		TextView tv_car_type;

		TextView tv_address;

		TextView tv_price;

		TextView tv_date;

		Button bt_buy;

		ImageButton ib_remove;
		
		ImageView iv_driving;
	}
}
