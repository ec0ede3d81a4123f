/*
 * Shows one restaurant's detail screen. It reads id, merchant_id and booking from the launching
 * intent and fetches the merchant on a worker thread. When that data arrives it fills the views,
 * then requests a short preview of evaluations, so reviews always load after the merchant. Worker
 * threads never touch views: they store the parsed response in a field (resp, comment_resp,
 * Favorite_resp) and post a code to myHandle, which reads that field on the UI thread. Clicks lead
 * to the map, the dialer, reservation, payment, the photo grid and the evaluation list;
 * reservation, payment and the favorite ImageButton send users to LogInActivity first when
 * EnjoyApplication.token is null.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.DisItem;
import com.zalnolia.enjoy.http.models.GetCommentInfoRequest;
import com.zalnolia.enjoy.http.models.GetCommentInfoResponse;
import com.zalnolia.enjoy.http.models.GetMerchantRequest;
import com.zalnolia.enjoy.http.models.GetMerchantResponse;
import com.zalnolia.enjoy.http.models.MerchantDtail;
import com.zalnolia.enjoy.http.models.PostFavoriteInfoRequest;
import com.zalnolia.enjoy.http.models.PostFavoriteInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.EvalItem;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 餐饮美食
 *
 */
@SuppressLint("ResourceAsColor")
public class MerchantsHomeActivity extends Activity implements OnClickListener{

	private LinearLayout ll_dis_content,ll_evaluation,ll_well_received_number,ll_bad_received_number,ll_middle_received_number;
	private RelativeLayout rl_evaluation,rl_2,rl_3,rl_4;
	private TextView merchants_name,merchants_price,tv_location,tv_number,tv_discuss,merchants_star_level;
	TextView evaluation_total_number;
	private Context context;
	private ProgressDialog pd;
	/**
	 * Stays null until the code 2 branch of myHandle assigns it, so anything reading it before the
	 * merchant data arrives must check for null, as the rl_2 click does.
	 */
	private MerchantDtail preferens;
	/**
	 * Written by the worker in getMerchantInfo before it posts code 2; myHandle reads it only
	 * after that code arrives.
	 */
	private GetMerchantResponse resp;
	private GetCommentInfoResponse comment_resp;
	private PostFavoriteInfoResponse Favorite_resp;
	private Button lightning_pay,appointment;
	private ImageView merchants_image;
	private RatingBar ratingbarId;
	/**
	 * Merchant key from the intent extra "id" (0 when absent); used for the merchant, favorite and
	 * comment requests and passed on to the reservation, photo grid and evaluation screens.
	 */
	private long id;
	/**
	 * Passed only to the payment and combo-detail screens; the requests here all use id instead.
	 */
	private long merchant_id;
	private Double latitude,longitude;
	private WebView tuijian_caidan;
	private ImageButton favorite;
	private TextView tv_number_consumer,well_received_number,satisfaction,middle_received_number,attentions,bad_received_number;
	
	/**
	 * Attention count shown in attentions: seeded from getAttention() when code 2 arrives, then
	 * moved by one on each favorite toggle (code 5).
	 */
	private int number;
	/**
	 * 0, which is also the default when the extra is missing, makes the reservation row show a
	 * toast instead of opening OnlineReservationActivity.
	 */
	private int booking;

