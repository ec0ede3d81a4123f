/*
 * Shows one points-mall item. The id from the intent is sent to "/Commodity/setCommodityOneData"
 * on a background thread. On success, the main-thread handler fills in the image, name, points
 * cost, price and a WebView page from the returned MallItemInfo. The start code 1 and failure
 * codes 3 and 4 are posted but not handled, so the views keep their layout defaults. The exchange
 * button only shows a success toast and sends no request.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetMallItemInfoRequest;
import com.zalnolia.enjoy.http.models.GetMallItemInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.MallItemInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 积分商城
 * 
 */
public class MallItemActivity extends Activity {

	TitleLayout titleLayout;
	static TextView tv_title_name;// 顶部标题
	TextView tv_title_left_vicinity; // 附近

	private ImageView mall_duihuan, mall_item_img;
	private TextView mall_item_integral_cost, mall_item_name, mall_item_price;
	private WebView points_for_that;

	/**
	 * Set from resp.getData() in handler case 2 and read only there.
	 */
	private MallItemInfo itemInfo;
	private GetMallItemInfoResponse resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mall_item);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}));
		
		
		((TextView) findViewById(R.id.tv_bule_title)).setText("积分商城");
		((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
		ImageButton back = ((ImageButton) findViewById(R.id.ib_arrow_back));
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tv_title_name.setText("积分商城");

		// Defaults to 0 when the launching intent carries no "id" extra, and 0 is then sent to the
		// server as is.
		long id = getIntent().getLongExtra("id", 0);
		// Starting the request before initView works: the handler runs on the main thread, which
		// cannot handle its messages until onCreate has returned and the views below have been
		// found.
		getMallItemInfo(id);

		initView();

		mall_duihuan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(MallItemActivity.this, "兑换成功", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	private void initView() {
		mall_duihuan = (ImageView) findViewById(R.id.mall_duihuan);
		mall_item_img = (ImageView) findViewById(R.id.mall_item_img);
		mall_item_name = (TextView) findViewById(R.id.mall_item_name);
		mall_item_integral_cost = (TextView) findViewById(R.id.mall_item_integral_cost);
		mall_item_price = (TextView) findViewById(R.id.mall_item_price);
		points_for_that = (WebView) findViewById(R.id.points_for_that);
	}

	private void getMallItemInfo(final long id) {
		new Thread() {
			@Override
			public void run() {
				// 提示流程开始
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {
					GetMallItemInfoRequest req = new GetMallItemInfoRequest();
					resp = new GetMallItemInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setId(id);
					gp.processing("/Commodity/setCommodityOneData", req, resp);
					resp = (GetMallItemInfoResponse) resp.getResult();
					// Server code 1 maps to message 2, the only one the handler acts on.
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

	// Handle 在主线程中创建，处理传回的消息
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			// 接受消息
			switch (msg.what) {
			case 2:
				itemInfo = resp.getData();
				// Loads the image URL asynchronously through Universal Image Loader with the
				// shared pager options.
				ImageLoader.getInstance().displayImage(itemInfo.getImg(), mall_item_img, ImageLoaderOptions.pager_options);
				mall_item_name.setText(itemInfo.getName());
				mall_item_integral_cost.setText(itemInfo.getIntegral());
				// Appends the unit text to the money value, e.g. 25 shows as "25元".
				mall_item_price.setText(itemInfo.getMoney() + "元");
				// The item description is a web page loaded from the URL the server returned.
				points_for_that.loadUrl(itemInfo.getUrl());
				break;
			}
		}
	};
	
}
