/*
 * Lists the signed-in user's vehicles and offers a button to add one. onCreate builds the views
 * and binds the list adapter to an empty list, then getCarsInfo queries the gateway on a worker
 * thread. That thread reaches the UI only through myHandle. It sends 1 before the call and 2, 3 or
 * 4 after it; the handler shows or cancels one shared progress dialog and, on 2, hands the reply's
 * list to the adapter. The worker writes the resp field before it sends message 2, and the handler
 * reads resp only on that message.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.adapter.CarGabageAdapter;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarGarageRequest;
import com.zalnolia.enjoy.http.models.CarGarageResponse;
import com.zalnolia.enjoy.http.models.entity.CarGrageInfo;
import com.zalnolia.enjoy.http.models.entity.CarsInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理
 */
@SuppressLint("ResourceAsColor")
public class MineCarsActivity extends Activity implements View.OnClickListener {
    private ListView lv_car_info;
    private LinearLayout ll_car_info;
    private ImageView ib_arrow_back, ib_car, ib_home;
    private ProgressDialog pd;
    /**
     * Holds the unwrapped reply; it is only meaningful once message 2 has arrived.
     */
    private CarGarageResponse resp;
    /**
     * Starts empty so the adapter has a list before any reply; case 2 of myHandle replaces the
     * reference rather than filling this list.
     */
    private List<CarGrageInfo> data = new ArrayList<CarGrageInfo>();
    private Context context;

    private TextView tv_car_number;
    private TextView tv_car_city;
    private TextView tv_car_brand;
    private TextView tv_car_chexi;
    private TextView tv_car_jiaoqiangxian_time;
    private TextView tv_car_shangyexian_time;

    private TextView tv_car_chexing;
    private TextView tv_car_weizhang;
    private TextView tv_car_lipei;
    
    public static CarGabageAdapter adapter;
    TitleLayout  titleLayout ;
    static TextView tv_title_name ;
    TextView 		tv_title_left_vicinity ;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_mine_cars);
	context = this;
	initView();
	getCarsInfo();
    }

    private void initView() {
    	
    	
 		CloseActivityUtil.activityAllList.add(this);
    	CloseActivityUtil.activityList.add(this);
	((TextView) findViewById(R.id.tv_bule_title)).setText("我的车辆");
	ib_home = (ImageView) findViewById(R.id.ib_home);
	// INVISIBLE keeps the home icon's space in the bar while the car icon takes the visible slot
	// as the add action.
	ib_home.setVisibility(View.INVISIBLE);
	ib_car = (ImageView) findViewById(R.id.ib_car);
	ib_car.setVisibility(View.VISIBLE);
	ib_car.setOnClickListener(this);
	ib_arrow_back = (ImageView) findViewById(R.id.ib_arrow_back);
	ib_arrow_back.setOnClickListener(this);
	
	lv_car_info = (ListView) findViewById(R.id.lv_car_info);
	// The rows appear only after case 2 of myHandle passes the reply's list to this adapter.
	adapter = new CarGabageAdapter(this, data);
	lv_car_info.setAdapter(adapter);
    }

    private void getCarsInfo() {
	new Thread() {
	    @Override
	    public void run() {
		// Message 1 is queued before the blocking gateway call so the dialog is shown while the
		// call runs.
		Message mgsStart = new Message();
		mgsStart.what = 1;
		myHandle.sendMessage(mgsStart);
		Message mgsEnd = new Message();
		try {
		    CarGarageRequest req = new CarGarageRequest();
		    req.setMember_user(EnjoyApplication.username);
		    resp = new CarGarageResponse();
		    GatewayProcessor gp = new GatewayProcessorImpl();
		    req.setApp("android");
		    // processing fills resp in place; getResult then yields the typed reply, whose code 1
		    // leads to message 2 and any other code to message 3.
		    gp.processing("/Secure/setUserVehicle", req, resp);
		    resp = (CarGarageResponse) resp.getResult();
		    if (resp.getCode() == 1) {
			mgsEnd.what = 2;
		    } else {
			mgsEnd.what = 3;
		    }
		    myHandle.sendMessage(mgsEnd);
		} catch (Exception e) {
		    // Any exception, including a failed cast or a null reply, ends as message 4, so the
		    // dialog is still cancelled.
		    mgsEnd.what = 4;
		    myHandle.sendMessage(mgsEnd);
		    e.printStackTrace();
		}
	    }
	}.start();
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and may touch views the
     * worker thread cannot.
     */
    private Handler myHandle = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 1:
		if (pd == null) {
		    // The dialog is built on the first request and reshown on later ones.
		    pd = ProgressDialog.show(context, null, "正在加载中...");
		} else {
		    pd.show();
		}
		break;
	    case 2: {
		data = resp.getData();
		// A null list leaves the rows from before untouched, but the dialog is still cancelled
		// below.
		if (data != null) {
		    	adapter.setList(data);
			adapter.notifyDataSetChanged();
		}
		if (pd != null) {
		    pd.cancel();
		}
		break;
	    }
	    case 3: {
		if (pd != null) {
		    pd.cancel();
		}
		break;
	    }
	    case 4: {
		if (pd != null) {
		    pd.cancel();
		}
		break;
	    }
	    }
	}

	private View creatCarsItem(CarsInfo carsInfo) {
	    View view = View.inflate(context, R.layout.item_cars_info, null);
	    tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);
	    tv_car_city = (TextView) view.findViewById(R.id.tv_car_city);
	    tv_car_brand = (TextView) view.findViewById(R.id.tv_car_brand);
	    tv_car_chexi = (TextView) view.findViewById(R.id.tv_car_chexi);
	    tv_car_jiaoqiangxian_time = (TextView) view.findViewById(R.id.tv_car_jiaoqiangxian_time);
	    tv_car_shangyexian_time = (TextView) view.findViewById(R.id.tv_car_shangyexian_time);

	    tv_car_number.setText(carsInfo.getNumber());
	    
	    
	    tv_car_city.setText(carsInfo.getCity());
	    tv_car_brand.setText(carsInfo.getEngine());
	    tv_car_chexi.setText(carsInfo.getMoney() + "万元");
	    tv_car_jiaoqiangxian_time.setText(carsInfo.getStrong());
	    tv_car_shangyexian_time.setText(carsInfo.getBusiness());
	    return view;
	}
    };

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.ib_car: {
		// Clears the car held on the shared order first, so the next screen finds none set.
		EnjoyApplication.app.order.setCarInfo(null);
	    Intent intent = new Intent(this, InsureCarInforActivity.class);
	    startActivity(intent);
	    
	    break;
	}
	case R.id.ib_arrow_back: {
	    finish();
	    break;
	}
	}
    }
}
