/*
 * Shows a menu of five credit categories and opens the credit detail screen for the one tapped.
 * onCreate sets up the title bar, hides the home button and makes both back controls finish the
 * screen. initView then sets this activity as the click listener of every row. onClick passes a
 * number from 1 to 5 in the "credits_title" extra, and MyCreditsDetilsActivity maps that number to
 * a category id and a heading. The two classes must stay in step: a number the detail screen does
 * not know leaves its id and title null.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class MyCreditsActivity extends Activity implements OnClickListener {

	private RelativeLayout rl_expensed_credits;
	private RelativeLayout rl_sign_in_credits;
	private RelativeLayout rl_Shared_credits;
	private RelativeLayout rl_comments_credits;
	private RelativeLayout rl_improved_credits;


	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	/**
	 * Static, so all instances share it. Each onCreate overwrites it with its own title view.
	 */
	static TextView tv_title_name;
	private ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_credits);
		CloseActivityUtil.activityAllList.add(this);
		
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(
				new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
					@Override
					public void onClick(View v) {
						MyCreditsActivity.this.finish();
					}
				}));
		tv_title_name.setText("积分记录");
		
		TextView tv_blue_title=(TextView)findViewById(R.id.tv_bule_title);
		tv_blue_title.setText("积分记录");
		
		ImageButton ib_home=(ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		
		ImageButton ib_arrow_back=(ImageButton)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCreditsActivity.this.finish();
			}
		});
		
		initView();
	}

	
	
	/**
	 * Every row id must exist in act_my_credits. The listeners are set without null checks, so a
	 * missing id would throw here.
	 */
	private void initView() {
		rl_expensed_credits=(RelativeLayout)findViewById(R.id.rl_expensed_credits);
		rl_sign_in_credits=(RelativeLayout)findViewById(R.id.rl_sign_in_credits);
		rl_Shared_credits=(RelativeLayout)findViewById(R.id.rl_Shared_credits);
		rl_comments_credits=(RelativeLayout)findViewById(R.id.rl_comments_credits);
		rl_improved_credits=(RelativeLayout)findViewById(R.id.rl_improved_credits);
		
		rl_expensed_credits.setOnClickListener(this);
		rl_sign_in_credits.setOnClickListener(this);
		rl_Shared_credits.setOnClickListener(this);
		rl_comments_credits.setOnClickListener(this);
		rl_improved_credits.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The mapping is: expensed 1, sign-in 2, shared 3, comments 4, improved 5. The detail
		// screen turns these into the ids "expensed", "sign", "shared", "comments" and "improved".
		// Each case builds a fresh intent and bundle; only the number differs.
		case R.id.rl_expensed_credits:
			 Intent intent=new Intent(this,MyCreditsDetilsActivity.class);
			 Bundle bundle=new Bundle();
			 bundle.putInt("credits_title", 1);
			 intent.putExtras(bundle);
			 startActivity(intent);
			break;
		case R.id.rl_sign_in_credits:
			 Intent intent2=new Intent(this,MyCreditsDetilsActivity.class);
			 Bundle bundle2=new Bundle();
			 bundle2.putInt("credits_title", 2);
			 intent2.putExtras(bundle2);
			 startActivity(intent2);
			break;
			
		case R.id.rl_Shared_credits:
			Intent intent4=new Intent(this,MyCreditsDetilsActivity.class);
			Bundle bundle4=new Bundle();
			bundle4.putInt("credits_title", 3);
			intent4.putExtras(bundle4);
			startActivity(intent4);
			break;
		case R.id.rl_comments_credits:
			Intent intent5=new Intent(this,MyCreditsDetilsActivity.class);
			Bundle bundle5=new Bundle();
			bundle5.putInt("credits_title", 4);
			intent5.putExtras(bundle5);
			startActivity(intent5);
			break;
		case R.id.rl_improved_credits:
			Intent intent6=new Intent(this,MyCreditsDetilsActivity.class);
			Bundle bundle6=new Bundle();
			bundle6.putInt("credits_title", 5);
			intent6.putExtras(bundle6);
			startActivity(intent6);
			
			break;

		default:
			break;
		}
		
	}
}
