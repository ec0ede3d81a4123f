/*
 * Loads the list of insurance companies from the gateway on a worker thread and shows it in a
 * pull-to-refresh list; clicking a company opens InsureSelectInsureActivity with that company's
 * id. The worker stores the reply in resp and signals myHandle. Code 1 shows the progress dialog,
 * 2 hands the new list to the adapter, and 3 and 4 only close the dialog. data is shared by the
 * worker, the handler and the click listener, and is replaced rather than edited.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.adapter.InsureCompanyAdapter;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.InsureCompanyRequest;
import com.zalnolia.enjoy.http.models.InsureCompanyResponse;
import com.zalnolia.enjoy.http.models.entity.InsureCompany;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险-->选择保险公司
 * 
 * @name InsureCompanyActivity<br>
 */
public class InsureCompanyActivity extends BaseActivity {
	private TextView tv_bule_title;// 标题文本
	private RelativeLayout rl_life, rl_safe;
	private ListView listView;
	private InsureCompanyAdapter adapter;
	/**
	 * Starts empty so the adapter has a list before the load finishes; a successful reply replaces
	 * it.
	 */
	private List<InsureCompany> data = new ArrayList<InsureCompany>();
	private InsureCompanyResponse resp;
	/**
	 * Created on the first code 1 and reused after that.
	 */
	private ProgressDialog pd;
	private PullToRefreshListView lv_pull_refresh;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_company;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		// Like the other screens of the insurance purchase, this one is also added to activityList.
		CloseActivityUtil.activityList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("选择保险公司");
		lv_pull_refresh = (PullToRefreshListView) findView(R.id.lv_pull_refresh);
		// Must run before the adapter is set, because it is what assigns listView from the
		// pull-to-refresh view.
		initRefreshView();
		adapter = new InsureCompanyAdapter(this,data);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(InsureCompanyActivity.this, InsureSelectInsureActivity.class);
				Bundle bundle=new Bundle();
				// position - 1: the first company row arrives at position 1, so it maps to data
				// entry 0.
				bundle.putLong("id", data.get(position-1).getId());
				intent.putExtras(bundle);
				System.out.println("公司id"+data.get(position-1).getId());
				startActivity(intent);
			}
		});
	}
	private void initRefreshView() {
		// The inner ListView displays the rows, so these settings go on it rather than on the
		// wrapper.
		listView = lv_pull_refresh.getRefreshableView();
		listView.setDividerHeight(0);
		listView.setSelector(android.R.color.transparent);
		// 是否按分隔线补齐
		listView.setFooterDividersEnabled(false);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// 开启线程加载数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				// 耗时操作执行结束后
				// 发送消息更新UI
				Message mgsEnd = new Message();
				try {
					InsureCompanyRequest req = new InsureCompanyRequest();
					req.setCache(true);
					resp = new InsureCompanyResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					// processing fills resp, and getResult() yields the parsed reply; code 1 means
					// the company list can be used.
					gp.processing("/Secure/setCompany", req, resp);
					resp = (InsureCompanyResponse) resp.getResult();
					if (resp.getCode()==1) {
						// data is set here on the worker thread, and case 2 sets it again from
						// resp on the main thread before the adapter sees it.
						data = resp.getData();
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception, including a failed network call, sends code 4.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}).start();
	}

	/*
	 * Handler:异步通信机制 1. 在主线程中获取Handler的引用
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 开始加载
			case 1:
				// The dialog is made on first use and shown again on later loads.
				if (pd == null) {
					pd = ProgressDialog.show(InsureCompanyActivity.this,  
							null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				data = resp.getData();
				// The adapter gets the new list and then redraws; without notifyDataSetChanged the
				// rows would stay as they were.
				adapter.setList(data);
				adapter.notifyDataSetChanged();
				
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 3:
				// A reply with another code, like a failed call in case 4, only closes the dialog
				// and leaves the list unchanged.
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
		}
	};
	@Override
	public void onClick(View v, int id) {

	}

	

}
