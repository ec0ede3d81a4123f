/*
 * Shows the member's level page: the points total handed in by the caller and three tappable rows.
 * onCreate sets up the title bar and the back button, writes the points text, and registers the
 * activity as click listener for the rows. onClick opens MyCreditsActivity for rl_2 and
 * LevelThatActivity for rl_3.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.TotleIntegralsRequest;
import com.zalnolia.enjoy.http.models.TotleIntegralsResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class MineLevelActivity  extends Activity implements View.OnClickListener{
	private TotleIntegralsResponse resp;
	private TextView tv_integrals;//我的积分
	private RelativeLayout rl_1,rl_2,rl_3;
	TitleLayout titleLayout;
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_level);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// The title bar's left button and ib_arrow_back below both finish the screen.
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
					}
				}));
        tv_title_name.setText("我的等级");
        
        ((TextView) findViewById(R.id.tv_bule_title)).setText("我的等级");
    	((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);

    	ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
	    back.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(final View v) {
		    	finish();
		    }
		});
		
		// The caller must pass integral as a String extra; if it is absent, getStringExtra returns
		// null and the label reads "null 分".
		String integral = getIntent().getStringExtra("integral");
		
		tv_integrals = (TextView) findViewById(R.id.tv_integrals);
		tv_integrals.setText(integral+" 分");
		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
		
		// rl_1 matches no case in onClick, so a tap on it does nothing.
		rl_1.setOnClickListener(this);
		rl_2.setOnClickListener(this);
		rl_3.setOnClickListener(this);
	}
	private void  getTotleIntegrals() {
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					TotleIntegralsRequest req = new TotleIntegralsRequest();
					resp = new TotleIntegralsResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/User/getIntegral", req, resp);
					resp = (TotleIntegralsResponse) resp.getResult();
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
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				
				break;
			case 2:{
				if(resp.getData()==null){
					tv_integrals.setText("0 分");
				}else{
					tv_integrals.setText(resp.getData().getIntegrals()+"分");
				}
			}
			default:
				break;
		}
			}
	};
	@Override
	public void onClick(View v) {
		// Each case starts its screen with a plain Intent that carries no extras.
		switch (v.getId()) {
		
		case R.id.rl_2:
			Intent intent = new Intent(MineLevelActivity.this,MyCreditsActivity.class);//我的积分
			startActivity(intent);
			break;
		case R.id.rl_3:
			Intent intent3 = new Intent(MineLevelActivity.this,LevelThatActivity.class);//如何升级
			startActivity(intent3);
			break;
		}			
	}
}
