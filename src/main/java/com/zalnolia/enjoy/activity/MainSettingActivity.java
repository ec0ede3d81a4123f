/*
 * Settings screen: a title bar and a blue header both show the settings label, and both the
 * title's left button and the back arrow finish the activity. Four rows send their clicks to the
 * one onClick, which opens the about page, runs an on-demand update check, opens the online help
 * page, or clears the internal cache.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.DataCleanManager;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 设置界面
 */
public class MainSettingActivity extends Activity implements View.OnClickListener {

	private Context context;
	TitleLayout titleLayout;
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	private RelativeLayout rl_1, rl_2, rl_3, rl_4,rl_5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_setting);
		// Registers this activity in the shared CloseActivityUtil.activityAllList before any view
		// setup.
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		tv_title_name.setText("设置");
		
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("设置");
		
		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		// The home button is hidden here, so the back arrow and the title's left button are the
		// only ways out.
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// context holds this activity; onClick and the update listener use it for intents, the
		// update dialog and toasts.
		context = this;
		initView();
	}

	/**
	 * Finds the four rows and routes their clicks to this activity's onClick, which tells them
	 * apart by view id.
	 */
	private void initView() {
		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
		rl_4 = (RelativeLayout) findViewById(R.id.rl_4);
		rl_1.setOnClickListener(this);
		rl_2.setOnClickListener(this);
		rl_3.setOnClickListener(this);
		rl_4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_1:
			Intent intent = new Intent(context, AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_2:
			// With auto popup off, the listener registered next handles the result, and the update
			// dialog appears only for UpdateStatus.Yes. The listener is set before update(this)
			// starts the check so it is in place when the result comes back.
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				// Yes opens Umeng's update dialog with the returned info; No, NoneWifi and Timeout
				// each show a short toast; any other status shows nothing.
				switch (updateStatus) {
				case UpdateStatus.Yes: // has update
					UmengUpdateAgent.showUpdateDialog(context, updateInfo);
					break;
				case UpdateStatus.No: // has no update
					Toast.makeText(context, "已最新", Toast.LENGTH_SHORT).show();
					break;
				case UpdateStatus.NoneWifi: // none wifi
					Toast.makeText(context, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
					break;
	
				case UpdateStatus.Timeout: // time out
					Toast.makeText(context, "超时", Toast.LENGTH_SHORT).show();
	
					break;
				}
			}
		});
		UmengUpdateAgent.update(this);
			break;
		case R.id.rl_3:
			Intent intent_help = new Intent(this,OnlineHelpActivity.class);
			startActivity(intent_help);
			break;
		case R.id.rl_4:
			// The success toast follows the call directly, without a result from
			// cleanInternalCache.
			DataCleanManager.cleanInternalCache(context);
			Toast.makeText(this, "清理缓存成功", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
