/*
 * Collects a table reservation (party size, time, name, phone, sex) for the venue whose id arrives
 * in the intent and submits it to the gateway on a worker thread. onCreate wires both title bars
 * and reads the id, then initView binds the fields and click handlers. Tapping the time row opens
 * a bottom dialog of six wheels seeded with the current date and time, and each finished scroll
 * rewrites the time text. The submit button requires every field to be non-empty, then
 * referReservationInfo posts the request and the Handler turns the result code into a toast,
 * finishing the activity on success.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.datepicker.ArrayWheelAdapter;
import com.zalnolia.enjoy.datepicker.NumericWheelAdapter;
import com.zalnolia.enjoy.datepicker.OnWheelScrollListener;
import com.zalnolia.enjoy.datepicker.WheelView;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ReferReservationInfoRequest;
import com.zalnolia.enjoy.http.models.ReferReservationInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.Calendar;

/**
 * 
  * @ClassName: OnlineReservationActivity
  * @Description: 在线订座
  *
 */
public class OnlineReservationActivity extends Activity implements View.OnClickListener {

	private EditText et_pople,et_phone,et_name;//人数 , 电话，姓名
	private TextView et_time;//时间
	private Button reservation_online;//订座
	private RadioGroup rg_sex;//性别
	private RadioButton cb_women,cb_man;//女,男
	private RelativeLayout ll_2;//选择时间
	TitleLayout titleLayout;
	/**
	 * Static, so every instance shares this one reference, set to the title view of whichever
	 * instance ran onCreate last.
	 */
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	/**
	 * Written by the worker thread after the gateway call and read by the handler's code-3 branch
	 * to show the server message.
	 */
	private ReferReservationInfoResponse resp;
	/**
	 * Venue id from the intent's "id" extra; 0 when the extra is absent.
	 */
	private long id;
	/**
	 * The dateContent view; its width becomes the width of the date dialog.
	 */
	private View view =null;
	/**
	 * The open picker dialog, dismissed by bt_sure1; replaced each time the time row is tapped.
	 */
	private AlertDialog dialog;
	
