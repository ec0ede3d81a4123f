/*
 * Shows the user's referral page: credits, invitation code and count, avatar, a QR code of the
 * share URL, and a list of invited users. onCreate builds the title bar and views, then
 * getYouEarnInfo fetches "/Share/getinfo" on a worker thread and posts coded messages to myHandle.
 * The handler shows a progress dialog and, on success, copies the response into info and list and
 * fills the views. DirectAdapter draws rows straight from the list field. Taps on rows, the QR
 * image or the code row open detail screens, and both share buttons open the ShareSDK share panel.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetYouEarnInfoRequest;
import com.zalnolia.enjoy.http.models.GetYouEarnInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 邀请码界面
 * 
 */
public class YouEarnActivity extends Activity implements View.OnClickListener {

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	private LinearLayout ll_direct_invitation, ll_invitation_code;
	private ListView direct_you_earn_listview, indirect_you_earn_listview;
	private TextView direct_invitation, invitation_code, credits;
	private ImageView user_img;
	private ImageView iv_zXing;
	/**
	 * Created on the first start message and reused afterwards.
	 */
	private ProgressDialog pd;
	private Context ctx;
	private DirectAdapter directAdapter;
	/**
	 * QR bitmap size in pixels. It is also the row stride of the pixel buffer in createQRImage.
	 */
	private int QR_WIDTH = 200, QR_HEIGHT = 200;
	/**
	 * Written by the worker thread before it sends message 2, and read by the handler only in case
	 * 2.
	 */
	private GetYouEarnInfoResponse resp;
	private GetYouEarnInfoResponse.YouEarnInfo.Info info;
	/**
	 * Starts empty, so the adapter reports zero rows until the load succeeds. The handler replaces
	 * it rather than mutating it.
	 */
	private List<GetYouEarnInfoResponse.YouEarnInfo.InvitationInfo> list = new ArrayList<GetYouEarnInfoResponse.YouEarnInfo.InvitationInfo>();
	private LinearLayout ll_2;
	private RelativeLayout rl_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_you_earn);
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		// The right title button and ib_share below both open the same share panel.
		titleLayout.addRightButton(new TitleButtonInfo("", R.drawable.ic_share_white , new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showShare();
			}
		}));
		
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("推荐司享家APP");
		
		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		
		ImageButton ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_share.setVisibility(View.VISIBLE);
		
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ib_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShare();
			}

		});
		
		ctx = this;
		// initView must run first, because it creates directAdapter and the views that the handler
		// fills when the load finishes.
		initView();
		getYouEarnInfo();
	}
	

    private void getYouEarnInfo(){
    	new Thread(){
			public void run(){
				// Message codes: 1 means started, 2 means server code 1, 3 means another server
				// code, and 4 means an exception. Codes 2, 3 and 4 all close the progress dialog.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try{
					GetYouEarnInfoRequest req = new GetYouEarnInfoRequest();
					resp = new GetYouEarnInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Share/getinfo", req, resp);
					
					// Swaps the holder for the parsed result object that processing stored in it.
					resp = (GetYouEarnInfoResponse) resp.getResult();
					if(resp.getCode() == 1){
						mgsEnd.what = 2;
					}else{
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				}catch(Exception e){
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
    }
    
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (pd == null) {
					pd = ProgressDialog.show(YouEarnActivity.this, null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			// 推荐信息获取成功
			case 2:
				// Runs on the main thread after the worker has stored resp, so the new data is
				// read here.
				info = resp.getData().getInfo();				
				list = resp.getData().getList();
				// Setting the adapter again makes the list view rebuild its rows. Because
				// DirectAdapter reads the list field, it now sees the new entries.
				direct_you_earn_listview.setAdapter(directAdapter);
				createQRImage(info.getUrl());
				if(!TextUtils.isEmpty(info.getPhoto())){
					// Loads the avatar from its URL into user_img. An empty URL shows the default
					// background instead.
					ImageLoader.getInstance().displayImage(info.getPhoto(), user_img, ImageLoaderOptions.list_options);
				}else{
					user_img.setBackgroundResource(R.drawable.user_default_img);
				}
				credits.setText(info.getIntegral());
				direct_invitation.setText(info.getCount());
				invitation_code.setText(info.getInvitation());
				if(pd != null){
					pd.cancel();
				}
				break;
			case 3:
				if(pd != null){
					pd.cancel();
				}
				break;
			case 4:
				if(pd != null){
					pd.cancel();
				}
				break;
			default:
				break;
			}
		}
	};
	
	private void initView() {
		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		ll_2 = (LinearLayout) findViewById(R.id.ll_2);
		// 直接推荐
		ll_direct_invitation = (LinearLayout) findViewById(R.id.ll_direct_invitation);
		// 邀请码，充值码
		ll_invitation_code = (LinearLayout) findViewById(R.id.ll_invitation_code);
		credits = (TextView) findViewById(R.id.credits);
		direct_invitation = (TextView) findViewById(R.id.direct_invitation);
		invitation_code = (TextView) findViewById(R.id.invitation_code);
		user_img = (ImageView) findViewById(R.id.user_img);
		// 二维码
		iv_zXing = (ImageView) findViewById(R.id.iv_zXing);
		direct_you_earn_listview = (ListView) findViewById(R.id.direct_you_earn_listview);
		// Built with ctx, which onCreate sets before calling initView.
		directAdapter = new DirectAdapter(ctx);
		direct_you_earn_listview.setAdapter(directAdapter);
		direct_you_earn_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes list directly, one row per list entry. The row's user is passed on
				// under "user".
				Intent intent = new Intent(ctx, IndirectEarnActivity.class);
			    Bundle bundle = new Bundle();
			    bundle.putString("user", list.get(position).getUser());
			    intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		ll_direct_invitation.setOnClickListener(this);
		ll_invitation_code.setOnClickListener(this);
		iv_zXing.setOnClickListener(this);
	}
	/****获取二维码******/
	public void createQRImage(String url) {
		try {
			// Returns without touching the image view for a null or empty URL, so the previous
			// image stays.
			if (url == null || "".equals(url) || url.length() < 1) {
				return;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			QRCodeWriter writer = new QRCodeWriter();
			// The matrix is requested at exactly QR_WIDTH by QR_HEIGHT, so every x and y in the
			// loops below is in range.
			BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (matrix.get(x, y)) {
						// Row-major index: with a width of 200, the module at x 3, y 2 lands at 2
						// * 200 + 3 = 403.
						pixels[y * QR_WIDTH + x] = Color.BLACK;
					} else {
						pixels[y * QR_WIDTH + x] = Color.WHITE;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			// A stride of QR_WIDTH matches the row-major layout of pixels.
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			iv_zXing.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The QR image and the invitation-code row open the same screen with info's URL. info is
		// set only by a successful load; until then a tap does nothing.
		if (info == null) {
			return;
		}
		// ll_direct_invitation also routes here but has no case, so its tap falls to default and
		// does nothing.
		switch (v.getId()) {
		// 二维码
		case R.id.iv_zXing:
			Intent intent = new Intent(ctx, ZXingDetilsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", info.getUrl());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.ll_invitation_code:
			Intent intent_code = new Intent(ctx, ZXingDetilsActivity.class);
			Bundle bundle_code = new Bundle();
			bundle_code.putString("url", info.getUrl());
			intent_code.putExtras(bundle_code);
			startActivity(intent_code);
			break;
		default:
			break;
		}
	}

	/** 获取下线用户 */
	private class DirectAdapter extends BaseAdapter {
		LayoutInflater mInflater = null;

		public DirectAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reads the activity's list field on each call, so a reassigned list is picked up on
			// the next layout pass.
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Rows take their data from list by position, so this class uses neither getItem nor
			// getItemId.
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates the row once and caches its views in a ViewHolder tag. A recycled row
			// reuses them.
			if (convertView == null) {
				holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_you_earn_list, null);
				holder.user_earn_image = (ImageView) convertView.findViewById(R.id.user_earn_image);
				holder.iv_go_down = (ImageView) convertView.findViewById(R.id.iv_go_down);
				holder.user_earn_phone = (TextView) convertView.findViewById(R.id.user_earn_phone);
				holder.direct_invitation = (TextView) convertView.findViewById(R.id.direct_invitation);
				holder.direct_invitation_number = (TextView) convertView.findViewById(R.id.direct_invitation_number);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			System.out.println("###############"+list.get(position).getNickname());
			if(!TextUtils.isEmpty(list.get(position).getPhoto())){
				ImageLoader.getInstance().displayImage(list.get(position).getPhoto(), holder.user_earn_image, ImageLoaderOptions.list_options);
			}else{
				// A recycled row may still have a pending load for another user's photo.
				// Cancelling it and clearing the drawable lets the default background show.
				ImageLoader.getInstance().cancelDisplayTask(holder.user_earn_image);
				holder.user_earn_image.setImageDrawable(null);
				holder.user_earn_image.setBackgroundResource(R.drawable.user_default_img);
			}
			holder.user_earn_phone.setText(list.get(position).getNickname());
			holder.direct_invitation_number.setText(list.get(position).getCount());
			return convertView;
		}

	}

	public final class ViewHolder {
		public TextView user_earn_phone, direct_invitation_number, direct_invitation;
		public ImageView user_earn_image, iv_go_down;
	}
	

	/** 实现onShare回调接口 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		
		/**
		 * Sets a title for each known platform name. Any other platform keeps the panel's own
		 * params.
		 */
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			
			if ("WechatMoments".equals(platform.getName())) {
				paramsToShare.setTitle("朋友圈");
			} else if ("SinaWeibo".equals(platform.getName())) {
				paramsToShare.setTitle("微博");
			} else if ("QQ".equals(platform.getName())) {
				paramsToShare.setTitle("qq");
			}else if("Wechat".equals(platform.getName())){
				paramsToShare.setTitle("微信");
			}else if("QZone".equals(platform.getName())){
				paramsToShare.setTitle("qq空间");
			}
			
		}
		
	}
	
	/** 分享框 */
	private void showShare() {
		// Initialises the SDK on every share before building the one-key share panel.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		oks.setText("分享文本");
		
		// 启动分享GUI 
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		oks.show(this);
	}
	
}
