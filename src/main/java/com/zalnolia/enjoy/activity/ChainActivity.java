/*
 * Collects a phone number and a name for a chain-franchise request and submits them with the deid
 * from the intent. The confirm button reads and trims both fields. confirmChainInfo then runs the
 * gateway call on a new thread and reports the outcome as a message code to myHandle. myHandle was
 * created with the activity, so it shows the resulting toast on the main thread and closes the
 * screen on success. The response stays in the field resp so the handler can still read the
 * server's message after the thread has ended.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ConfirmChainInfoRequest;
import com.zalnolia.enjoy.http.models.ConfirmChainInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class ChainActivity extends Activity implements View.OnClickListener {

	Button bt_confirm;
	EditText et_phone_number, et_name;
	private String phone_number,name;
	private long deid;
	private ConfirmChainInfoResponse resp;
	TitleLayout titleLayout;
	/**
	 * Static, so it is shared by every instance and holds whichever title view the latest onCreate
	 * found.
	 */
	static TextView tv_title_name;	// 标题名字
	TextView tv_title_left_vicinity;	// 标题左边的附近

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_chain);
		CloseActivityUtil.activityAllList.add(this);
		
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ChainActivity.this.finish();
			}
		}));
		tv_title_name.setText("连锁加盟");
		
		((TextView) findViewById(R.id.tv_bule_title)).setText("连锁加盟");
		((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
		// A second back control in the layout; like the title's left button, it only finishes the
		// activity.
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// A missing extra reads as 0, and that value is sent as it is.
		deid = getIntent().getLongExtra("deid", 0);
		initView();
	}

	private void initView() {
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		et_name = (EditText) findViewById(R.id.et_name);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_confirm:
			// Blank input is not rejected here; it goes to the server, and the server's answer
			// decides which toast appears.
			phone_number = et_phone_number.getText().toString().trim();
			name = et_name.getText().toString().trim();
			confirmChainInfo(phone_number, name);
			break;

		default:
			break;
		}
	}

	private void confirmChainInfo(final String phone_number, final String name) {
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					ConfirmChainInfoRequest req = new ConfirmChainInfoRequest();
					// resp starts as an empty holder for the gateway to fill, then is replaced by
					// its result object, which the handler reads for code 3.
					resp = new ConfirmChainInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setDeid(deid);
					req.setName(name);
					req.setPhone_number(phone_number);
					gp.processing("/PreferentialStage/chain", req, resp);
					resp = (ConfirmChainInfoResponse) resp.getResult();
					// Only a server code of 1 counts as success and becomes message 2; any other
					// code becomes 3.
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

	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			// 2 shows the toast and closes the screen; 3 shows the server's message and 4 the
			// network failure. 1 leaves the screen as it is.
			switch (msg.what) {
			case 2:
				ToastUtil.show(getApplicationContext(), "提交成功，审核中！");
				ChainActivity.this.finish();
				break;
			case 3:
				ToastUtil.show(getApplicationContext(), resp.getMsg());
				break;
			case 4:
				ToastUtil.show(getApplicationContext(), "联网失败");
				break;
			default:
				break;
			}
		}
	};
}
