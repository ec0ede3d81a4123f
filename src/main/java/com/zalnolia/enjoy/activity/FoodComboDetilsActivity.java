/*
 * Shows the details of one combo, whose id comes from the intent, and opens payment with that id,
 * the merchant id and the shown price. If the user has no token it opens login first.
 * getComboDetils runs the gateway request on a background thread and stores the reply in the resp
 * field. It then posts message 1 to show a progress dialog, followed by 2 on success, 3 for a
 * non-1 code or 4 on an exception. On message 2 the handler fills the views from resp; all three
 * outcomes close the dialog.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetComboDetilsRequest;
import com.zalnolia.enjoy.http.models.GetComboDetilsResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.ComboDetilsInfo;
import com.zalnolia.enjoy.popupbutton.PopupButton;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.List;
import java.util.Map;

/**
 * 套餐详情
 */
public class FoodComboDetilsActivity extends Activity implements View.OnClickListener {
	private LayoutInflater inflater;
	private List<String> cValues;
	private PopupButton btn;
	private PopupButton btn2;
	private List<Map<String, Object>> mData;
	private ListView car_listview;
	private long merchant_id;
	private ImageView combo_img;
	private TextView comboDetils;
	private TextView combo_name;
	private TextView combo_price;
	private TextView combo_pre_price;
	private Button offer_to_pay;// 立即支付
	private long id;
	private GetComboDetilsResponse resp;
	/**
	 * Created on the first message 1 and reused after that.
	 */
	private ProgressDialog pd;
	TitleLayout titleLayout;
	// 左侧按钮
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_food_combo_detils);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();

		titleLayout.addLeftButton(new TitleButtonInfo(
				"",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				}));
		tv_title_name.setText("餐饮美食");
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("餐饮美食");
		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		combo_img = (ImageView) findViewById(R.id.combo_img);
		comboDetils = (TextView) findViewById(R.id.combo_detils);
		combo_name = (TextView) findViewById(R.id.combo_name);
		combo_price = (TextView) findViewById(R.id.combo_price);
		combo_pre_price = (TextView) findViewById(R.id.combo_pre_price);
		offer_to_pay = (Button) findViewById(R.id.offer_to_pay);
		// Both ids default to 0 when the intent lacks them.
		merchant_id = getIntent().getLongExtra("merchant_id", 0);
		id = getIntent().getLongExtra("id", 0);
		getComboDetils(id);

		offer_to_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null token counts as logged out; login starts with request code 101, and
				// onActivityResult goes on to payment.
				if (EnjoyApplication.token != null) {
					// 已登录
					Intent intent = new Intent(FoodComboDetilsActivity.this,
							OrderPaymentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("id", id);
					bundle.putLong("merchant_id", merchant_id);
					// money is the price text the handler set from pay_money.
					bundle.putString("money", (String) combo_price.getText());
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					// 未登录
					Intent intent = new Intent(FoodComboDetilsActivity.this,
							LogInActivity.class);
					startActivityForResult(intent, 101);

				}

			}
		});

	}

	/**
	 * Required by the implemented interface; the buttons here use their own anonymous listeners.
	 */
	public void onClick(View v) {

	}

	/**
	 * 根据id获取套餐信息
	 * @param id
	 */
	private void getComboDetils(final long id) {
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetComboDetilsRequest req = new GetComboDetilsRequest();
					// resp is shared with the handler; it is written before message 2 is sent, and
					// the handler reads it on the main thread.
					resp = new GetComboDetilsResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();

					req.setApp("android");
					req.setId(id);
					gp.processing("/PreferentialStage/DetailedData", req, resp);
					// Code 1 becomes message 2 and any other code 3; an exception becomes 4.
					resp = (GetComboDetilsResponse) resp.getResult();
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
			};
		}.start();

	};

	Handler myHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// The first start creates and shows the dialog; later starts reshow the same one.
			case 1:
				if (pd == null) {
					pd = ProgressDialog.show(FoodComboDetilsActivity.this,
							null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				ComboDetilsInfo data = resp.getData();
				// 显示套餐图片
				ImageLoader.getInstance().displayImage(data.getPhoto(),
						combo_img, ImageLoaderOptions.pager_options);
				combo_name.setText(data.getName());
				combo_price.setText(data.getPay_money() + "");
				combo_pre_price.setText(data.getMoney() + "元");
				// The original price is struck through; the paid price is shown plain beside it.
				combo_pre_price.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				// The detail text is parsed as HTML before display.
				comboDetils.setText(Html.fromHtml(data.getText()));
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Failure cases only close the dialog and leave the views as they were.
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2000 continues to payment, whatever the request code; it builds the
		// same bundle as the pay button.
		if (resultCode == 2000) {
			// 登录成功后进入支付
			Intent intent = new Intent(FoodComboDetilsActivity.this,
					OrderPaymentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong("id", id);
			bundle.putLong("merchant_id", merchant_id);
			bundle.putString("money", (String) combo_price.getText());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

}