	/**
	 * Picker seed values, overwritten with the current time before every dialog opens. mMonth is
	 * 0-based like Calendar.MONTH.
	 */
	private int mYear =1996; 
	private int mMonth =0;  
	private int mDay =1; 
	private int mHour =1; 
	private int mMinute =1;
	private WheelView year; 
	private WheelView month; 
	private WheelView day; 
	private WheelView time; 
	private WheelView hour; 
	private WheelView minute; 
	/**
	 * Sex sent with the request; starts as 男 to match the radio group's initial cb_man check.
	 */
	private String SEX = "男";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_reservation);	
		CloseActivityUtil.activityAllList.add(OnlineReservationActivity.this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name=(TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
			new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						finish();
					}
				}));
		tv_title_name.setText("在线订座");
		TextView textview=(TextView) findViewById(R.id.tv_bule_title);
		textview.setText("在线订座");
		ImageButton home = (ImageButton) findViewById(R.id.ib_home);
		home.setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Read before initView, so the id is set by the time the submit button can be tapped.
		id =getIntent().getLongExtra("id", 0);
		initView();
	}
	
  /**
  * 
   * @Title: referReservationInfo
   * @Description: 提交订座信息
   */
  private void referReservationInfo(long id,int num,String time,String name,String tel,String sex){
    	// Runs the gateway call off the UI thread and reports back through myHandle: 1 when
    	// started, 2 when the server code is 1, 3 for any other code, 4 when an exception is
    	// thrown. 1 is not acted on.
    	new Thread(){
    		public void run() {
    			Message mgsStart = new Message();
				mgsStart.what=1;
				myHandle.sendMessage(mgsStart);		
				Message mgsEnd = new Message();		
				       
    			try{	
					ReferReservationInfoRequest req = new ReferReservationInfoRequest();
					// Assigned to the field, not a local, so the handler can read getMsg from it
					// for code 3.
					resp = new ReferReservationInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					
					req.setId(id);
					req.setNumber(num);
					req.setTimes(time);
					req.setSex(sex);
					req.setTel(tel);
					req.setName(name);
					
					
					// The gateway fills resp, and getResult then yields the parsed response, which
					// replaces the field.
					gp.processing("/"+"PreferentialStage"+"/"+"Reservationadd", req, resp);			
					 resp = (ReferReservationInfoResponse) resp.getResult();
					if(resp.getCode()==1){//请求正确
						mgsEnd.what=2;	
					}else{//错误
						mgsEnd.what=3;
					}
					myHandle.sendMessage(mgsEnd);
				}catch (Exception e) {							
					mgsEnd.what=4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}	
    		};
			
    	}.start();
    	
    }
   
    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread even
     * though the worker thread sends the messages.
     */
    private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				//方法执行成功
				Toast.makeText(OnlineReservationActivity.this, "订桌成功",Toast.LENGTH_LONG).show();
				finish();
				break;
			case 3:
				Toast.makeText(OnlineReservationActivity.this, resp.getMsg(),Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(OnlineReservationActivity.this, "联网失败",Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		};
	};
	/**
	 * 
	  * @Title: initView
	  * @Description: 初始化控件
	 */
	 private void initView(){
		 view =findViewById(R.id.dateContent);
		 et_pople =(EditText) findViewById(R.id.et_pople);//人数
		 et_time=(TextView) findViewById(R.id.et_time);//时间
		 et_phone = (EditText) findViewById(R.id.et_phone);//电话
		 et_name=(EditText) findViewById(R.id.et_name);//姓名
		 ll_2=(RelativeLayout) findViewById(R.id.ll_2);//选择时间
		 cb_women=(RadioButton) findViewById(R.id.cb_women);//女
		 cb_man = (RadioButton) findViewById(R.id.cb_man);//男
		 et_phone.setText(EnjoyApplication.username);
		 rg_sex = (RadioGroup) findViewById(R.id.rg_sex);//性别
		// Checked before the listener is attached, so the listener does not run for it; SEX
		// already holds the matching 男.
		rg_sex.check(R.id.cb_man);
		rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.cb_women:
					// 选中女性
					SEX="女";
					break;
				case R.id.cb_man:
					// 选中男性
					SEX="男";
					break;
				default:
					break;
				}
			}
		});
		 
		 reservation_online=(Button) findViewById(R.id.reservation_online);//立即预约
		 reservation_online.setOnClickListener(this);
		 ll_2.setOnClickListener(this);
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// bt_sure1 lives in the dialog layout; the activity was set as its click listener when the
		// dialog opened.
		case R.id.bt_sure1:
			dialog.dismiss();
			break;
		case R.id.reservation_online://立即预约
			String num =null;
			try{
				num = et_pople.getText().toString().trim();//人数
			}catch(Exception e1){
				e1.printStackTrace();
				}
			// number stays 0 when num is empty or not an integer, for example "abc".
			int number=0;
			try{
				number =Integer.parseInt(num);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			String time = et_time.getText().toString().trim();//时间
			String name =et_name.getText().toString().trim();//姓名
			String tel = et_phone.getText().toString().trim();//电话
			String sex = SEX;						
			// All five strings must be non-empty; sex is always 男 or 女 here, so it never fails
			// this check.
			if (!TextUtils.isEmpty(num)&&!TextUtils.isEmpty(time)&&!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(tel)&&!TextUtils.isEmpty(sex)) {
				referReservationInfo(id, number, time, name, tel, sex);
			}else {
				ToastUtil.show(OnlineReservationActivity.this, "请填写完整信息！");
			}	
			break;
		case R.id.ll_2://选择时间
			
			// Seeds the picker from the current time each time it opens.
			Calendar c = Calendar.getInstance();
	        
	        mYear = c.get(Calendar.YEAR); // 获取当前年份
	        mMonth = c.get(Calendar.MONTH);// 获取当前月份
	        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
	        mHour= c.get(Calendar.HOUR_OF_DAY);
	        mMinute = c.get(Calendar.MINUTE);
			
			// The dialog is shown first and its window content replaced afterwards with the wheel
			// layout, so the AlertDialog's own content does not overwrite it.
			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = view.getWidth();
			dialog.getWindow().setAttributes(params);
			Window window = dialog.getWindow();
			window.setContentView(R.layout.wheel_date_picker);
			Button bt_sure1 = (Button) window.findViewById(R.id.bt_sure1);
			bt_sure1.setOnClickListener(this);
			getDataPick(window);
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.date_style); // 添加动画
			break;
		}
	}
	
	/**
	 * Builds each wheel's adapter and listener on the dialog window, then selects the seeded
	 * values. Each wheel index is the value minus the adapter's start value.
	 */
	private void getDataPick(Window window) {
		Calendar c = Calendar.getInstance();
		int norYear = c.get(Calendar.YEAR);
        int curYear = mYear;
        // Converts the 0-based Calendar month to the 1–12 shown on the month wheel.
        int curMonth = mMonth+1;
        int curDate = mDay;
        int curHour = mHour;
        int curMinute = mMinute;
        
        year = (WheelView) window.findViewById(R.id.year);
		// Years run from 2015 to next year, for example 2015..2025 when the current year is 2024,
		// so the year index is year − 2015.
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, 2015, norYear + 1);
		yearAdapter.setLabel("年");
		year.setViewAdapter(yearAdapter);
		year.setCyclic(false);
		year.addScrollingListener(scrollListener);

		month = (WheelView) window.findViewById(R.id.month);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
		monthAdapter.setLabel("月");
		month.setViewAdapter(monthAdapter);
		month.setCyclic(true);
		month.addScrollingListener(scrollListener);

		day = (WheelView) window.findViewById(R.id.day);
		// The day range is set from the year and month the picker opens with, and again when the
		// year or month wheel is scrolled.
		initDay(curYear, curMonth);
		day.setCyclic(true);
		day.addScrollingListener(scrollListener);
		
		time = (WheelView) window.findViewById(R.id.time);
		String times[] = new String[]{"上午","下午"};
		ArrayWheelAdapter<String> arrayWheelAdapter =  new ArrayWheelAdapter<String>(this, times);
		time.setViewAdapter(arrayWheelAdapter);
		time.setCyclic(false);
		time.addScrollingListener(scrollListener);

		hour = (WheelView) window.findViewById(R.id.min);
		// The hour wheel starts at 0, so an hour h sits at index h. The minute wheel below
		// follows the same offset.
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
		hourAdapter.setLabel("时");
		hour.setViewAdapter(hourAdapter);
		hour.setCyclic(true);
		hour.addScrollingListener(scrollListener);

		minute = (WheelView) window.findViewById(R.id.sec);
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
		minuteAdapter.setLabel("分");
		minute.setViewAdapter(minuteAdapter);
		minute.setCyclic(true);
		minute.addScrollingListener(scrollListener);

		// Each wheel shows seven rows.
		year.setVisibleItems(7);
		month.setVisibleItems(7);
		day.setVisibleItems(7);
		time.setVisibleItems(7);
		hour.setVisibleItems(7);
		minute.setVisibleItems(7);
		//设置选中值
		year.setCurrentItem(curYear - 2015);
		month.setCurrentItem(curMonth - 1);
		day.setCurrentItem(curDate - 1);
		hour.setCurrentItem(curHour);
		minute.setCurrentItem(curMinute);
		
	}

	/**
	 * Returns the number of days in a 1-based month, treating any year divisible by 4 as a leap
	 * year: getDay(2016, 2) is 29, getDay(2015, 2) is 28, getDay(2015, 4) is 30.
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean leapYear = false;
		switch (year % 4) {
		case 0:
			leapYear = true;
			break;
		default:
			leapYear = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = leapYear ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}
	
	private void initDay(int year, int month) {
		// Days run from 1, so day d sits at index d − 1 on the day wheel.
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, 1, getDay(year, month), "%02d");
		numericWheelAdapter.setLabel("日");
		day.setViewAdapter(numericWheelAdapter);
	}
	
	/**
	 * One listener shared by all six wheels; only the end of a scroll is acted on.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {    
			
			// Adds each wheel's start value back to its index (0 for the hour and minute). The
			// text is unpadded with two spaces before the time, for example "2016-3-5  9:7".
			int n_year = year.getCurrentItem() + 2015;//年
			int n_month = month.getCurrentItem() + 1;//月
			// A changed year or month gives the day wheel that month's days.
			if (wheel == year || wheel == month) {
				initDay(n_year, n_month);
				// Keeps the selected day inside the new month: day 31 (index 30) moved to April,
				// which has 30 days, becomes index 29, day 30.
				day.setCurrentItem(Math.min(day.getCurrentItem(), getDay(n_year, n_month) - 1));
			}

			int n_day = day.getCurrentItem() + 1;//日
			int n_hour = hour.getCurrentItem();
			int n_minute = minute.getCurrentItem();
			System.out.println("YYYYYYYYYYY"+n_year+"MMMMMMMMM"+n_month+"DDDDDDDDDDD"+n_day);
			et_time.setText(new StringBuilder().append(n_year).append("-").append(n_month)
					.append("-").append(n_day).append("  ").append(n_hour).append(":").append(n_minute).toString());
		}
	};	
	
}
