/*
 * Shows one merchant's detail screen. On creation it reads the "id" extra, looks up the views, and
 * loads the merchant on a worker thread. When the merchant reply is handled, it fills the views
 * and starts a second request for the first evaluations. A favorite tap starts a third request.
 * Each worker stores its reply in a field and posts a numbered message to myHandle, which reads
 * that field on the UI thread, updates views and cancels the shared progress dialog. The call and
 * pay taps check the static login token and otherwise go through login with request codes 102 and
 * 101, which onActivityResult picks up.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.zalnolia.enjoy.http.models.GetCarMerchantRequest;
import com.zalnolia.enjoy.http.models.GetCarMerchantResponse;
import com.zalnolia.enjoy.http.models.GetCommentInfoRequest;
import com.zalnolia.enjoy.http.models.GetCommentInfoResponse;
import com.zalnolia.enjoy.http.models.PostFavoriteInfoRequest;
import com.zalnolia.enjoy.http.models.PostFavoriteInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.CarMerchantInfo;
import com.zalnolia.enjoy.http.models.entity.EvalItem;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * Implements OnClickListener itself so initView can register this one instance for the image,
 * call, location, pay, evaluation and three count rows; onClick then dispatches on the view id.
 */
@SuppressLint("ResourceAsColor")
public class CarMerchantsActivity extends Activity implements OnClickListener{
	
	private ImageView car_img;
	private TextView car_merchants_name;
	private TextView car_merchants_address;
	private RatingBar ratingbarId;
	private TextView evaluation_total_number;
	private LinearLayout ll_evaluation;
	private LinearLayout ll_car_call;
	private LinearLayout ll_car_location;
	private RelativeLayout rl_evaluation;
	private Button offer_to_pay;
	/**
	 * Merchant id from the "id" extra, 0 when absent; it keys the merchant, evaluation and
	 * favorite requests and is passed on to every screen opened from here.
	 */
	private long id;
	private long merchant_id;
	/**
	 * Assigned only when message 2 is handled, so it stays null until the merchant reply arrives;
	 * the call and location taps read it inside try blocks for that reason.
	 */
	private CarMerchantInfo mdata;
	/**
	 * Written by the merchant worker thread and read by the handler on message 2; it is replaced
	 * by the object returned from getResult() after the gateway call.
	 */
	private GetCarMerchantResponse resp;
	/**
	 * One dialog shared by all three requests; created lazily by message 1 and cancelled by every
	 * reply message.
	 */
	private ProgressDialog pd;
	private Context context;
	
	//创建近N日的到店消费人数
	private TextView tv_number_consumer;
	//创建好评人数
	private TextView well_received_number;
	//满意度
	private TextView satisfaction;
	//中评人数
	private TextView middle_received_number;
	//关注人数
	private TextView attentions;
	//差评人数
	private TextView bad_received_number;
	private LinearLayout ll_well_received_number;
	private LinearLayout ll_bad_received_number;
	private LinearLayout ll_middle_received_number;
	
