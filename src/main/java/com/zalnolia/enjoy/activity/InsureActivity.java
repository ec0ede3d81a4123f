/*
 * Shows the vehicle-insurance purchase page. initData fetches a header image address and a content
 * page on a background thread and reports to myHandler with codes 1 to 4, as in the other list
 * screens; only code 2 fills the views. The buy button needs a login token: without one it opens
 * the login screen for a result, and a result code of 2000 resumes the flow. judjeUser then asks
 * the server for the user's vehicles and opens either the saved-vehicles screen or the screen to
 * enter a new vehicle.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarGarageRequest;
import com.zalnolia.enjoy.http.models.CarGarageResponse;
import com.zalnolia.enjoy.http.models.InsureBuyRequest;
import com.zalnolia.enjoy.http.models.InsureBuyResponse;
import com.zalnolia.enjoy.http.models.entity.CarGrageInfo;
import com.zalnolia.enjoy.http.models.entity.InsureBuy;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class InsureActivity extends BaseActivity {

	private InsureBuyResponse resp;
	private ImageView iv_head_img;
	private WebView wv_content;
	private InsureBuy data;
	private TextView tv_bule_title;
	/**
	 * Not read in this class; vehicle results go through resps.
	 */
	private List<CarGrageInfo> datas = new ArrayList<CarGrageInfo>();
	private CarGarageResponse resps;
	private ProgressDialog pd;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_buy;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("车险购买");
		iv_head_img = (ImageView) findView(R.id.iv_head_img);
		wv_content = (WebView) findView(R.id.wv_content);
		// Registered in both of CloseActivityUtil's lists, unlike the other screens here, which
		// use only activityAllList.
		CloseActivityUtil.activityList.add(this);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// The background thread keeps the network request off the main thread; results reach the
		// views only through myHandler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandler.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					InsureBuyRequest req = new InsureBuyRequest();
					req.setApp("android");
					resp = new InsureBuyResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					// processing fills resp, and getResult supplies the parsed response; only code
					// 1 counts as success.
					gp.processing("/Secure/setInsuranceText", req, resp);
					resp = (InsureBuyResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandler.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandler.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}).start();
	}

	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (pd == null) {
					pd = ProgressDialog.show(InsureActivity.this, null,
							"加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				// data is only set here, on a successful response, before its photo and url are
				// used.
				data = resp.getData();
				// Loads the header image asynchronously with the shared pager display options.
				ImageLoader.getInstance().displayImage(data.getPhoto(),
						iv_head_img, ImageLoaderOptions.pager_options);
				wv_content.loadUrl(data.getUrl());
				// Later link clicks in the content page stay in this WebView.
				wv_content.setWebViewClient(new MyWebViewClient());
				if (pd != null) {
					pd.cancel();
				}
				break;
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
			}
		};
	};

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.bt_insure_buy:
			// A null token means no login, so the user is sent to log in with request code 101 and
			// the flow resumes in onActivityResult.
			if (EnjoyApplication.token == null) {
				Intent intent = new Intent(this, LogInActivity.class);
				startActivityForResult(intent, 101);

			} else {
				judjeUser();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs on its own thread with no progress dialog; if the server code is not 1 or the call
	 * throws, no screen is opened.
	 */
	private void judjeUser(){
		new Thread(){
			public void run() {
			  try {
				  CarGarageRequest req = new CarGarageRequest();
					req.setMember_user(EnjoyApplication.username);
					resps = new CarGarageResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Secure/setUserVehicle", req, resps);
					resps = (CarGarageResponse) resps.getResult();
					if (resps.getCode() == 1) {
						// One or more saved vehicles opens the saved-vehicles screen; for example
						// an empty list opens the screen to enter a new vehicle.
						if (resps.getData().size() > 0) {
							startActivity(new Intent(InsureActivity.this,
									MineCarsActivity.class));
						} else {
							startActivity(new Intent(InsureActivity.this,
									InsureCarInforActivity.class));
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			};
		  }.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any returning screen that sets 2000 restarts the
		// vehicle check.
		if (resultCode == 2000) {
			judjeUser();
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
