/*
 * Shows a paged list of activity items in a pull-to-refresh list. onCreateView inflates the
 * layout, wires the list and adapter through init, then requests page 1. Each request runs on a
 * worker thread that sends what=1 to show a progress dialog, then 2, 3 or 4 for success, a non-1
 * code or an exception. The handler appends each non-empty page to data and advances page, and
 * tapping an item opens the detail screen with that item's id.
 */
package com.zalnolia.enjoy.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.ActionDetailActivity;
import com.zalnolia.enjoy.adapter.ActionAdapter;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ActionRequest;
import com.zalnolia.enjoy.http.models.ActionResponse;
import com.zalnolia.enjoy.http.models.entity.HomeHeadData;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TabAction extends Fragment implements View.OnClickListener {

	private View view;

	/**
	 * Written by the worker thread and read by the handler after message 2; each request replaces
	 * it.
	 */
	private ActionResponse resp;

	private ImageButton ib_arrow_back, ib_home;

	private TextView tv_bule_title;

	private ListView lv_action;

	private PullToRefreshListView lv_pull_refresh;

	private ActionAdapter adapter;

	private ProgressDialog pd;

	/**
	 * Next page to request; starts at 1 and grows only when a page returns items.
	 */
	private int page = 1;

	/**
	 * Sent unchanged as sumpage with every request.
	 */
	private int sumpage = 3;

	private int isLoaderMore = 0;

	/**
	 * Backing list given to the adapter; each non-empty page is appended, and item clicks index
	 * into it.
	 */
	private List<HomeHeadData> data = new ArrayList<HomeHeadData>();

	private Activity activiry;

	@Override
	public void onAttach(Activity activiry) {
		super.onAttach(activiry);
		this.activiry = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.tab_action, container, false);

		tv_bule_title = (TextView) view.findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("活动专区");

		init(view);

		// page is still 1 here, so the first request asks for page 1.
		initData(page);

		return view;
	}

	public void init(View view) {
		ib_arrow_back = (ImageButton) view.findViewById(R.id.ib_arrow_back);
		// This tab hides the back and home buttons of the title bar.
		ib_arrow_back.setVisibility(View.GONE);

		ib_home = (ImageButton) view.findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);

		lv_pull_refresh = (PullToRefreshListView) view
				.findViewById(R.id.lv_pull_refresh);
		initRefreshView();

		adapter = new ActionAdapter(activiry, data);

		// lv_action is only assigned inside initRefreshView, so that call must stay before this
		// line.
		lv_action.setAdapter(adapter);

		lv_action.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(activiry, ActionDetailActivity.class);
				Bundle bundle = new Bundle();
				// the pull-to-refresh header occupies the first list position
				bundle.putInt("id", data.get(position - 1).getId());
				intent.putExtras(bundle);
				startActivity(intent);

			}

		});

	}

	@Override
	public void onClick(View v) {

	}

	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog is created on first use and shown again afterwards, so later requests
				// reuse one instance.
				if (pd == null) {
					pd = ProgressDialog.show(getActivity(), null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				System.out.println("新闻值" + resp.getData().size());
				// Once the first load has ended, pull-up loading is allowed (a failed first load
				// is then asked for again). Nothing sets this back to 0.
				isLoaderMore = 1;
				// An empty page leaves data and page unchanged, so the next pull-up asks for the
				// same page again.
				if (resp.getData().size() > 0) {
					data.addAll(resp.getData());
					adapter.setList(data);
					page++;
				}
				adapter.notifyDataSetChanged();
				// The refresh must end in every outcome, or the pull indicator stays on screen.
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;
			// A non-1 code ends the refresh and shows a network failure toast, leaving data and
			// page as they were.
			case 3:
				isLoaderMore = 1;
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				Toast.makeText(activiry, "访问网络失败，请检查网络", Toast.LENGTH_LONG)
						.show();
				break;
			// An exception ends the refresh without a message; page is unchanged, so the next
			// pull-up asks for the same page.
			case 4:
				isLoaderMore = 1;
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
		}
	};

	/**
	 * The page parameter shadows the field and is captured when the thread is built, e.g. after
	 * two loaded pages the field is 3 and a pull-up requests page 3.
	 */
	private void initData(final int page) {
		new Thread() {
			@Override
			public void run() {

				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {

					ActionRequest req = new ActionRequest();
					req.setPage(page);
					req.setSumpage(sumpage);
					resp = new ActionResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Activit/setActivitList", req, resp);
					// A failed cast or a null result makes getCode throw, which the catch turns
					// into message 4.
					resp = (ActionResponse) resp.getResult();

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

	private void initRefreshView() {
		// Only pulling up from the end of the list triggers a refresh.
		lv_pull_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv_pull_refresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						initData(1);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up requests are ignored until the first load has ended.
						if (isLoaderMore == 1) {
							initData(page);
						}
					}
				});

		lv_action = lv_pull_refresh.getRefreshableView();
		// A 2 px divider, and a transparent selector so pressed rows show no highlight.
		lv_action.setDividerHeight(2);
		lv_action.setSelector(android.R.color.transparent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end for analytics are paired in onResume and onPause under the same fixed
		// name.
		MobclickAgent.onPageStart("MainActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity");
	}

}
