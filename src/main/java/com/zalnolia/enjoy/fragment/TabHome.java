/*
 * Home tab that fetches banner entries on a background thread and shows them in an auto-advancing
 * ViewPager, with one dot indicator per entry. Taps on the service tiles and on banner images open
 * other activities. onCreateView wires the views, starts Baidu location updates, launches the
 * fetch, and builds the pager from the still-empty list; the fetch thread reports to myHandle with
 * codes 1 to 4, and code 2 rebuilds the pager from the list now stored in data. A banner thread
 * and viewHandler share the atomic index what and the flag isContinue, which the pager's touch
 * listener clears while a finger is down; location fixes reach myHandle as code 5 to fill the city
 * label.
 */
package com.zalnolia.enjoy.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.activity.ActionDetailActivity;
import com.zalnolia.enjoy.activity.CarBeautyActivity;
import com.zalnolia.enjoy.activity.FoodSqureActivity;
import com.zalnolia.enjoy.activity.GDMapActivity;
import com.zalnolia.enjoy.activity.InfoLiveActivity;
import com.zalnolia.enjoy.activity.InsureActivity;
import com.zalnolia.enjoy.activity.MaintainCompanyActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.HomeHeadRequest;
import com.zalnolia.enjoy.http.models.HomeHeadResponse;
import com.zalnolia.enjoy.http.models.InitRequest;
import com.zalnolia.enjoy.http.models.InitResponse;
import com.zalnolia.enjoy.http.models.entity.HomeHeadData;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TabHome extends Fragment implements View.OnClickListener {

	private View view;
	/**
	 * Set in onAttach from getActivity(); used as the Context for intents, toasts, dot views, the
	 * location client and sharing.
	 */
	private Activity activiry;
	private Context context;
	private ViewPager pagerAdv;	
	private AdvAdapter adapter;
	private ImageView[] imageViews = null;
	private ImageView iv_car_insure, iv_car_import, iv_eat, iv_car_maintain,
			iv_car_beauty, iv_car_check, iv_car_tips;
	private ImageButton ib_share;
	private LinearLayout group;
	/**
	 * Index of the banner page to show next; written by the banner thread and by onPageSelected on
	 * the UI thread, hence atomic.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	/**
	 * Cleared by the pager touch listener on down and move, so the banner thread stops posting
	 * page changes while the user drags.
	 */
	private boolean isContinue = true;
	/**
	 * Identity of the running auto-scroll thread; its loop runs only while this field still points
	 * at it, so assigning a new thread or null ends the old one.
	 */
	private volatile Thread banner;
	private Intent intent;
	private ProgressDialog pd;
	private HomeHeadResponse resp;
	/**
	 * Starts empty, so the first initViewPager call from onCreateView builds no dots and an empty
	 * adapter; replaced by the server list when the reply code is 1.
	 */
	private List<HomeHeadData> data = new ArrayList<HomeHeadData>();
	private ImageView ib_address;
	private TextView tv_home_address;
	/**
	 * City name from the latest location fix, read by myHandle when it handles code 5.
	 */
	private String address;

	@Override
	public void onAttach(Activity activity) {		
		super.onAttach(activity);		
		activiry = getActivity();		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation must come first because initView and initViewPager both look their widgets up
		// in this view.
		view = inflater.inflate(R.layout.tab_home_two, container, false);
		initView();
		initLocation();
		initData();
		initViewPager(view);
		return view;
	}

	/**
	 * Sends code 1 first so the progress dialog appears, then exactly one of 2 (server code 1,
	 * data replaced), 3 (any other server code) or 4 (any exception thrown by the request, the
	 * cast or the response getters).
	 */
	private void initData() {
		new Thread() {
			public void run() {			
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();

				try {
					HomeHeadRequest req = new HomeHeadRequest();
					resp = new HomeHeadResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Activit/setActivit", req, resp);
					// Replaces the response object passed to the gateway with whatever its
					// getResult returns; the code check reads that returned object.
					resp = (HomeHeadResponse) resp.getResult();
					if (resp.getCode() == 1) {
						data = resp.getData();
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
	 * Created as a field without a Looper, so it handles messages on the thread that built the
	 * fragment; 1 shows or reshows the dialog, 2 rebuilds the pager, 3 and 4 only dismiss, 5 sets
	 * the city label.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(pd==null){
					pd = ProgressDialog.show(getActivity(), null, "加载中，请稍后……");
				}else{
					pd.show();	
				}				
				break;
			case 2:
				// Rebuilds the dots and adapter so the dot count matches the data that just
				// arrived; not once the view is gone, whose banner has ended.
				if (banner == null) {
					break;
				}
				// Adds dots for the new list to group, installs a fresh adapter, and starts a new
				// banner thread, which makes the previous one leave its loop.
				initViewPager(view);
				adapter.setDatas(data);
				adapter.notifyDataSetChanged();
				if(pd!=null){
					pd.cancel();
				}							
				break;
			case 3:
			case 4:		
				if(pd!=null){
					pd.cancel();					
				}							
				break;
			case 5:
				// A fix whose city is null shows the network-check text instead.
				if(address!=null){
				tv_home_address.setText(address);
				}else{
				tv_home_address.setText("请检查网络");
				}
				break;	
			}
		}
	};

	/**
	 * Looks up the nine clickable views and the address label; view must already hold the inflated
	 * layout.
	 */
	private void initView() {
				
		iv_car_insure = (ImageView) view.findViewById(R.id.iv_car_insure);
		iv_car_import = (ImageView) view.findViewById(R.id.iv_car_import);
		iv_eat = (ImageView) view.findViewById(R.id.iv_eat);
		iv_car_maintain = (ImageView) view.findViewById(R.id.iv_car_maintain);
		iv_car_beauty = (ImageView) view.findViewById(R.id.iv_car_beauty);
		iv_car_check = (ImageView) view.findViewById(R.id.iv_car_check);
		iv_car_tips = (ImageView) view.findViewById(R.id.iv_car_tips);
		ib_share = (ImageButton) view.findViewById(R.id.ib_share);
		ib_address = (ImageButton) view.findViewById(R.id.ib_address);
		tv_home_address = (TextView) view.findViewById(R.id.tv_home_address);

		iv_car_insure.setOnClickListener(this);
		iv_car_import.setOnClickListener(this);
		iv_eat.setOnClickListener(this);
		iv_car_maintain.setOnClickListener(this);
		iv_car_beauty.setOnClickListener(this);
		iv_car_check.setOnClickListener(this);
		iv_car_tips.setOnClickListener(this);
		ib_share.setOnClickListener(this);
		ib_address.setOnClickListener(this);
	}

	/**
	 * Tiles with a target screen start it; iv_car_import and iv_car_check only show a toast, and
	 * ib_share opens the share sheet.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ib_share:
			showShare();
			break;
		case R.id.iv_car_insure:
			intent = new Intent(activiry, InsureActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_car_import:
			Toast.makeText(activiry, "正在开发中", Toast.LENGTH_SHORT).show();
			break;
		case R.id.iv_eat:
			intent = new Intent(activiry, FoodSqureActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_car_maintain:
			startActivity(new Intent(activiry, MaintainCompanyActivity.class));
			break;
		case R.id.iv_car_beauty:
			intent = new Intent(activiry, CarBeautyActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_car_check:
			Toast.makeText(activiry, "正在开发中", Toast.LENGTH_SHORT).show();
			break;
		case R.id.iv_car_tips:
			startActivity(new Intent(activiry, InfoLiveActivity.class));
			break;
		case R.id.ib_address:
			Intent intent=new Intent(activiry,GDMapActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Initialises ShareSDK with the activity on every share, then shows the one-key share UI,
	 * whose per-platform params come from ShareContentCustomizeDemo.
	 */
	private void showShare() {
		ShareSDK.initSDK(activiry);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		// 自定义分享文本
		oks.setText("分享文本");
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// 启动分享GUI
		oks.show(activiry);
	}

	/**
	 * Picks params by the platform name ShareSDK passes in: both Wechat and WechatMoments get
	 * webpage type with a URL; QQ and QZone get image and title URLs; SinaWeibo gets a title and
	 * image URL; WechatFavorite gets text, title and image URL. Any other name leaves the params
	 * untouched.
	 */
	public class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if ("WechatMoments".equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare
						.setText("享受更方便，更快捷的车生活服务，从这里开始吧。");
				paramsToShare.setTitle("司享家");
				paramsToShare.setUrl("http://www.carlife.example");
			} else if ("SinaWeibo".equals(platform.getName())) {
				paramsToShare.setTitle("司享家");
				paramsToShare.setImageUrl("http://www.carlife.example");
			} else if ("QQ".equals(platform.getName())) {
				paramsToShare
						.setText("享受更方便，更快捷的车生活服务，从这里开始吧。");
				paramsToShare.setTitle("司享家");
				paramsToShare.setImageUrl("http://www.carlife.example");
				paramsToShare.setTitleUrl("http://www.carlife.example");
			} else if ("Wechat".equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare
						.setText("享受更方便，更快捷的车生活服务，从这里开始吧。");
				paramsToShare.setTitle("司享家");
				paramsToShare.setUrl("http://www.carlife.example");
			} else if ("QZone".equals(platform.getName())) {
				paramsToShare
						.setText("享受更方便，更快捷的车生活服务，从这里开始吧。");
				paramsToShare.setTitle("司享家");
				paramsToShare.setImageUrl("http://www.carlife.example");
				paramsToShare.setTitleUrl("http://www.carlife.example");
			} else if ("WechatFavorite".equals(platform.getName())) {
				paramsToShare
						.setText("享受更方便，更快捷的车生活服务，从这里开始吧。");
				paramsToShare.setTitle("司享家");
				paramsToShare.setImageUrl("http://www.carlife.example");
			}

		}

	}

	/**
	 * 滚动图片事件监听
	 * 
	 */
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Stores the chosen page in what, so auto-scroll continues from a page the user swiped to,
		 * then marks that dot blue and every other dot normal; with 3 dots and position 1, dot 1
		 * turns blue and dots 0 and 2 normal.
		 */
		@Override
		public void onPageSelected(int position) {
			what.getAndSet(position);
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position]
						.setBackgroundResource(R.drawable.point_blue);
				if (position != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.point_nomal);
				}
			}
		}
	}

	/**
	 * Builds one dot per entry in data, with the first dot blue, then a fresh adapter over the
	 * same list, the page and touch listeners, and a new banner thread.
	 */
	private void initViewPager(View view) {

		pagerAdv = (ViewPager) view.findViewById(R.id.pagerAdv);

		group = (LinearLayout) view.findViewById(R.id.pointGroup);
		// On the first call data is empty, so the array has length 0 and no dots are added.
		imageViews = new ImageView[data.size()];
		for (int i = 0; i < imageViews.length; i++) {
			ImageView imageView = new ImageView(activiry);
			imageView.setPadding(10, 10, 10, 10);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 0, 0, 0);
			imageView.setLayoutParams(lp);
			imageViews[i] = imageView;
			if (i == 0) {
				imageViews[i]
						.setBackgroundResource(R.drawable.point_blue);
			} else {
				imageViews[i]
						.setBackgroundResource(R.drawable.point_nomal);
			}

			group.addView(imageViews[i]);
		}

		adapter = new AdvAdapter(data);
		pagerAdv.setAdapter(adapter);
		pagerAdv.setOnPageChangeListener(new GuidePageChangeListener());
		// Returns false so the ViewPager still receives the event and handles the swipe; any
		// action other than down or move resumes auto-scroll.
		pagerAdv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});
		// Posts the current index, then advances it and sleeps 5000 ms. With 3 items the pages
		// shown are 0, 1, 2, 0, and so on. A thread started by a later call replaces this one, and
		// onDestroyView ends it.
		banner = new Thread(new Runnable() {
			@Override
			public void run() {
				while (banner == Thread.currentThread()) {
					if (isContinue) {
						// The page index travels as the message's what field, because the pager
						// may only be changed on the UI thread, where viewHandler runs.
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}

		});
		banner.start();

	}

    /**
     * Moves the pager to the index carried in msg.what.
     */
    private final  Handler viewHandler = new Handler() {      
           @Override
               public void handleMessage(Message msg) { 
        	   pagerAdv.setCurrentItem(msg.what);
                       super.handleMessage(msg);
              }     
         };
         
    /**
     * Wraps after the last dot: with 3 dots, 2 becomes 3, which is above 2, so it resets to 0.
     * With 0 dots the index becomes 1, above -1, and resets to 0. An interrupt during the 5000 ms
     * sleep is ignored.
     */
    private void whatOption() {
		what.incrementAndGet();
		if (what.get() > imageViews.length - 1) {
			what.set(0);
		}
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
	}

	private final class AdvAdapter extends PagerAdapter {
		
		/**
		 * getCount reads this list, while instantiateItem reads the fragment's data field
		 * directly.
		 */
		private List<HomeHeadData> datas;
		
		public List<HomeHeadData> getDatas() {
			return datas;
		}

		public void setDatas(List<HomeHeadData> datas) {
			this.datas = datas;
		}		
		
		public AdvAdapter(List<HomeHeadData> data) {
			this.datas = data;			
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Loads the entry's image URL into a new ImageView through Universal Image Loader; a tap
		 * opens ActionDetailActivity with the entry's id under the key "id". The view itself is
		 * the page key, which is why isViewFromObject compares identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {											
			ImageView imageView = new ImageView(EnjoyApplication.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);	
			ImageLoader.getInstance().displayImage(
					data.get(position).getImg(), imageView,
					ImageLoaderOptions.pager_options);
			System.out.println(data.get(position).getImg());						
			container.addView(imageView);

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activiry, ActionDetailActivity.class);					
					Bundle bundel = new Bundle();
					bundel.putInt("id", data.get(position).getId());
					intent.putExtras(bundel);
					startActivity(intent);										
				}
			});
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem returned for this page.
			container.removeView((View) object);
		}
	}

	/**
	 * Sends an init request through the gateway on the caller's thread and does not read the
	 * response.
	 */
	public void background(){
		GatewayProcessor gp=new GatewayProcessorImpl();
		InitRequest req=new InitRequest();
		InitResponse resp=new InitResponse();
		gp.processing("/load/servlet/init", req, resp);
	}
	
	/**
	 * Requests bd09ll coordinates with address and location description every 5000 ms, GPS
	 * enabled; each fix goes to myListener. onResume starts and onPause stops this same client.
	 */
	private void initLocation(){
		mLocClient = new LocationClient(activiry);
	    
	    LocationClientOption loc_option = new LocationClientOption();
	    loc_option.setOpenGps(true);
		loc_option.setCoorType("bd09ll");
	    loc_option.setScanSpan(5000);
	    loc_option.setIsNeedAddress(true);
	    loc_option.setIsNeedLocationDescribe(true);
	    loc_option.setLocationNotify(true);
	    
	    
	    mLocClient.setLocOption(loc_option);
	    
	    mLocClient.registerLocationListener(myListener);
	    
	    mLocClient.start();
	}
    /**
     * Created in initLocation, which onCreateView runs before onResume, so onResume and onPause
     * can rely on it.
     */
    LocationClient mLocClient;
    public MyLocationListenners myListener = new MyLocationListenners();
    
    public boolean isFirstLoc = true;// 是否首次定位
    public class MyLocationListenners implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location){
			address=location.getCity();
			Message msg=new Message();
			msg.what=5;
			myHandle.sendMessageDelayed(msg, 1000);
		}

		public void onReceivePoi(BDLocation poiLocation) {
			
		}

	}
    
    @Override
    public void onResume(){
    	super.onResume();
    	
    	// onPageStart and onPageEnd use the same page name so the analytics start and end pair up.
    	MobclickAgent.onPageStart("MainActivity");
    	mLocClient.start();
    }
    @Override
    public void onPause(){
    	super.onPause();
    	
    	MobclickAgent.onPageEnd("MainActivity");
    	mLocClient.stop();
    }

    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	// Clearing banner ends the auto-scroll loop once its current sleep finishes.
    	banner = null;
    }
}
