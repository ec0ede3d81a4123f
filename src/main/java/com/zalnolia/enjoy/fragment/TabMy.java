/*
 * Shows the "my" tab in one of two modes: with no login token only the sign-in panel is visible,
 * otherwise the profile panel is shown and the member profile is fetched. Network calls in
 * getUserInfo and userSign run on plain threads and post numbered messages to myHandle, which
 * makes every view change on the main thread. Message 1 opens the progress dialog, and messages 2
 * to 5 each close it after applying their result. Results pass from worker to handler through the
 * shared fields resp and sign_resp, which are written before the message is sent. Clicks route
 * through onClick to other screens, and onActivityResult refreshes the panels after sign-in or
 * profile edits.
 */
package com.zalnolia.enjoy.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.activity.AdviceFeedbackActivity;
import com.zalnolia.enjoy.activity.DiscountCouponsActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MainSettingActivity;
import com.zalnolia.enjoy.activity.MineCarsActivity;
import com.zalnolia.enjoy.activity.MineFavoriteActivity;
import com.zalnolia.enjoy.activity.MineLevelActivity;
import com.zalnolia.enjoy.activity.MineMsgActivity;
import com.zalnolia.enjoy.activity.MyCreditsActivity;
import com.zalnolia.enjoy.activity.MyOrdersActivity;
import com.zalnolia.enjoy.activity.YouEarnActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetUserInfoRequest;
import com.zalnolia.enjoy.http.models.GetUserInfoResponse;
import com.zalnolia.enjoy.http.models.UserSignRequest;
import com.zalnolia.enjoy.http.models.UserSignResponse;
import com.zalnolia.enjoy.http.models.entity.UserInfo;
import com.zalnolia.enjoy.util.Img;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

