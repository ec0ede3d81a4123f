/*
 * Lets the user type feedback and send it to the gateway's "/User/feedback" path. Tapping the
 * submit button starts a worker thread that builds the request, calls GatewayProcessorImpl and
 * sends a Message coded 1 to 4 back to myHandle on the main thread. Only code 2, a response code
 * of 1, changes the screen: it shows a toast and closes the activity. The title bar's back button
 * and the blue header's back arrow both call finish().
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
import com.zalnolia.enjoy.http.models.ReferAdviceFeedbackRequest;
import com.zalnolia.enjoy.http.models.ReferAdviceFeedbackResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 建议反馈
 */
public class AdviceFeedbackActivity extends Activity {
	TitleLayout titleLayout;
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;

	private EditText advices;
	private Button commit_advices;
	private ReferAdviceFeedbackResponse resp;

	/**
	 * The Handler is created with the activity on the main thread, so handleMessage runs there and
	 * may call finish(); the worker thread only posts messages. Codes 1, 3 and 4 reach this switch
	 * and match no case.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				ToastUtil.show(AdviceFeedbackActivity.this, "提交成功");
				finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_advice_feedback);
		// Added to activityAllList so that other screens can close this one along with the rest of
		// that list.
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		tv_title_name.setText("建议反馈");
		((TextView)findViewById(R.id.tv_bule_title)).setText("建议反馈");
		((ImageButton)findViewById(R.id.ib_home)).setVisibility(View.GONE);
		ImageButton back = (ImageButton)findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		advices = (EditText) findViewById(R.id.advices);
		commit_advices = (Button) findViewById(R.id.commit_advices);
		commit_advices.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				referAdviceFeedback();

			}

		});
	}

	/**
	 * 建议反馈
	 */
	protected void referAdviceFeedback() {
		new Thread() {
			// This field is initialised when the anonymous Thread is constructed, which happens on
			// the main thread inside referAdviceFeedback, so run() never touches the EditText.
			String result = advices.getText().toString().trim();
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					ReferAdviceFeedbackRequest req = new ReferAdviceFeedbackRequest();
					resp = new ReferAdviceFeedbackResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setResult(result);
					// processing() fills resp. The real response is then taken from getResult()
					// and replaces the placeholder object.
					gp.processing("/User/feedback", req, resp);
					resp = (ReferAdviceFeedbackResponse) resp.getResult();
					// A response code of 1 becomes message 2, which is success. Any other code
					// becomes message 3.
					if (resp.getCode()==1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception becomes message 4, including a null result from getResult()
					// failing at getCode().
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The onResume and onPause calls to MobclickAgent must stay paired for Umeng to time the
		// session of this page.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
