/*
 * Collects a vehicle's details for an insurance order on one form, stores them on the shared
 * application order and posts them to a gateway. initView finds the views and keeps each
 * radio-group and toggle choice in an int field, and initData refills the form when the order
 * already holds car info. Tapping the start-check button copies every field into String fields,
 * checks for blanks and for a chosen licence image, then calls addCarInfo before saveCarInfo.
 * saveCarInfo sends the request on a background thread and reports progress and outcome to
 * myHandle by message code, which shows a progress dialog and toasts and opens the next screen.
 * The plate prefix, city and registration date are picked from dialogs rather than typed.
 */
package com.zalnolia.enjoy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.activity.bean.CarInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.datepicker.NumericWheelAdapter;
import com.zalnolia.enjoy.datepicker.OnWheelScrollListener;
import com.zalnolia.enjoy.datepicker.WheelView;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarDataInsertRequest;
import com.zalnolia.enjoy.http.models.CarDataInsertResponse;
import com.zalnolia.enjoy.popupbutton.PopupButton;
import com.zalnolia.enjoy.util.ByteToBitmapUtil;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.Img;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.ToggleButton;
import com.zalnolia.hangmao.R;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public class InsureCarInforActivity extends BaseActivity {

	private PreferceHelper sp = null;
	private View v = null;
	private TextView tv_bule_title;
	private EditText et_car_number;
	private PopupButton car_number1;
	private PopupButton car_number2;
	private String car_number;
	private String number_two;

	private String number_first;
	private EditText et_engine_number;
	private EditText et_code_number;
	private EditText et_recommended_number;
	private EditText et_city;
	private String city;
	private EditText et_car_price;
	private TextView carnumber_first;
	private TextView carnumber_two;
	private String carName;
	private String motorcycletype;

	private TextView car_name;
	private TextView car_motorcycletype;
	private TextView tv_car_paydate;
	private ImageView iv_image;
	private Img img;

	private RadioGroup rg_nonbusiness;
	private RadioGroup rg_models;
	private RadioGroup rg_type;
	/**
	 * Tracks the toggle button: 1 while it is on, 2 while it is off; it is sent as is in both the
	 * stored car info and the request.
	 */
	private int ifllegal = 1;
	private LayoutInflater inflater;
	private ToggleButton toggleButton;
	private RelativeLayout rl_paydate;
	private TextView tv_city;
	/**
	 * Set by the rg_nonbusiness listener: 1, 2 or 3 for rb_person, rb_company and rb_agency,
	 * starting at 1.
	 */
	private int nonbusiness = 1;
	/**
	 * Set by the rg_models listener: 1, 2 or 3 for rb_models_six, rb_models_sixtonine and
	 * rb_models_ten, starting at 1.
	 */
	private int models = 1;
	/**
	 * Set by the rg_type listener: 2 for rb_type_homemade (the starting value) and 1 for
	 * rb_type_import.
	 */
	private int type = 2;
	private String engine_number;
	private String code_number;
	private String paydateDate;
	private String car_price;
	private String recommended;
	private AlertDialog dialog;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Date the picker opens on; mMonth is zero-based like Calendar.MONTH, and all three are
	 * overwritten with today's date each time the date row is tapped.
	 */
	private int mYear = 1996;
	private int mMonth = 0;
	private int mDay = 1;
	/**
	 * Holds whatever img.onActivityResult returns after the album or camera screen comes back.
	 */
	private String uri;
	private ProgressDialog pd;
	/**
	 * Written by the worker thread in saveCarInfo and read on the handler's thread in case 3, so
	 * it must be assigned before message 3 is sent.
	 */
	private CarDataInsertResponse resp;
	/**
	 * Message codes from saveCarInfo: 1 shows the progress dialog, 2 means the server accepted the
	 * car, 3 means it answered with another code, and 4 means the request threw; every code after
	 * 1 closes the dialog if it exists.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog is created on the first save and only shown again on later saves, so
				// pd is reused across attempts.
				if (pd == null) {
					pd = ProgressDialog.show(InsureCarInforActivity.this, null,
							"正在保存车辆信息");
				} else {
					pd.show();
				}
				break;
			case 2:
				ToastUtil.show(InsureCarInforActivity.this, "添加车辆成功");
				if (pd != null) {
					pd.cancel();
				}
				startActivity(new Intent(InsureCarInforActivity.this,
						InsureCompanyActivity.class));
				break;
			case 3:
				// Code 2 only toasts a write failure; code 3 means the car already exists and
				// sends the user to MineCarsActivity; any other code just closes the dialog.
				if (resp.getCode() == 2) {
					ToastUtil.show(InsureCarInforActivity.this, "写入数据失败");
				} else if (resp.getCode() == 3) {
					Toast.makeText(InsureCarInforActivity.this, "已有车辆", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(InsureCarInforActivity.this,
							MineCarsActivity.class));
				}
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
	public int getLayoutResID() {
		return R.layout.activity_car_info;
	}

	@Override
	public void initView() {

		// Registers this screen in both static lists of CloseActivityUtil so it is included when
		// those lists are used.
		CloseActivityUtil.activityList.add(this);
		CloseActivityUtil.activityAllList.add(this);

		inflater = LayoutInflater.from(InsureCarInforActivity.this);
		img = new Img(InsureCarInforActivity.this);

		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("车辆信息");

		carnumber_first = (TextView) findView(R.id.tv_carnumber_first);
		carnumber_two = (TextView) findView(R.id.tv_carnumber_two);
		iv_image = (ImageView) findView(R.id.iv_image);
		toggleButton = (ToggleButton) findView(R.id.toggleButton);

		rl_paydate = (RelativeLayout) findView(R.id.rl_paydate);

		tv_city = (TextView) findView(R.id.tv_city);
		car_name = (TextView) findView(R.id.et_car_name);
		car_motorcycletype = (TextView) findView(R.id.et_car_motorcycletype);
		et_car_number = (EditText) findView(R.id.et_car_number);
		et_engine_number = (EditText) findView(R.id.et_engine_number);
		et_code_number = (EditText) findView(R.id.et_code_number);
		et_car_price = (EditText) findView(R.id.et_car_price);
		et_recommended_number = (EditText) findView(R.id.et_recommended_number);

		// The shared focus listener casts its view to EditText, so every view given it must be an
		// EditText in the layout, including the two held as TextView.
		car_name.setOnFocusChangeListener(mOnFocusChangeListener);
		car_motorcycletype.setOnFocusChangeListener(mOnFocusChangeListener);
		et_car_number.setOnFocusChangeListener(mOnFocusChangeListener);
		et_engine_number.setOnFocusChangeListener(mOnFocusChangeListener);
		et_code_number.setOnFocusChangeListener(mOnFocusChangeListener);
		et_car_price.setOnFocusChangeListener(mOnFocusChangeListener);
		et_recommended_number.setOnFocusChangeListener(mOnFocusChangeListener);

		tv_car_paydate = (TextView) findView(R.id.tv_car_paydate); // 上牌时间

		rg_nonbusiness = (RadioGroup) findView(R.id.rg_nonbusiness); // 非营业
		rg_models = (RadioGroup) findView(R.id.rg_models); // 6,6-9,10
		rg_type = (RadioGroup) findView(R.id.rg_type); // 国产或进口

		rg_nonbusiness.getCheckedRadioButtonId();
		rg_models.getCheckedRadioButtonId();
		rg_type.getCheckedRadioButtonId();
		iv_image = (ImageView) findView(R.id.iv_image);
		toggleButton = (ToggleButton) findView(R.id.toggleButton);

		// Each radio-group listener maps the checked button id to a numeric code; an id that
		// matches no case leaves the previous code in place.
		rg_nonbusiness
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_person:
							nonbusiness = 1;
							break;
						case R.id.rb_company:
							nonbusiness = 2;
							break;
						case R.id.rb_agency:
							nonbusiness = 3;
							break;
						default:
							break;
						}
					}
				});

		rg_models.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_models_six:
					models = 1;
					break;
				case R.id.rb_models_sixtonine:
					models = 2;
					break;
				case R.id.rb_models_ten:
					models = 3;
					break;
				default:
					break;
				}
			}
		});

		rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_type_homemade:
					type = 2;
					break;
				case R.id.rb_type_import:
					type = 1;
					break;
				}
			}
		});

		// The toggle's state decides ifllegal and the switch background: on gives 1 with the yes
		// background, off gives 2 with the no background.
		toggleButton
				.setOnStateUpdateListener(new ToggleButton.OnStateUpdateListener() {
					@Override
					public void onStateUpdate(boolean state) {
						if (state) {
							toggleButton
									.setSwitchBackgroundResource(R.drawable.switch_background_yes);
							ifllegal = 1;
						} else {
							ifllegal = 2;
							toggleButton
									.setSwitchBackgroundResource(R.drawable.switch_background_no);
							toggleButton
									.setSwitchBackgroundResource(R.drawable.switch_background_no);
						}
					}
				});

	}

	/** 获得焦点时清空提示文字，失去焦点时恢复 */
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The hint is parked in the view's tag while focused and restored from it on blur, so
			// getHint must be non-null when focus is gained and a view must gain focus before it
			// loses it, because the tag is set only on gain.
			EditText textView = (EditText) v;
			String hint;
			if (hasFocus) {
				hint = textView.getHint().toString();
				textView.setTag(hint);
				textView.setHint("");
			} else {
				hint = textView.getTag().toString();
				textView.setHint(hint);
			}
		}
	};

	@Override
	public void initListener() {
		// Each registered view reports to this activity's onClick, which switches on the view id.
		iv_image.setOnClickListener(this);
		rl_paydate.setOnClickListener(this);

		carnumber_first.setOnClickListener(this);
		carnumber_two.setOnClickListener(this);

		tv_city.setOnClickListener(this);

	}

	@Override
	public void initData() {
		// With no order the form keeps its layout defaults; with an order but no car info nothing
		// is filled either.
		if (EnjoyApplication.app.order == null) {
			return;
		}
		if (EnjoyApplication.app.order.getCarInfo() != null) {
			// The stored number must be at least two characters long. Its first two characters
			// fill the two prefix pickers, and the text from index 2 onward fills the number box.
			carnumber_first.setText(EnjoyApplication.app.order.getCarInfo()
					.getCar_number().substring(0, 1));
			carnumber_two.setText(EnjoyApplication.app.order.getCarInfo()
					.getCar_number().substring(1, 2));
			tv_city.setText(EnjoyApplication.app.order.getCarInfo().getCity());
			car_name.setText(EnjoyApplication.app.order.getCarInfo()
					.getCar_name());
			car_motorcycletype.setText(EnjoyApplication.app.order.getCarInfo()
					.getMotorcycletype());
			// This reverses the concatenation in addCarInfo: a stored number such as 京A12345 gives
			// 京 and A for the two pickers and 12345 for this box.
			et_car_number.setText(EnjoyApplication.app.order.getCarInfo()
					.getCar_number().substring(2));
			et_engine_number.setText(EnjoyApplication.app.order.getCarInfo()
					.getEngine_number());
			et_code_number.setText(EnjoyApplication.app.order.getCarInfo()
					.getCode_number());
			et_car_price.setText(EnjoyApplication.app.order.getCarInfo()
					.getCar_price());
			tv_car_paydate.setText(EnjoyApplication.app.order.getCarInfo()
					.getPaydate());
			if (EnjoyApplication.app.order.getCarInfo().getRecommended() != null) {
				et_recommended_number.setText(EnjoyApplication.app.order
						.getCarInfo().getRecommended());
			}

			// =================从车辆信息中取出保存的值后，判断选中的item项========================
			nonbusiness = EnjoyApplication.app.order.getCarInfo()
					.getNonbusiness();
			// The stored codes replace the defaults before the radio buttons and toggle are set
			// from them below.
			models = EnjoyApplication.app.order.getCarInfo().getModels();
			type = EnjoyApplication.app.order.getCarInfo().getType();
			ifllegal = EnjoyApplication.app.order.getCarInfo().getIfllegal();

			// Checking a button fires the group's listener, which writes back the same code; a
			// stored value outside the listed cases leaves the layout's own selection while the
			// field keeps that value.
			switch (nonbusiness) {
			case 1:
				nonbusiness = 1;
				rg_nonbusiness.check(R.id.rb_person);
				break;
			case 2:
				nonbusiness = 2;
				rg_nonbusiness.check(R.id.rb_company);
				break;
			case 3:
				nonbusiness = 3;
				rg_nonbusiness.check(R.id.rb_agency);
				break;
			}
			switch (models) {
			case 1:
				rg_models.check(R.id.rb_models_six);

				break;
			case 2:
				rg_models.check(R.id.rb_models_sixtonine);

				break;
			case 3:
				rg_models.check(R.id.rb_models_ten);

				break;
			}
			switch (type) {
			case 1:
				rg_type.check(R.id.rb_type_import);
				break;
			case 2:
				rg_type.check(R.id.rb_type_homemade);
				break;
			}
			switch (ifllegal) {
			// 1 对应开关打开，2 对应开关关闭
			case 1:
				toggleButton.setToggleState(true);
				break;
			case 2:
				toggleButton.setToggleState(false);
				break;
			}
			// The bytes are the PNG written by addCarInfo, turned back into a bitmap for the
			// licence image.
			Bitmap bitmap = ByteToBitmapUtil.getBitmapFromByte(EnjoyApplication.app.order.getCarInfo().getImg());		
			iv_image.setImageBitmap(bitmap);
		}
	}

	// ==================赋值start==================
	private void addCarInfo() {
		// The licence image is taken from the view's drawing cache, so it is the picture as
		// displayed in the view, then PNG-compressed into bytes; PNG ignores the quality argument
		// of 100.
		iv_image.setDrawingCacheEnabled(true);
		Bitmap bit = Bitmap.createBitmap(iv_image.getDrawingCache());
		CarInfo carInfo = new CarInfo();
		// The plate is the two picker texts followed by the typed remainder, for example 京 + A +
		// 12345.
		carInfo.setCar_number(number_first + number_two + car_number);
		carInfo.setCar_price(car_price);
		carInfo.setCity(city);
		carInfo.setEngine_number(engine_number);
		carInfo.setCode_number(code_number);
		carInfo.setRecommended(recommended);
		carInfo.setIfllegal(ifllegal);
		carInfo.setNonbusiness(nonbusiness);
		carInfo.setModels(models);
		carInfo.setPaydate(paydateDate);
		carInfo.setType(type);
		carInfo.setCar_name(carName);
		carInfo.setMotorcycletype(motorcycletype);
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
		carInfo.setImg(baos.toByteArray());
		bit.recycle();
		
		// Replaces the order's car info outright, so EnjoyApplication.app.order must be non-null
		// here; saveCarInfo reads this object next.
		EnjoyApplication.app.order.setCarInfo(carInfo);
	}

	/**
	 * The view snapshot and compression run on the calling thread before the worker starts; the
	 * worker only reads baos and the String and int fields filled in by onClick.
	 */
	private void saveCarInfo() {
		iv_image.setDrawingCacheEnabled(true);
		Bitmap bits = Bitmap.createBitmap(iv_image.getDrawingCache());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bits.compress(Bitmap.CompressFormat.PNG, 100, baos);
		new Thread() {
			@Override
			public void run() {
				// Message 1 goes out first so the progress dialog is up before the network call
				// blocks the worker.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					CarDataInsertRequest req = new CarDataInsertRequest();

					req.setCar_number(number_first + number_two + car_number);
					req.setCar_price(car_price);
					req.setCity(city);
					req.setCar_name(carName);
					req.setMotorcycletype(motorcycletype);
					req.setEngine_number(engine_number);
					req.setCode_number(code_number);
					// Base64.DEFAULT inserts line breaks into the encoded text.
					req.setDriving(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
					// This reads the car info that addCarInfo has just put on the order, so
					// addCarInfo must run before saveCarInfo.
					if (EnjoyApplication.app.order.getCarInfo()
							.getRecommended() != null) {
						req.setRecommended(recommended);
					}
					req.setIfllegal(ifllegal);
					req.setNonbusiness(nonbusiness);
					req.setModels(models);
					req.setPaydate(paydateDate);
					req.setType(type);
					resp = new CarDataInsertResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					// processing fills resp and its result object then replaces resp; code 1
					// becomes message 2 and any other code message 3, while any exception on the
					// way becomes message 4, which only closes the dialog.
					gp.processing("/Secure/insertVehicle", req, resp);
					resp = (CarDataInsertResponse) resp.getResult();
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

	// =========================赋值end============================

	@Override
	public void onClick(View v, int id) {

		switch (v.getId()) {
		case R.id.tv_city:
			showDialogAddress();
			break;

		case R.id.tv_carnumber_first:
			showDialogfirst();
			break;
		case R.id.tv_carnumber_two:
			showDialogTwo();
			break;
		case R.id.rl_paydate:

			// Each time the row is tapped the picker is reset to today's date; the month stays
			// zero-based until getDataPick adds one.
			Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

			dialog = new AlertDialog.Builder(InsureCarInforActivity.this)
					.create();
			dialog.show();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			// The dialog is made as wide as the tapped row and anchored to the bottom of the
			// screen.
			params.width = v.getWidth();
			dialog.getWindow().setAttributes(params);
			Window window = dialog.getWindow();
			window.setContentView(R.layout.wheel_date_picker);
			// The shared picker layout also has time, minute and second columns; hiding them
			// leaves only year, month and day.
			window.findViewById(R.id.time).setVisibility(View.GONE);
			window.findViewById(R.id.min).setVisibility(View.GONE);
			window.findViewById(R.id.sec).setVisibility(View.GONE);
			Button bt_sure = (Button) window.findViewById(R.id.bt_sure1);
			getDataPick(window);
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.date_style);
			dialog.setCanceledOnTouchOutside(true);
			// The confirm button comes back to onClick as bt_sure1 and only dismisses the dialog,
			// since the scroll listener has already written the date to tv_car_paydate.
			bt_sure.setOnClickListener(this);

			break;

		case R.id.iv_image:
			// Index 0 opens the album and 1 the camera, both loading into the clicked iv_image;
			// the picture arrives through onActivityResult and img.
			final String[] items = { "相册", "相机" };
			AlertDialog.Builder builder = new AlertDialog.Builder(
					InsureCarInforActivity.this).setTitle("选择图片").setItems(items,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case 0:
								img.openLocalImage((ImageView) v);
								break;
							case 1:
								img.getImageFromCamera((ImageView) v);
								break;
							}
						}
					}).setNegativeButton("取消", null);
			builder.show();
			break;
		case R.id.bt_startCheck:
			// Copies every field into the String fields that addCarInfo and saveCarInfo read, so
			// both see the same values.
			number_first = carnumber_first.getText().toString();
			number_two = carnumber_two.getText().toString();
			car_number = et_car_number.getText().toString();
			car_price = et_car_price.getText().toString();
			city = tv_city.getText().toString();
			engine_number = et_engine_number.getText().toString();
			code_number = et_code_number.getText().toString();
			paydateDate = tv_car_paydate.getText().toString();
			recommended = et_recommended_number.getText().toString();

			carName = car_name.getText().toString();
			motorcycletype = car_motorcycletype.getText().toString();

			// The plate prefix pickers and the recommended number are not checked, so those can be
			// blank and still pass.
			if (TextUtils.isEmpty(car_number) || TextUtils.isEmpty(car_price)
					|| TextUtils.isEmpty(city)
					|| TextUtils.isEmpty(engine_number)
					|| TextUtils.isEmpty(code_number)
					|| TextUtils.isEmpty(paydateDate)
					|| TextUtils.isEmpty(carName)
					|| TextUtils.isEmpty(motorcycletype)) {
				Toast.makeText(InsureCarInforActivity.this, "您车辆信息填写不全,请补充", Toast.LENGTH_SHORT)
						.show();

			} else {
				// Matching constant states mean the view still shows the ic_car_defaultimage
				// placeholder, so no licence picture has been chosen yet.
				if (iv_image
						.getDrawable()
						.getCurrent()
						.getConstantState() == getResources()
								.getDrawable(R.drawable.ic_car_defaultimage)
								.getConstantState()) {
					Toast.makeText(InsureCarInforActivity.this, "请添加驾驶证图片",
							Toast.LENGTH_SHORT).show();

				} else {
					// addCarInfo has to come first because saveCarInfo's recommended check reads
					// the car info it sets.
					addCarInfo();
					saveCarInfo();
				}
			}
			break;
		case R.id.bt_sure1:

			dialog.dismiss();

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to img, which updates the image view chosen in the album or camera
		// dialog.
		uri = img.onActivityResult(requestCode, resultCode, data);
	}

	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {

			// Each wheel index is turned into a value: year = 1950 + index, month and day = index
			// + 1.
			int n_year = year.getCurrentItem() + 1950;// 得到滚动时的年份
			int n_month = month.getCurrentItem() + 1;// 得到滚动时的月份
			int n_day = day.getCurrentItem() + 1;// 得到滚动后的日期
			System.out.println("YYYYYYYYYYY" + n_year + "MMMMMMMMM" + n_month
					+ "DDDDDDDDDDD" + n_day);
			// Months and days below 10 get a leading zero, so month index 2 and day index 4 give a
			// text ending in -03-05, in year-month-day form.
			String paydate = new StringBuilder()
					.append((year.getCurrentItem() + 1950))
					.append("-")
					.append((month.getCurrentItem() + 1) < 10 ? "0"
							+ (month.getCurrentItem() + 1) : (month
							.getCurrentItem() + 1))
					.append("-")
					.append(((day.getCurrentItem() + 1) < 10) ? "0"
							+ (day.getCurrentItem() + 1) : (day
							.getCurrentItem() + 1)).toString();

			tv_car_paydate.setText(paydate);

		}
	};

	/**
	 * The year wheel runs from 1950 to the current year, so year Y sits at index Y - 1950; all
	 * three wheels are cyclic and wrap at their ends.
	 */
	private void getDataPick(Window window) {
		Calendar c = Calendar.getInstance();
		int norYear = c.get(Calendar.YEAR);

		int curYear = mYear;
		int curMonth = mMonth + 1;
		int curDate = mDay;

		year = (WheelView) window.findViewById(R.id.year);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
				this, 1950, norYear);
		yearAdapter.setLabel("年");
		year.setViewAdapter(yearAdapter);
		year.setCyclic(true);
		year.addScrollingListener(scrollListener);

		month = (WheelView) window.findViewById(R.id.month);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(
				this, 1, 12, "%02d");
		monthAdapter.setLabel("月");
		month.setViewAdapter(monthAdapter);
		month.setCyclic(true);
		month.addScrollingListener(scrollListener);

		day = (WheelView) window.findViewById(R.id.day);
		// The day wheel's length comes from initDay for the year and month the picker opens on.
		initDay(curYear, curMonth);
		day.setCyclic(true);
		day.addScrollingListener(scrollListener);

		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this, 1, 23,
				"%02d");
		hourAdapter.setLabel("时");
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(this, 1, 59,
				"%02d");

		year.setVisibleItems(7);
		month.setVisibleItems(7);
		day.setVisibleItems(7);
		// The wheels are set to the opening date by reversing the value mapping used in the scroll
		// listener.
		year.setCurrentItem(curYear - 1950);
		month.setCurrentItem(curMonth - 1);
		day.setCurrentItem(curDate - 1);

	}

	/**
	 * Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 29 when the year divides by 4 and
	 * 28 otherwise, and any other month, including values outside 1 to 12, gets 30; for example
	 * getDay(year, 2) with year % 4 == 0 returns 29.
	 */
	private int getDay(int year, int month) {

		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		int day;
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
			if (flag) {
				day = 29;
			} else {
				day = 28;
			}
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	/**
	 * Gives the day wheel a numeric adapter from 1 to the month's day count, zero-padded to two
	 * digits.
	 */
	private void initDay(int pickYear, int pickMonth) {
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
				1, getDay(pickYear, pickMonth), "%02d");
		numericWheelAdapter.setLabel("日");
		day.setViewAdapter(numericWheelAdapter);
	}

	@Override
	public void onDestroy() {
		// img is cleaned up before the base class finishes tearing the activity down.
		img.destroy();
		super.onDestroy();
	}

	/**
	 * Each picker dialog preselects its first entry and, on a tap, writes the chosen text to its
	 * view and closes.
	 */
	private void showDialogfirst() {
		final String[] plateProvinces = { "冀", "京", "津", "沪", "渝", "豫", "浙", "苏", "鲁",
				"皖", "闽", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "贵", "粤", "青",
				"藏", "川", "宁", "琼" };
		AlertDialog.Builder builder = new AlertDialog.Builder(InsureCarInforActivity.this);
		builder.setSingleChoiceItems(plateProvinces, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int selectedIndex) {
						carnumber_first.setText(plateProvinces[selectedIndex]);
						dlg.dismiss();
					}
				});
		builder.create().show();
	}

	private void showDialogTwo() {

		final String[] plateLetters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
				"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
				"V", "W", "X", "Y", "Z" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				InsureCarInforActivity.this);
		builder.setSingleChoiceItems(plateLetters, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int selectedIndex) {
						carnumber_two.setText(plateLetters[selectedIndex]);
						dlg.dismiss();
					}
				});

		builder.create().show();

	}

	private void showDialogAddress() {
		final String[] provinces = { "河北省", "北京市", "浙江省", "天津市", "安徽省", "上海市",
				"福建省", "重庆市", "江西省", "香港特别行政区 ", "山东省", "澳门特别行政区", "内蒙古自治区",
				"湖北省", "新疆维吾尔自治", "湖南省", "宁夏回族自治区", "广东省", "西藏自治区", "海南省",
				"广西壮族自治区", "四川省", "贵州省", "山西省", "河南省", "云南省", "辽宁省", "陕西省",
				"吉林省", "甘肃省", "黑龙江省", "青海省", "江苏省", "台湾省" };
		AlertDialog.Builder builder = new AlertDialog.Builder(InsureCarInforActivity.this);
		builder.setSingleChoiceItems(provinces, 0,
				new DialogInterface.OnClickListener() {

                    @Override
					public void onClick(DialogInterface dlg, int selectedIndex) {
						// trim drops the trailing space carried by one of the region names before
						// it is shown and later sent as the city.
						tv_city.setText(provinces[selectedIndex].trim());
						dlg.dismiss();
					}
				});
		builder.create().show();
	}
}