public class TabMy extends Fragment implements View.OnClickListener{
	// 标题栏
	TitleLayout titleLayout ;
	TextView tv_title_left_vicinity ;
	/**
	 * Static, so it is shared by every instance of this fragment; init reassigns it each time a
	 * view is created.
	 */
	static TextView tv_title_name;
	private LinearLayout discount_coupons,my_orders,my_credits;
	private Activity activity;
	private ImageView user_sign, user_sex, iv_head_pic, unsigned_image;
	private RelativeLayout ll_mine_msg, ll_mine_level, ll_mine_cars, ll_mine_favorite, ll_mine_advice_feedback, ll_mine_setting,ll_mine_recommend;
	private TextView user_level, user_level_warn, mine_nickname,discount_coupons_numbers;
	/**
	 * Null until a message 2 is handled; onClick sends default extras while it is still null.
	 */
	private UserInfo userInfo; 
	/**
	 * Written on the worker thread and read by handler case 2 only after that message is queued.
	 */
	private GetUserInfoResponse resp;
	/**
	 * Written by the sign-in worker and read by handler case 5.
	 */
	private UserSignResponse sign_resp;
	/**
	 * Created on the first message 1 and reused for later requests.
	 */
	private ProgressDialog pd; // 创建progressDialog
	private RelativeLayout ll_main_pg, ll_main_unsigned;
	private Img img;
	/**
	 * Holds whatever img.onActivityResult returns for the latest activity result.
	 */
	private String uri;
	private Bitmap bitmap;
	private AlertDialog dialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view =  inflater.inflate(R.layout.tab_my, container, false);
		init(view);
		// init must already have run, because it binds both panels; a null token means signed out,
		// so no profile request is made.
		if(EnjoyApplication.token == null){
			ll_main_unsigned.setVisibility(View.VISIBLE);
			ll_main_pg.setVisibility(View.GONE);
		}else{
			// With a token, the profile panel replaces the sign-in panel and the profile request
			// starts at once.
			ll_main_pg.setVisibility(View.VISIBLE);
			ll_main_unsigned.setVisibility(View.GONE);
			// 初始化个人信息
			getUserInfo();
		}
		return view;
	}
	
	// 获取会员信息数据
	public void getUserInfo(){
		// Message 1 is posted before the request blocks, so the dialog is up during the call; the
		// outcome is then reported as 2 (success), 3 (server refused) or 4 (exception).
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetUserInfoRequest req = new GetUserInfoRequest();
					resp = new GetUserInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					// processing fills resp, and getResult returns the parsed response, which
					// replaces resp so handler case 2 can read its data.
					gp.processing("/User/userinfo", req, resp);
					resp = (GetUserInfoResponse) resp.getResult();
					// Any code other than 1 becomes message 3, which only closes the dialog and
					// shows the user nothing.
					if (resp.getCode() == 1) {// 置为"1"代表成功
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception, including a failed cast of the result, becomes message 4,
					// which also only closes the dialog.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private void init(View view) {
		
		// 标题栏
		titleLayout = (TitleLayout) view.findViewById(R.id.title);
		// The same title is set on the TitleLayout's name view and on the separate blue title
		// view.
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		tv_title_name.setText("我的");
		TextView tv_bule_title = (TextView) view.findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("我的");
		ImageButton home = (ImageButton) view.findViewById(R.id.ib_home);
		// Both home and back buttons are hidden because the tab lives in the bottom bar.
		home.setVisibility(View.GONE); //底部栏模式
		ImageButton back = (ImageButton) view.findViewById(R.id.ib_arrow_back);
		back.setVisibility(View.GONE); //底部栏模式
		
		// Built with the host activity; onActivityResult passes every result to it and uses it to
		// crop the head image.
		img = new Img(getActivity());

		// 初始化控件
		user_sign = (ImageView) view.findViewById(R.id.user_sign);
		unsigned_image = (ImageView) view.findViewById(R.id.unsigned_image);
		iv_head_pic = (ImageView) view.findViewById(R.id.iv_head_pic);
		user_sex = (ImageView) view.findViewById(R.id.user_sex);
		user_level_warn = (TextView) view.findViewById(R.id.user_level_warn);
		user_level = (TextView) view.findViewById(R.id.user_level);
		discount_coupons_numbers = (TextView) view.findViewById(R.id.discount_coupons_numbers);
		mine_nickname = (TextView) view.findViewById(R.id.mine_nickname);
		discount_coupons = (LinearLayout) view.findViewById(R.id.discount_coupons);
		my_orders = (LinearLayout) view.findViewById(R.id.my_orders);
		my_credits = (LinearLayout) view.findViewById(R.id.my_credits);
		ll_mine_msg = (RelativeLayout) view.findViewById(R.id.ll_mine_msg);
		ll_mine_level = (RelativeLayout) view.findViewById(R.id.ll_mine_level);
		ll_mine_cars = (RelativeLayout) view.findViewById(R.id.ll_mine_cars);
		ll_mine_favorite = (RelativeLayout) view.findViewById(R.id.ll_mine_favorite);
		ll_mine_advice_feedback = (RelativeLayout) view.findViewById(R.id.ll_mine_advice_feedback);
		ll_mine_setting = (RelativeLayout) view.findViewById(R.id.ll_mine_setting);
		ll_mine_recommend = (RelativeLayout) view.findViewById(R.id.ll_mine_recommend);
		ll_main_pg = (RelativeLayout) view.findViewById(R.id.ll_main_pg);
		ll_main_unsigned = (RelativeLayout) view.findViewById(R.id.ll_main_unsigned);

		// 点击事件
		user_sign.setOnClickListener(this);
		discount_coupons.setOnClickListener(this);
		my_orders.setOnClickListener(this);
		my_credits.setOnClickListener(this);
		ll_mine_msg.setOnClickListener(this);
		ll_mine_level.setOnClickListener(this);
		ll_mine_cars.setOnClickListener(this);
		ll_mine_favorite.setOnClickListener(this);
		ll_mine_advice_feedback.setOnClickListener(this);
		ll_mine_setting.setOnClickListener(this);
		ll_mine_recommend.setOnClickListener(this);
		// Gets its own listener rather than the shared onClick, so it works without a token, which
		// onClick would otherwise demand.
		unsigned_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 点击跳转至登陆或注册界面
				Intent intent = new Intent(getActivity(), LogInActivity.class);
				// Request code 101 is matched in onActivityResult to switch panels and reload the
				// profile after sign-in.
				startActivityForResult(intent, 101);
			}
		});
		
		
	}

	@Override
	public void onClick(View v) {
		// Every shared click needs a token; without one only a toast appears and no screen opens.
		if(EnjoyApplication.token == null){
			ToastUtil.show(getActivity(), "请登录!");
		}else{
			switch (v.getId()) {
			case R.id.user_sign:
				userSign();
				break;
			case R.id.discount_coupons:
				Intent intent = new Intent (getActivity(), DiscountCouponsActivity.class);
				startActivity(intent);
				break;
			case R.id.my_orders:
				Intent intent_orders = new Intent(getActivity(), MyOrdersActivity.class);
				startActivity(intent_orders);
				break;
			case R.id.my_credits:
				Intent intent_credits = new Intent(getActivity(), MyCreditsActivity.class);
				startActivity(intent_credits);
				break;
			case R.id.ll_mine_msg:
				Intent intent_msg = new Intent(getActivity(), MineMsgActivity.class);
				Bundle bundle = new Bundle();
				// Before the profile has loaded, the message screen gets an empty icon and
				// nickname and sex "1".
				if (userInfo != null) {
					bundle.putString("user_icon", userInfo.getPhoto());
					bundle.putString("nickname", userInfo.getNickName());
					bundle.putString("sex", userInfo.getSex());
				}else{
					bundle.putString("user_icon", "");
					bundle.putString("nickname", "");
					bundle.putString("sex", "1");
				} 
				bundle.putString("username", EnjoyApplication.username);
				intent_msg.putExtras(bundle);
				// Started for a result so that edits made there come back as result codes 211 or
				// 311 to onActivityResult.
				startActivityForResult(intent_msg, 200);
				break;
			case R.id.ll_mine_level:
				Intent intent_level = new Intent(getActivity(), MineLevelActivity.class);
				Bundle bundlelevel = new Bundle();
				if(userInfo != null){
					bundlelevel.putString("integral", userInfo.getIntegral());
				}else{
					// Points default to "0" when the profile is not yet loaded.
					bundlelevel.putString("integral", "0");
				}
				intent_level.putExtras(bundlelevel);
				startActivity(intent_level);
				break;
			case R.id.ll_mine_cars:
				Intent intentcars = new Intent(getActivity(), MineCarsActivity.class);
				startActivity(intentcars);
				break;
			case R.id.ll_mine_favorite:
				Intent intentfavorite = new Intent(getActivity(), MineFavoriteActivity.class);
				startActivity(intentfavorite);
				break;
			case R.id.ll_mine_advice_feedback:
				// 跳转至意见反馈界面
				Intent intentfeed = new Intent(getActivity(), AdviceFeedbackActivity.class);
				startActivity(intentfeed);
				break;
			case R.id.ll_mine_setting:
				Intent intentsetting = new Intent(getActivity(), MainSettingActivity.class);
				startActivity(intentsetting);
				break;
			case R.id.ll_mine_recommend:
				Intent recommendIntent = new Intent(getActivity(), YouEarnActivity.class);
				startActivity(recommendIntent);
				break;
			default:
				break;
			}
		}
	}
	// 处理会员信息与签到请求的结果
	private Handler myHandle = new Handler() {
		// The handler was created on the thread that built the fragment, so this runs there and
		// may touch views.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The first message 1 creates the dialog; later ones show the same instance again.
				if (pd == null) {
					pd = ProgressDialog.show(getActivity(), null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				// 获取会员信息,将数据加载到界面控件中
				userInfo = resp.getData();
				// 从数据对象中获取头像图片的路径
				if (!TextUtils.isEmpty(userInfo.getPhoto())) {
					ImageLoader.getInstance().displayImage(
							userInfo.getPhoto(), iv_head_pic,ImageLoaderOptions.list_options);
				} else {
					iv_head_pic.setBackgroundResource(R.drawable.user_default_img);
				}
				mine_nickname.setText(userInfo.getNickName());

				// 会员的性别
				if (userInfo.getSex().equals("1")) {
					user_sex.setBackgroundResource(R.drawable.user_sex_man);
				} else {
					user_sex.setBackgroundResource(R.drawable.user_sex_women);
				}

				user_level.setText(userInfo.getLevel());
				// Built from next_level and level_desc, so the remaining points to the next level
				// appear in brackets after the level name.
				user_level_warn.setText("(您距" + userInfo.getNext_level() + "还差"+ userInfo.getLevel_desc() + "点积分)");
				//显示优惠卷数量
				discount_coupons_numbers.setText("优惠券 ("+userInfo.getVoucher()+"张)");
				
				// 判断会员是否签到
				if (userInfo.getSign() == 1) {// sign为1,未签到
					user_sign.setBackgroundResource(R.drawable.user_sign);
				} else {
					user_sign.setBackgroundResource(R.drawable.user_signed);
				}
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Server refusal from either request ends here: the dialog closes and no message is
			// shown.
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
			case 5:
				// The icon changes only when the message text exactly equals the success string,
				// yet the toast shows the message in every case.
				if (sign_resp.getMsg().equals("签到成功")) {
					user_sign.setBackgroundResource(R.drawable.user_signed);
				}
				Toast.makeText(EnjoyApplication.getContext(), sign_resp.getMsg(),Toast.LENGTH_LONG).show();
				if (pd != null) {
					pd.cancel();
				}
				break;
			default:
				break;
			}

		};

	};
	
	/**
	 * 签到
	 */
	private void userSign() {
		// Mirrors getUserInfo but reports success as message 5; failures reuse messages 3 and 4.
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					UserSignRequest req = new UserSignRequest();
					sign_resp = new UserSignResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/User/sign", req, sign_resp);
					// The parsed result replaces sign_resp so handler case 5 can read its message.
					sign_resp = (UserSignResponse) sign_resp.getResult();
					if (sign_resp.getCode() == 1) {// 置为"1"代表成功
						mgsEnd.what = 5;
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
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to img first, whatever its request code.
		this.uri = img.onActivityResult(requestCode, resultCode, data);
		// The profile reloads only when a token now exists and the result answers the sign-in
		// request 101.
		if (EnjoyApplication.token != null) {
			// 登陆或者注册成功后隐藏登陆界面
			if(requestCode == 101){
				ll_main_pg.setVisibility(View.VISIBLE);
				ll_main_unsigned.setVisibility(View.GONE);
				getUserInfo();
			}
		}
		// Result code 211 carries an edited nickname and sex, and 311 carries the path of a new
		// head image; both are matched whatever the request code.
		switch (resultCode) {
		case 211:
			Bundle b = data.getExtras();
			String nickname = b.getString("nickname");
			String sex = b.getString("sex");

			mine_nickname.setText(nickname);
			// As in handler case 2, "1" means the male icon.
			if (sex.equals("1")) {
				user_sex.setBackgroundResource(R.drawable.user_sex_man);
			} else {
				user_sex.setBackgroundResource(R.drawable.user_sex_women);
			}
			break;
		case 311:
			Bundle extras = data.getExtras();
			String uri = extras.getString("uri");
			// copHeadImage turns the returned path into a bitmap that replaces the head picture
			// without reloading the profile.
			iv_head_pic.setImageBitmap(img.copHeadImage(uri));
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired across resume and pause so the analytics library times
		// each visit to the tab.
		MobclickAgent.onPageStart("MainActivity"); // 统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity"); // 统计页面
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
