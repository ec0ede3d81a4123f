/*
 * Lets the user rate a merchant and submit that rating. Three level rows each set both the rating
 * bar and the grade. The submit button sends the order number, type, grade and trimmed text to
 * "/Order/evaluate" on a background thread. The worker reports back through myHandle with message
 * codes 1 to 4, and only code 2, success, is handled: it shows a toast, sets result 2001 and
 * closes the screen. number and type come from the launching intent's extras, read in onCreate
 * before any click can submit them.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CommitEvaluationRequest;
import com.zalnolia.enjoy.http.models.CommitEvaluationResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 评价商户
 *
 */
public class MakeEvaluationActivity extends Activity implements View.OnClickListener{

    TitleLayout titleLayout;
	static TextView tv_title_name; //顶部标题
	TextView tv_title_left_vicinity; //附近
	
	private RatingBar evaluation_ratingbar;
	private EditText et_comment_content;
	
	private RelativeLayout comment_level_good, comment_level_middle, comment_level_bad;
	private ImageView comment_level_good_icn, comment_level_middle_icn, comment_level_bad_icn;
	private Button commit_evaluation;
	/**
	 * Holds the response object; the worker thread first passes a fresh one to the gateway, then
	 * replaces it with the cast result of getResult().
	 */
	private CommitEvaluationResponse resp;
	/**
	 * Order number and evaluation type read from the intent extras "number" and "type";
	 * getStringExtra leaves either null if the caller did not supply it.
	 */
	private String number,type;
	/**
	 * Starts at 3, so pressing submit without tapping any level row sends the middle grade.
	 */
	private int grade = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_make_evaluation);
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// Back arrow in the title layout; it and the separate ib_arrow_back button both just
		// finish the screen.
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		tv_title_name.setText("评价商户");
		((TextView)findViewById(R.id.tv_bule_title)).setText("评价商户");
		((ImageButton)findViewById(R.id.ib_home)).setVisibility(View.GONE);
		ImageButton back = ((ImageButton)findViewById(R.id.ib_arrow_back));
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		number = getIntent().getStringExtra("number");
		type = getIntent().getStringExtra("type");
		System.out.println(type + "@@@@@@@@@@@@@" + number);
		
		initView();
	}

	private void initView() {
		evaluation_ratingbar = (RatingBar)findViewById(R.id.evaluation_ratingbar);
		et_comment_content = (EditText)findViewById(R.id.et_comment_content);
		comment_level_good_icn = (ImageView) findViewById(R.id.comment_level_good_icn);
		comment_level_middle_icn = (ImageView) findViewById(R.id.comment_level_middle_icn);
		comment_level_bad_icn = (ImageView) findViewById(R.id.comment_level_bad_icn);
		commit_evaluation = (Button) findViewById(R.id.commit_evaluation);
		comment_level_good = (RelativeLayout) findViewById(R.id.comment_level_good);
		comment_level_middle = (RelativeLayout) findViewById(R.id.comment_level_middle);
		comment_level_bad = (RelativeLayout) findViewById(R.id.comment_level_bad);

		comment_level_good.setOnClickListener(this);
		comment_level_middle.setOnClickListener(this);
		comment_level_bad.setOnClickListener(this);
		commit_evaluation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each level row sets the rating bar and grade to the same value (good 5, middle 3, bad 1)
		// and repaints the three icons so only the chosen one is filled; e.g. tapping the bad row
		// then submitting sends level 1.
		switch (v.getId()) {
		//最好
		case R.id.comment_level_good:
			evaluation_ratingbar.setRating(5);
			comment_level_good_icn.setBackgroundResource(R.drawable.eval_red_full);
			comment_level_middle_icn.setBackgroundResource(R.drawable.eval_red_empty);
			comment_level_bad_icn.setBackgroundResource(R.drawable.eval_gary_empty);
			grade = 5;
			break;
			
		//其次
		case R.id.comment_level_middle:
			evaluation_ratingbar.setRating(3);
			comment_level_middle_icn.setBackgroundResource(R.drawable.eval_yellow_full);
			comment_level_good_icn.setBackgroundResource(R.drawable.eval_red_empty);
			comment_level_bad_icn.setBackgroundResource(R.drawable.eval_gary_empty);
			grade = 3;
			break;
			
		//在次
		case R.id.comment_level_bad:
			evaluation_ratingbar.setRating(1);
			comment_level_bad_icn.setBackgroundResource(R.drawable.eval_gary_full);
			comment_level_good_icn.setBackgroundResource(R.drawable.eval_red_empty);
			comment_level_middle_icn.setBackgroundResource(R.drawable.eval_red_empty);
			grade = 1;
			break;
			
		//评论
		case R.id.commit_evaluation:
			// Whitespace is trimmed first, so a comment of only spaces is sent as an empty string;
			// no length check is made here.
			String evaluation_content = et_comment_content.getText().toString().trim();
			commitEvaluation(type,number, grade, evaluation_content);
			break;
		}
	}
	
	/**
	 * Runs the network call off the main thread; the parameters are final so the anonymous Thread
	 * can capture them.
	 */
	private void commitEvaluation(final String type,final String number,final int grade,final String evaluation_content) {
		new Thread() {
			@Override
			public void run() {
				//提示流程开始
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try {
					CommitEvaluationRequest req = new CommitEvaluationRequest();
					resp = new CommitEvaluationResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setOrder_id(number);
					req.setLevel(grade);
					req.setType(type);
					req.setInfo(evaluation_content);
					gp.processing("/Order/evaluate", req, resp);
					resp =  (CommitEvaluationResponse)resp.getResult();
					// Server code 1 means success and becomes message 2; any other code becomes
					// message 3, and an exception anywhere in the call becomes message 4.
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					}else {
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
	
	//Handle 在主线程中创建，处理传回的消息
	private Handler myHandle = new Handler(){
		// Runs on the main thread, because the Handler is built while the activity is constructed
		// there, so it may touch views and finish the activity.
		public void handleMessage(Message msg) {
			//接受消息
			switch(msg.what){
			// Only message 2 has a case here, so messages 1, 3 and 4 reach this switch and change
			// nothing on screen.
			case 2:
				ToastUtil.show(MakeEvaluationActivity.this, "评价成功");
				// Result code 2001 is returned to a caller that started this screen for a result.
				setResult(2001);
				finish();
				break;
			}
		}
	};
}
