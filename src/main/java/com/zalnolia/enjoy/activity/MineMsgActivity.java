/*
 * Shows the signed-in user's account page, filling the avatar, username and nickname from the
 * starting Intent's extras. Rows open the profile editor and the password screen, and a button
 * logs out. Tapping the avatar offers album or camera through Img; onActivityResult then takes the
 * picked picture's uri from Img and calls modifyUserIcon, which uploads the avatar view's image on
 * a background thread and reports status codes to myHandle on the main thread. The fields sex,
 * nickname and uri are shared state: the editor's result refreshes the first two, and a refused or
 * failed upload clears uri. Each exit packs sex and nickname into result 211, and both back
 * buttons switch to 311 with the uri when one is held.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.fragment.TabMy;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.ModifyUserIconRequest;
import com.zalnolia.enjoy.http.models.ModifyUserIconResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.DataCleanManager;
import com.zalnolia.enjoy.util.Img;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.io.ByteArrayOutputStream;

/**
 * 我的资料
 * 
 */
public class MineMsgActivity extends Activity implements
		android.view.View.OnClickListener {
	public static final int GET_IMAGE_BY_CAMERA = 5001; // 照相获取照片
	public static final int GET_IMAGE_FROM_PHONE = 5002; // 手机相册获取

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	private RelativeLayout ll_1;
	private RelativeLayout ll_2;
	private RelativeLayout ll_3;
	private RelativeLayout ll_4;
	private RelativeLayout ll_5;
	private ImageView clickImageView;
	private ImageView iv_user_icon;
	private Bitmap bitmap2;
	private Bitmap bitmap;
	private Activity activity;
	private String user_icon;
	private String username;
	private TextView et_pople;
	private TextView et_nickname;
	private Button log_out;
	private String nickname;
	private Img img;
	private ModifyUserIconResponse resp;
	/**
	 * Set from Img's result after a pick; non-null makes the back buttons return 311, and myHandle
	 * resets it to null when the upload is refused or fails.
	 */
	private String uri;
	private String currentUri;
	/**
	 * The "1" default lasts only until onCreate overwrites it with the "sex" extra, which leaves
	 * null when that extra is absent.
	 */
	private String sex="1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_msg);
		CloseActivityUtil.activityAllList.add(this);
		user_icon = getIntent().getStringExtra("user_icon");
		nickname = getIntent().getStringExtra("nickname");
		sex = getIntent().getStringExtra("sex");


		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// The result is built here when the button is pressed, so it carries whatever sex and
		// nickname the editor last returned, not the values from launch.
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(MineMsgActivity.this,
								TabMy.class);
						Bundle bundle = new Bundle();
						bundle.putString("sex", sex);
						bundle.putString("nickname", nickname);
						intent.putExtras(bundle);
						// Sets 211 first; if a new picture is held, the same Intent also gains
						// "uri" (putExtras merges) and the code is replaced by 311.
						setResult(211, intent);
						if(uri!=null)
						{
							Bundle b2 = new Bundle();
							b2.putString("uri",uri);
							intent.putExtras(b2);
							setResult(311, intent);
						}
						finish();
					}
				}));
		tv_title_name.setText("账户信息");

		((TextView) findViewById(R.id.tv_bule_title)).setText("账户信息");
		((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
		// This second back arrow repeats the title button's result logic, so a change to the
		// result contract must be made here, in the title button and in onBackPressed.
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MineMsgActivity.this, TabMy.class);
				Bundle bundle = new Bundle();
				bundle.putString("sex", sex);
				bundle.putString("nickname", nickname);
				intent.putExtras(bundle);
				setResult(211, intent);
				if(uri!=null)
				{
					Bundle b2 = new Bundle();
					b2.putString("uri",uri);
					intent.putExtras(b2);
					setResult(311, intent);
				}
				finish();
			}
		});

		System.out.println("xxxxxxxxxxxxxxxxxxxx" + nickname);
		username = getIntent().getStringExtra("username");
		// Called after username is read, because initView puts it straight into et_pople.
		initView();
	}

	private void initView() {
		img = new Img(MineMsgActivity.this);
		iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);
		et_pople = (TextView) findViewById(R.id.et_pople);
		et_nickname = (TextView) findViewById(R.id.et_nickname);
		// An empty or null icon string falls back to the default drawable, set as the background
		// rather than the image.
		if (!TextUtils.isEmpty(user_icon))
			ImageLoader.getInstance().displayImage(user_icon, iv_user_icon,
					ImageLoaderOptions.list_options);
		else
			iv_user_icon.setBackgroundResource(R.drawable.user_default_img);
		et_pople.setText(username);
		et_nickname.setText(nickname);
		ll_1 = (RelativeLayout) findViewById(R.id.ll_1);
		ll_2 = (RelativeLayout) findViewById(R.id.ll_2);
		ll_3 = (RelativeLayout) findViewById(R.id.ll_3);
		ll_4 = (RelativeLayout) findViewById(R.id.ll_4);
		ll_5 = (RelativeLayout) findViewById(R.id.ll_5);
		log_out = (Button) findViewById(R.id.log_out);
		// ll_1 and ll_2 reach onClick but match no case there, so tapping them has no effect.
		ll_1.setOnClickListener(this);
		ll_2.setOnClickListener(this);
		ll_4.setOnClickListener(this);
		ll_5.setOnClickListener(this);
		log_out.setOnClickListener(this);
		iv_user_icon.setOnClickListener(this);

	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {
		case R.id.iv_user_icon:
			String[] items = {"相册","相机"};
			
			new AlertDialog.Builder(this)  
			.setTitle("选择图片") 
			.setItems(items, new DialogInterface.OnClickListener() 
			{  
			    @Override  
			    public void onClick(DialogInterface dialog, int which) 
			    {  
			        switch(which)
			        {  
			        case 0:  
			        	// Passes the tapped avatar view itself to Img; modifyUserIcon later
			        	// snapshots iv_user_icon, so the upload sends whatever that view shows
			        	// when the result comes back.
			        	img.openLocalImage((ImageView)v);
			            break;  
			        case 1:  
			        	img.getImageFromCamera((ImageView)v);
			            break;  
			        default:  
			            break;  
			        }  
			    }  
			}).setNegativeButton("取消", null)  
			.show();
			
			
			break;
		case R.id.ll_4:
			Intent intentMsg = new Intent(this, ModifyMineMsgActivity.class);
			// Request code 111 matches the result code the editor sets on a successful save, and
			// onActivityResult switches on that result code.
			startActivityForResult(intentMsg, 111);
			break;

		case R.id.ll_5:
			Intent intentsafe = new Intent(this, ModifyPasswordActivity.class);
			startActivity(intentsafe);

			break;

		case R.id.log_out:

			// Clears stored preferences and the in-memory token before opening MainActivity; this
			// activity is not finished here.
			DataCleanManager.cleanSharedPreference(getApplicationContext());
			EnjoyApplication.token = null;
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// uri is whatever Img reports for this result, and it decides whether back returns 311.
		// modifyUserIcon runs only when a picture was picked, not for 111 or a cancelled pick.
		uri = img.onHeadImageResult(requestCode, resultCode, data);

		if (uri != null)
			modifyUserIcon();
		// Switches on resultCode, not requestCode, so any screen returning 111 must attach extras,
		// since data is dereferenced without a null check.
		switch (resultCode) {
		 case 111:
		 Bundle b = data.getExtras(); // data为回传的Intent
		 nickname = b.getString("nickname"); // 回传的昵称
		 sex = b.getString("sex");
		 et_nickname.setText(nickname);
		 break;

		}
	}

	/**
	 * Snapshots iv_user_icon as a PNG, Base64-encodes it and posts it to "/User/upLoadPhoto" on a
	 * new thread. Success sends code 2, a refusal sends 3 and any exception sends 4.
	 */
	private void modifyUserIcon() {
		
		iv_user_icon.setDrawingCacheEnabled(true);
		// Copies the drawing cache so the copy can be recycled at the end without touching the
		// view's own cache.
		Bitmap bit = Bitmap.createBitmap(iv_user_icon.getDrawingCache());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Compression finishes here on the main thread, before the worker starts, so recycling bit
		// right after start() is safe; the thread reads only the bytes in baos.
		bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					ModifyUserIconRequest req = new ModifyUserIconRequest();
					resp = new ModifyUserIconResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setBase_img(Base64.encodeToString(baos.toByteArray(),
							Base64.DEFAULT));
					gp.processing("/User/upLoadPhoto", req, resp);
					// Replaces the field with the parsed result; myHandle reads resp.getMsg() for
					// code 3, so this assignment must happen before that message is sent.
					resp = (ModifyUserIconResponse) resp.getResult();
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
		bit.recycle();

	}

	/**
	 * Receives codes 1 to 4 from the upload thread. A refused (3) or failed (4) upload is told, and
	 * back then returns no new picture.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				uri = null;
				Toast.makeText(MineMsgActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			case 4:
				uri = null;
				Toast.makeText(MineMsgActivity.this, "联网失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	 
	/**
	 * System back returns only 211 with sex and nickname and never adds the uri, unlike the two
	 * back buttons.
	 */
	@Override
	public void onBackPressed() {
		
		Intent intent = new Intent(MineMsgActivity.this,
				TabMy.class);
		Bundle bundle = new Bundle();
		bundle.putString("sex", sex);
		bundle.putString("nickname", nickname);
		intent.putExtras(bundle);
		setResult(211, intent);
		
		super.onBackPressed();
	}
}