	/**
	 * Static, so it holds the title view of whichever instance ran onCreate last.
	 */
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	TitleLayout titleLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_home);
		CloseActivityUtil.activityAllList.add(this);
		context = this;
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		// Unlike the ib_favorite button below, this title button sends the favorite request
		// without checking EnjoyApplication.token.
		titleLayout.addRightButton(new TitleButtonInfo("", R.drawable.favorite_checked_icn, new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				postFavoriteInfo(id);

			}
		}));
		tv_title_name.setText("餐饮美食");
		((TextView) findViewById(R.id.tv_bule_title)).setText("餐饮美食");
		((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		favorite = (ImageButton) findViewById(R.id.ib_favorite_icn);
		favorite.setVisibility(View.VISIBLE);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		favorite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no token the favorite request is never sent; the login screen opens
				// instead.
				if(EnjoyApplication.token!=null){
					postFavoriteInfo(id);
				}else{
					Intent intent_login = new Intent(MerchantsHomeActivity.this, LogInActivity.class);
					startActivity(intent_login);
				}
				
			}
		});
		// getLongExtra returns 0 when the extra is missing, and that 0 is then sent as the
		// merchant id.
		id = getIntent().getLongExtra("id", 0);
		merchant_id = getIntent().getLongExtra("merchant_id",0);
		booking = getIntent().getIntExtra("booking",0);
		// Views are bound before the request starts, so the code 2 branch of myHandle finds them
		// non-null.
		initView();
		getMerchantInfo(id);
	}
	/**
	 * Posts id to /Order/collection on a new thread. Server code 1 becomes handler code 5, any
	 * other server code becomes 3, and an exception becomes 4; the reply's data action decides the
	 * icon.
	 */
	protected void postFavoriteInfo(final long id) {
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					PostFavoriteInfoRequest req = new PostFavoriteInfoRequest();
					Favorite_resp = new PostFavoriteInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setId(id);
					gp.processing("/Order/collection", req, Favorite_resp);
					// The object passed to processing is replaced by the one its getResult
					// returns, and the handler reads that replacement, so this assignment must
					// finish before the message is sent.
					Favorite_resp = (PostFavoriteInfoResponse) Favorite_resp.getResult();
					if (Favorite_resp.getCode() == 1) {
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
	/**
	 * Loads the merchant from /PreferentialStage/PreferenOne on a new thread. Server code 1 maps
	 * to handler code 2, which renders the page and chains the comment request.
	 */
	private void getMerchantInfo(final long id) {
		new Thread() {

			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetMerchantRequest req = new GetMerchantRequest();
					resp = new GetMerchantResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setId(id);
					gp.processing("/PreferentialStage/PreferenOne", req, resp);
					resp = (GetMerchantResponse) resp.getResult();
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
	/**
	 * Runs only from the code 2 branch. It asks /PreferentialStage/Evaluation for page 1 with page
	 * size 2, a short preview; the full list is on EvaluationActivity.
	 */
	private void getCommentInfo(final long id) {
		new Thread() {	
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetCommentInfoRequest req = new GetCommentInfoRequest();
					comment_resp = new GetCommentInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setId(id);
					req.setPage(1);
					req.setPageSize(2);
					gp.processing("/PreferentialStage/Evaluation", req, comment_resp);
					comment_resp = (GetCommentInfoResponse) comment_resp.getResult();
					if (comment_resp.getCode() == 1) {
						mgsEnd.what = 6;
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

	/**
	 * Created on the main thread's looper, so handleMessage runs on the UI thread and workers only
	 * post codes here. Code 1 shows the dialog, 2 means merchant data loaded, 3 a non-1 server
	 * code, 4 an exception, 5 a favorite toggle and 6 the evaluations. Each request sends 1 and then
	 * exactly one of 2 to 6, so the dialog is always cancelled.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog is created on the first request and reused after that, so overlapping
				// requests show the same dialog.
				if (pd == null) {
					pd = ProgressDialog.show(MerchantsHomeActivity.this, null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:// 接口返回数据
				preferens = resp.getData().getPreferens();
				ImageLoader.getInstance().displayImage(preferens.getImg(), merchants_image, ImageLoaderOptions.list_options);
				merchants_name.setText(preferens.getName());
				// The price gets a per-person suffix, e.g. money 58 shows "58/人".
				merchants_price.setText(preferens.getMoney() + "/人");
				tv_location.setText(preferens.getAddress());
				tv_number.setText(preferens.getTel());
				tv_discuss.setText(preferens.getDiscount());
				tuijian_caidan.loadUrl("");
				ratingbarId.setRating(preferens.getLevel());
				// The same level drives both the stars and the score text, e.g. 4.5 shows "4.5分".
				merchants_star_level.setText(preferens.getLevel()+"分");
				tv_number_consumer.setText(preferens.getPopularity());
				well_received_number.setText(preferens.getFavorable());
				satisfaction.setText(preferens.getSatisfaction());
				middle_received_number.setText(preferens.getAverage());
				// Adding "" turns the number into text; setText(int) would treat it as a string
				// resource id.
				attentions.setText(preferens.getAttention()+"");
				bad_received_number.setText(preferens.getDifference());
				// Only collection 1 shows the checked icon; any other value shows the normal one.
				if(preferens.getCollection()==1){
					favorite.setImageResource(R.drawable.favorite_checked_icn);
				}else{
					favorite.setImageResource(R.drawable.favorite_nomal_icn);
				}
				// Each discount gets a row, with a 2px divider between rows but not after the
				// last; 3 items add 3 rows and 2 dividers.
				List<DisItem> list = resp.getData().getDiscount();				
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						DisItem disItem = list.get(i);
						ll_dis_content.addView(creatDisItem(disItem));
						if (i < list.size() - 1) {
							View view = new View(context);
							view.setBackgroundColor(context.getResources().getColor(R.color.view_devide_bg));
							ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
							ll_dis_content.addView(view, params);
						}
					}
				}
				// Seeds the counter that code 5 later moves up or down.
				number = preferens.getAttention();
				// The comment request is chained here so it never starts before preferens and the
				// views are filled.
				getCommentInfo(id);
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 3:// 数据返回失败
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 4:// 请求异常
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 5:// 接口返回数据
				ToastUtil.show(MerchantsHomeActivity.this, Favorite_resp.getMsg());
				// Action 0 means the favorite was removed; any other value means it was added.
				// With 10 attentions, action 1 shows 11 and action 0 shows 9.
				if (Favorite_resp.getData().getAction() == 0) {
					favorite.setImageResource(R.drawable.favorite_nomal_icn);
					number--;
				} else {
					favorite.setImageResource(R.drawable.favorite_checked_icn);
					number++;
				}
				attentions.setText(number+"");
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 6:// 评价返回数据
				// Same layout as the discount list: one row per evaluation, with a 2px divider
				// only between rows.
				List<EvalItem> evalList = comment_resp.getData().getRemoval();
				for (int i = 0; i < evalList.size(); i++) {
					ll_evaluation.addView(creatEvalItem(evalList.get(i)));
					if (i < evalList.size() - 1) {
						View view = new View(context);
						view.setBackgroundColor(context.getResources().getColor(R.color.view_devide_bg));
						ll_evaluation.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
					}
				}
				if (pd != null) {
					pd.cancel();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Binds the views and makes this activity the click listener for the map row, phone row,
	 * reservation row, both buttons, the three review-count rows and the merchant image.
	 */
	private void initView() {
		tv_number = (TextView) findViewById(R.id.tv_number);
		evaluation_total_number = (TextView) findViewById(R.id.evaluation_total_number);
		merchants_star_level = (TextView) findViewById(R.id.merchants_star_level);
		
		tuijian_caidan = (WebView) findViewById(R.id.tuijian_caidan);
		ratingbarId = (RatingBar) findViewById(R.id.ratingbarId);
		lightning_pay = (Button) findViewById(R.id.lightning_pay);
		appointment=(Button)findViewById(R.id.appointment);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
		rl_4= (RelativeLayout) findViewById(R.id.rl_4);
		tv_number_consumer = (TextView) findViewById(R.id.tv_number_consumer);
		well_received_number = (TextView) findViewById(R.id.well_received_number);//好评
		satisfaction = (TextView) findViewById(R.id.satisfaction);
		middle_received_number = (TextView) findViewById(R.id.middle_received_number);//中评
		attentions = (TextView) findViewById(R.id.attentions);
		bad_received_number = (TextView) findViewById(R.id.bad_received_number);
		ll_well_received_number = (LinearLayout) findViewById(R.id.ll_well_received_number);
		ll_bad_received_number = (LinearLayout) findViewById(R.id.ll_bad_received_number);
		ll_middle_received_number = (LinearLayout) findViewById(R.id.ll_middle_received_number);
		
		rl_2.setOnClickListener(this);
		rl_3.setOnClickListener(this);
		rl_4.setOnClickListener(this);
		lightning_pay.setOnClickListener(this);
		appointment.setOnClickListener(this);
		ll_well_received_number.setOnClickListener(this);
		ll_bad_received_number.setOnClickListener(this);
		ll_middle_received_number.setOnClickListener(this);
		
		ll_dis_content = (LinearLayout) findViewById(R.id.ll_dis_content);
		ll_evaluation = (LinearLayout) findViewById(R.id.ll_evaluation);

		merchants_image = (ImageView) findViewById(R.id.merchants_image);
		merchants_name = (TextView) findViewById(R.id.merchants_name);
		merchants_price = (TextView) findViewById(R.id.merchants_price);
		tv_location = (TextView) findViewById(R.id.tv_location);		
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_discuss = (TextView) findViewById(R.id.tv_discuss);
		merchants_image.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_2:
			// preferens is assigned only when code 2 arrives; until the merchant data has loaded
			// the row opens nothing. map_y is passed as latitude and map_x as longitude.
			if (preferens == null) {
				break;
			}
			latitude=preferens.getMap_y();
			longitude=preferens.getMap_x();
			Intent intent4 = new Intent(this,GDMapActivity.class);
			Bundle bundle = new Bundle();
			bundle.putDouble("latitude", latitude);
			bundle.putDouble("longitude",longitude);
			intent4.putExtras(bundle);
			startActivity(intent4);
			break;
		case R.id.rl_3:
			//电话
			
		    Intent intent = new Intent();
		    // ACTION_DIAL only opens the dialer with the number filled in; the user still places
		    // the call.
		    intent.setAction(Intent.ACTION_DIAL);
		    // Dials whatever tv_number shows: the merchant's tel once code 2 has run, otherwise
		    // the layout's text.
		    intent.setData(Uri.parse("tel:"+tv_number.getText().toString().trim()));
		    startActivity(intent);
			break;
		case R.id.rl_4:
			
			// booking comes from the launching intent, not from the merchant response.
			if (booking==0) {
				ToastUtil.show(MerchantsHomeActivity.this, "该餐厅暂不支持订座！");
			}else{
				if(EnjoyApplication.token!=null){
					Intent intent2 = new Intent(this, OnlineReservationActivity.class);
					Bundle bundle2 = new Bundle();
					bundle2.putLong("id",id);
					intent2.putExtras(bundle2);
					startActivity(intent2);
				}else{
					Intent intent_login = new Intent(this, LogInActivity.class);
					startActivity(intent_login);
				}
				
			}
			break;
		// 跳转到餐厅的图片
		case R.id.merchants_image:
			Intent intent_image = new Intent(this, ImageGridViewActivity.class);
			Bundle image_bundle = new Bundle();
			// The photo grid gets the merchant id under the key "deid".
			image_bundle.putLong("deid", id);
			intent_image.putExtras(image_bundle);
			startActivity(intent_image);
			break;
			
		case R.id.appointment:
			//电话
		    Intent intent5 = new Intent();
		    // The appointment button dials the same number as the phone row.
		    intent5.setAction(Intent.ACTION_DIAL);
		    intent5.setData(Uri.parse("tel:"+tv_number.getText().toString().trim()));
		    startActivity(intent5);
			break;
			//跳转闪付支付页面
		case R.id.lightning_pay:
			// With a token the payment screen opens at once; without one, login is started for a
			// result and onActivityResult opens payment afterwards.
			if(EnjoyApplication.token!=null){
			Intent intent3 = new Intent(this, OrderPaymentActivity.class);
			Bundle bundle3 = new Bundle();
			bundle3.putLong("merchant_id",merchant_id);
			bundle3.putLong("merchant_id",merchant_id);
			intent3.putExtras(bundle3);
			startActivity(intent3);
			}else{
				// Reuses the variable declared in the rl_3 case, which stays in scope for the
				// whole switch block; it is assigned here because that case's initializer never
				// runs on this path.
				intent = new Intent(MerchantsHomeActivity.this, LogInActivity.class);
				startActivityForResult(intent, 101);
			}
			break;
		case R.id.ll_well_received_number:
			// The good, middle and bad count rows all open the same evaluation list with only id,
			// with no filter for the kind of review.
			Intent intentrl_evaluation = new Intent(this,EvaluationActivity.class);
			Bundle eval_bundle = new Bundle();
			eval_bundle.putLong("id",id);
			intentrl_evaluation.putExtras(eval_bundle);
			startActivity(intentrl_evaluation);
			break;
		case R.id.ll_middle_received_number:
			Intent intentrl_evaluation1 = new Intent(this,EvaluationActivity.class);
			Bundle eval_bundle1 = new Bundle();
			eval_bundle1.putLong("id",id);
			intentrl_evaluation1.putExtras(eval_bundle1);
			startActivity(intentrl_evaluation1);
			break;
		case R.id.ll_bad_received_number:
			Intent intentrl_evaluation2 = new Intent(this,EvaluationActivity.class);
			Bundle eval_bundle2 = new Bundle();
			eval_bundle2.putLong("id",id);
			intentrl_evaluation2.putExtras(eval_bundle2);
			startActivity(intentrl_evaluation2);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds one discount row: photo, name, pay price, struck-through original price and the
	 * saving. Tapping it opens the combo detail for that item.
	 */
	private View creatDisItem(final DisItem disItem) {
		View view = View.inflate(context, R.layout.discont_item, null);
		ImageView merchants_discuss_image = (ImageView) view.findViewById(R.id.merchants_discuss_image);
		TextView merchants_discuss = (TextView) view.findViewById(R.id.merchants_discuss);
		TextView current_price = (TextView) view.findViewById(R.id.current_price);
		TextView pre_price = (TextView) view.findViewById(R.id.pre_price);
		// Strikes through the original price so it reads as the price before the discount.
		pre_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
		TextView discout_price = (TextView) view.findViewById(R.id.discout_price);

		// 刷新数据
		ImageLoader.getInstance().displayImage(disItem.getPhoto(), merchants_discuss_image, ImageLoaderOptions.list_options);
		merchants_discuss.setText(disItem.getName());
		current_price.setText(String.valueOf(disItem.getPay_money()) + "元");
		pre_price.setText(String.valueOf(disItem.getMoney()) +"元");
		// The saving is money minus pay_money, e.g. 100 and 80 show "减20元".
		discout_price.setText("减"+(disItem.getMoney() - disItem.getPay_money()) +"元");
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MerchantsHomeActivity.this, FoodComboDetilsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("merchant_id", merchant_id);
				System.out.println("aaaaaaaa"+merchant_id);
				// The item's own id goes under "id", while the merchant goes under "merchant_id".
				bundle.putLong("id", disItem.getId());
				bundle.putString("style", "美食");
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});
		return view;

	}
	/**
	 * Builds one evaluation row with avatar, stars, nickname and text. Tapping any row opens the
	 * full evaluation list for this merchant.
	 */
	private View creatEvalItem(EvalItem evalItem) {
		View view = View.inflate(context, R.layout.evaluation_list_item , null);
		ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
		// This local shadows the ratingbarId field, so only the row's own stars change.
		RatingBar ratingbarId = (RatingBar) view.findViewById(R.id.ratingbarId);
		TextView user_nickname = (TextView) view.findViewById(R.id.user_nickname);
		TextView evaluation_msg = (TextView) view.findViewById(R.id.evaluation_msg);
		// Sets the total evaluation count each time a row is built; every call writes the same
		// value from comment_resp.
		evaluation_total_number.setText("(" + comment_resp.getData().getNumber() + ")");
		// 刷新数据
		ImageLoader.getInstance().displayImage(evalItem.getPhoto(), user_icon, ImageLoaderOptions.list_options);
		ratingbarId.setRating(evalItem.getLevel());
		user_nickname.setText(evalItem.getName());
		evaluation_msg.setText(evalItem.getInfo());
		
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intentrl_evaluation = new Intent(MerchantsHomeActivity.this,EvaluationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("id",id);
				bundle.putString("style", "美食");
				intentrl_evaluation.putExtras(bundle);
				startActivity(intentrl_evaluation);

			}
		});
		return view;

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 if(resultCode==2000){
			 Intent intent3 = new Intent(this, OrderPaymentActivity.class);
				Bundle bundle3 = new Bundle();
				bundle3.putLong("merchant_id",merchant_id);
				bundle3.putLong("merchant_id",merchant_id);
				intent3.putExtras(bundle3);
				startActivity(intent3);
		 }
	}
}