	/**
	 * Written by the evaluation worker thread and read by the handler on message 5.
	 */
	private GetCommentInfoResponse comment_resp;
	/**
	 * Written by the favorite worker thread and read by the handler on message 6, where its data
	 * says whether the favorite was added or removed.
	 */
	private PostFavoriteInfoResponse Favorite_resp;
	//关注人数
	private int number;
	private ImageButton favorite;
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	/**
	 * Static, so it holds the title view of whichever instance ran onCreate last.
	 */
	static TextView tv_title_name;
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_car_merchants);
		CloseActivityUtil.activityAllList.add(this);
			titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// The title bar's left button closes this screen, the same as the back arrow below.
		titleLayout.addLeftButton(new TitleButtonInfo("",R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		titleLayout.addRightButton(new TitleButtonInfo("",R.drawable.favorite_checked_icn, new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				postFavoriteInfo(id);				
			}
		}));
		//自定义标题栏
		TextView tv_title=(TextView) findViewById(R.id.tv_bule_title);
		ImageButton ib_home=(ImageButton) findViewById(R.id.ib_home);
		// The home button is hidden and the favorite button shown, so this screen's custom bar has
		// back and favorite only.
		ib_home.setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		favorite=(ImageButton) findViewById(R.id.ib_favorite_icn);
		favorite.setVisibility(View.VISIBLE);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	
		// Without a login token this opens login with plain startActivity, so no result comes back
		// and nothing is posted afterwards; with a token it posts the favorite for the current id.
		favorite.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (EnjoyApplication.token == null) {
					Intent intent_login = new Intent(CarMerchantsActivity.this,
							LogInActivity.class);
					startActivity(intent_login);
			
				} else {
					postFavoriteInfo(id);
				}
			}
		});
		
		
		//获得标题
		String title=getIntent().getStringExtra("title");
		tv_title.setText(title);
		context = CarMerchantsActivity.this;
		// Both ids fall back to 0 when the extra is missing.
		id = getIntent().getLongExtra("id", 0);
		merchant_id = getIntent().getLongExtra("merchant_id", 0);
		System.out.println("aaaaaaaaaaaaaaaaaaaaa" + id);
		
		// initView must run before the merchant request starts, because the handler writes into
		// the views it looks up as soon as message 2 arrives.
		initView();
		
		getCarMerchantInfo(id);
		
		
	}
	
	
	
	
	//收藏线程
	protected void postFavoriteInfo(long id) {
		// Sends message 1 first so the dialog shows, then posts the id to the collection path;
		// reply code 1 becomes message 6, any other code message 3 with the server's text, and any
		// exception message 4.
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

					gp.processing("/Order/collection", req,
							Favorite_resp);
					// The gateway fills the object passed to processing, and the parsed reply is
					// taken from its getResult() and stored back in the field for the handler.
					Favorite_resp = (PostFavoriteInfoResponse) Favorite_resp
							.getResult();
					if (Favorite_resp.getCode() == 1) {
						mgsEnd.what = 6;
					} else {
						mgsEnd.what = 3;
						mgsEnd.obj = Favorite_resp.getMsg();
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
	
	
	//获取车美容的数据
	private void getCarMerchantInfo(final long id){
		// Same message protocol as the favorite thread, but it sends the platform name "android"
		// with the id and reports success as message 2.
		new Thread(){
			public void run(){
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try{
					GetCarMerchantRequest req = new GetCarMerchantRequest();
					resp = new GetCarMerchantResponse();
					
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setId(id);
					gp.processing("/Carbeauty/getinfo", req, resp);
					resp = (GetCarMerchantResponse) resp.getResult();
					if(resp.getCode() == 1){
						mgsEnd.what = 2;
					}else{
						mgsEnd.what = 3;
						mgsEnd.obj = resp.getMsg();
					}
					myHandle.sendMessage(mgsEnd);
				}catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	
	/**
	 * Asks for page 1 with a page size of 2, so the preview on this screen is limited to the first
	 * two evaluations; success is reported as message 5.
	 */
	private void getCommentInfo(final long id) {
		new Thread(){
			public void run(){
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try{
					GetCommentInfoRequest req = new GetCommentInfoRequest();
					comment_resp = new GetCommentInfoResponse();
					
					GatewayProcessor gp = new GatewayProcessorImpl();
					
					req.setId(id);
					req.setPage(1);
					req.setPageSize(2);
					gp.processing("/PreferentialStage/Evaluation", req, comment_resp);
					comment_resp = (GetCommentInfoResponse) comment_resp.getResult();
					if(comment_resp.getCode() == 1){
						mgsEnd.what = 5;
					}else{
						mgsEnd.what = 3;
						mgsEnd.obj = comment_resp.getMsg();
					}
					myHandle.sendMessage(mgsEnd);
				}catch (Exception e){
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
				
			}
		}.start();
		
	}

	/**
	 * Looks up every view the handler and onClick use and registers this activity as the click
	 * listener for the tappable ones.
	 */
	private void initView() {
		
		car_img = (ImageView) findViewById(R.id.car_img);
		
		car_merchants_name = (TextView) findViewById(R.id.car_merchants_name);
		car_merchants_address = (TextView) findViewById(R.id.car_merchants_address);
		ratingbarId = (RatingBar) findViewById(R.id.ratingbarId);
		evaluation_total_number = (TextView) findViewById(R.id.evaluation_total_number);  //评价人数
		ll_evaluation = (LinearLayout) findViewById(R.id.ll_evaluation);
		ll_car_call = (LinearLayout) findViewById(R.id.ll_car_call);
		ll_car_location = (LinearLayout) findViewById(R.id.ll_car_location);
		rl_evaluation = (RelativeLayout) findViewById(R.id.rl_evaluation);
		offer_to_pay = (Button) findViewById(R.id.offer_to_pay);
		
		tv_number_consumer = (TextView) findViewById(R.id.tv_number_consumer);
		well_received_number = (TextView) findViewById(R.id.well_received_number);
		satisfaction = (TextView) findViewById(R.id.satisfaction);
		middle_received_number = (TextView) findViewById(R.id.middle_received_number);
		attentions = (TextView) findViewById(R.id.attentions);
		bad_received_number = (TextView) findViewById(R.id.bad_received_number);
		ll_well_received_number = (LinearLayout) findViewById(R.id.ll_well_received_number);
		ll_bad_received_number = (LinearLayout) findViewById(R.id.ll_bad_received_number);
		ll_middle_received_number = (LinearLayout) findViewById(R.id.ll_middle_received_number);
	
		
		ll_well_received_number.setOnClickListener(this);
		ll_bad_received_number.setOnClickListener(this);
		ll_middle_received_number.setOnClickListener(this);
		ll_car_call.setOnClickListener(this);
		ll_car_location.setOnClickListener(this);
	    rl_evaluation.setOnClickListener(this);
	    offer_to_pay.setOnClickListener(this);
	    car_img.setOnClickListener(this);
	}

	/**
	 * The handler is created on the UI thread, so every view update below runs there. The worker
	 * threads only set the response fields and post one of these codes: 1 starts a load, 2 is
	 * merchant data, 5 is comments, 6 is a favorite result, 3 is a non-success code (with the
	 * server's message) and 4 is an exception.
	 */
	private Handler myHandle = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// All three requests share one dialog. It is built on the first load, re-shown on
				// later ones, and cancelled by each reply.
				if (pd == null) {
					pd =  ProgressDialog.show(CarMerchantsActivity.this, null, "加载中，请稍后……");
				}else{
					pd.show();
				}
				break;

			// Runs after the worker has replaced resp with the parsed reply; a collection value of
			// 1 shows the checked favorite icon, and any other value the normal one.
			case 2:
				mdata = resp.getData();
				ImageLoader.getInstance().displayImage(mdata.getImg(), car_img, ImageLoaderOptions.pager_options);
				if (mdata.getCollection() == 1) {
					favorite.setImageResource(R.drawable.favorite_checked_icn);
				} else {
					favorite.setImageResource(R.drawable.favorite_nomal_icn);
				}
				car_merchants_name.setText(mdata.getName());
				car_merchants_address.setText(mdata.getAddress());
				ratingbarId.setRating(mdata.getLevel());
				tv_number_consumer.setText(mdata.getPopularity());
				well_received_number.setText(mdata.getFavorable());
				satisfaction.setText(mdata.getSatisfaction());
				middle_received_number.setText(mdata.getAverage());
				attentions.setText(mdata.getAttention() +"");
				bad_received_number.setText(mdata.getDifference());
				// Evaluations are requested only here, after the merchant data is in. Their
				// message 1 arrives after the cancel below, so the dialog shows again until
				// message 5 or an error.
				getCommentInfo(id);
				// Seeds the local count that message 6 adjusts, e.g. an attention count of 10
				// becomes 11 after a favorite is added.
				number=mdata.getAttention();
				if (pd != null) {
					pd.cancel();
				}
				break;
		
			// If reading the list throws, evalList stays null and no items are added, but the
			// total count is still written.
			case 5:
				List<EvalItem> evalList = null;
				
				try {
					evalList = comment_resp.getData().getRemoval();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The total is shown in parentheses, e.g. a number of 15 is shown as "(15)".
				evaluation_total_number.setText("(" + comment_resp.getData().getNumber() + ")");
				
				if (evalList != null) {
					// Each item is followed by a divider 2 pixels high, except the last; two items
					// give item, divider, item.
					for (int i = 0; i < evalList.size(); i++) {
						EvalItem evalItem = evalList.get(i);
						ll_evaluation.addView(creatEvalItem(evalItem));
						if (i < evalList.size()-1) {
							View view = new View(context);
							view.setBackgroundColor(context.getResources().getColor(R.color.view_devide_bg));
							ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,2);
							ll_evaluation.addView(view, params);
						}
					}
				}
				if (pd != null) {
					pd.cancel();
				}
				break;
				
				
			// Action 0 means the favorite was removed: normal icon and count minus one. Any other
			// action shows the checked icon and adds one, e.g. 10 becomes 11.
			case 6:
				ToastUtil.show(CarMerchantsActivity.this, Favorite_resp.getMsg());
				if (Favorite_resp.getData().getAction() == 0) {
					favorite.setImageResource(R.drawable.favorite_nomal_icn);
					number = number-1;
					
				} else {
					favorite.setImageResource(R.drawable.favorite_checked_icn);
					number = number+1;
				}
				attentions.setText(number+"");
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Non-success reply code: shows the server's message carried in msg.obj.
			case 3:
				ToastUtil.show(CarMerchantsActivity.this, (String) msg.obj);
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Exception in any worker: shows a fixed network-failure text.
			case 4:
				ToastUtil.show(CarMerchantsActivity.this, "联网失败");
				if (pd != null) {
					pd.cancel();
				}
				break;
			default:
				break;
			}

		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// Opens the image grid, passing the merchant id under the key "deid".
		case R.id.car_img:
			Intent intent_image = new Intent(CarMerchantsActivity.this,ImageGridViewActivity.class);
			Bundle image_bundle = new Bundle();
			image_bundle.putLong("deid", id);
			intent_image.putExtras(image_bundle);
			startActivity(intent_image);
	    	break;
		case R.id.ll_car_call: {
			Intent intent = new Intent();
			// Dialing needs a login. Otherwise login starts with request code 102, after which
			// onActivityResult dials.
			if (EnjoyApplication.token != null) {
				intent.setAction(Intent.ACTION_DIAL);
				try {
					// If mdata is still null, the exception is caught and the dial intent starts
					// without a number.
					intent.setData(Uri.parse("tel:" + mdata.getTel()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(intent);
			}	else {
				Intent intent1 = new Intent(CarMerchantsActivity.this, LogInActivity.class);//未登陆时，先登录
				startActivityForResult(intent1,
						102);
			}
			break;
		}
			
			
		case R.id.ll_car_location:
			Intent intent2 = new Intent(CarMerchantsActivity.this, GDMapActivity.class);
			Bundle location_bundle = new Bundle();
			try {
				// map_x is the longitude and map_y the latitude. If the merchant data is missing,
				// the bundle goes out without coordinates.
				location_bundle.putDouble("longitude", mdata.getMap_x());
				location_bundle.putDouble("latitude", mdata.getMap_y());
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent2.putExtras(location_bundle);
			startActivity(intent2);
			break;
		
		// Passes this screen's id under the key "merchant_id"; without a token, login starts with
		// request code 101, and onActivityResult then opens payment.
		case R.id.offer_to_pay:
			if (EnjoyApplication.token != null) {
				Intent intent4 = new Intent(CarMerchantsActivity.this, OrderPaymentActivity.class);
				Bundle pay_bundle = new Bundle();
				pay_bundle.putLong("merchant_id", id);
				intent4.putExtras(pay_bundle);
				startActivity(intent4);
			}	else {
				Intent intent = new Intent(CarMerchantsActivity.this, LogInActivity.class);//未登陆时，先登录
				startActivityForResult(intent,
						101);
			}
			break;
			
		    
			
			// The evaluation header and the three count rows below all open the same screen with
			// only the id extra, so a row does not pick a rating level.
			case R.id.rl_evaluation:
				Intent intent3 = new Intent(CarMerchantsActivity.this, EvaluationActivity.class);
				Bundle eval_bundle = new Bundle();
				eval_bundle.putLong("id", id);
				intent3.putExtras(eval_bundle);
				startActivity(intent3);
			
				break;
				
			case R.id.ll_well_received_number:
				Intent intentrl_evaluation = new Intent(CarMerchantsActivity.this, EvaluationActivity.class);
				Bundle eval_bundle0 = new Bundle();
				eval_bundle0.putLong("id", id);
				intentrl_evaluation.putExtras(eval_bundle0);
				startActivity(intentrl_evaluation);
				
				break;
			
			case R.id.ll_middle_received_number:
				Intent intentrl_evaluation1 = new Intent(CarMerchantsActivity.this, EvaluationActivity.class);
				Bundle eval_bundle1 = new Bundle();
				eval_bundle1.putLong("id", id);
				intentrl_evaluation1.putExtras(eval_bundle1);
				startActivity(intentrl_evaluation1);
			
				break;
			
			
			case R.id.ll_bad_received_number:
				Intent intentrl_evaluation2 = new Intent(CarMerchantsActivity.this, EvaluationActivity.class);
				Bundle eval_bundle2 = new Bundle();
				eval_bundle2.putLong("id", id);
				intentrl_evaluation2.putExtras(eval_bundle2);
				startActivity(intentrl_evaluation2);
			
				break;
			
		}
		
	}
	
	
	/**
	 * Builds one evaluation row from the list-item layout for the preview. A null photo falls back
	 * to the default avatar background, and tapping the row opens the evaluation screen with the
	 * id and a fixed style string.
	 */
	private View creatEvalItem(EvalItem evalItem) {
		View view = View.inflate(context, R.layout.evaluation_list_item, null);
		ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
		// This local shadows the field of the same name and refers to the row's own rating bar,
		// not the merchant's.
		RatingBar ratingbarId = (RatingBar) view.findViewById(R.id.ratingbarId);
		TextView user_nickname = (TextView) view.findViewById(R.id.user_nickname);
		TextView evaluation_msg = (TextView) view.findViewById(R.id.evaluation_msg);
		
		if (evalItem.getPhoto() != null) {
			ImageLoader.getInstance().displayImage(evalItem.getPhoto(), user_icon,ImageLoaderOptions.list_options);
		} else {
			user_icon.setBackgroundResource(R.drawable.user_default_img);
		}
		ratingbarId.setRating(evalItem.getLevel());
		user_nickname.setText(evalItem.getName());
		evaluation_msg.setText(evalItem.getInfo());
		
		view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intentrl_evaluation = new Intent(CarMerchantsActivity.this, EvaluationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("id", id);
				bundle.putString("style", "洗车");
				intentrl_evaluation.putExtras(bundle);
				startActivity(intentrl_evaluation);
			}
		});
		return view;
	}
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login goes on to what was asked: 102 (the call button) dials; any other
        // request code opens payment.
        if (resultCode == 2000 && requestCode == 102) {
        	onClick(ll_car_call);
        } else if (resultCode == 2000) {  //登陆成功
        	// Builds the same payment intent as the pay button, keyed by this screen's id.
        	Intent intent4 = new Intent(CarMerchantsActivity.this, OrderPaymentActivity.class);
			Bundle pay_bundle = new Bundle();
			pay_bundle.putLong("merchant_id", id);
			intent4.putExtras(pay_bundle);
			startActivity(intent4);
        	
        }
    }
}
