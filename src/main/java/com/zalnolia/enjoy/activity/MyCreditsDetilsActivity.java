/*
 * Lists the credit records for one category, chosen by the "credits_title" extra. onCreate turns
 * that number into a category id and a heading, then getCreditsInfo fetches /User/getIntegral on a
 * worker thread. The worker stores the reply in resp and sends code 2 to myHandle only when the
 * reply's code is 1. The handler, on the main thread, moves the reply's data into listData, shows
 * or hides the empty view and attaches MyAdapter. MyAdapter's getCount and getView read listData
 * each time they run.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCreditsInfoRequest;
import com.zalnolia.enjoy.http.models.GetCreditsInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.CreditsInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCreditsDetilsActivity extends Activity {

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	private List<Map<String, Object>> mData;
	private ListView credits_listview;
	private MyAdapter credits_adapter;
	private String credits_id;
	private int credits_title;
	private String title;
	/**
	 * Starts as an empty list so the adapter always has something to count. The handler replaces
	 * it with the reply's list when code 2 arrives.
	 */
	private List<CreditsInfo> listData = new ArrayList<CreditsInfo>();
	private GetCreditsInfoResponse resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_credits_detils);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(
				new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
					@Override
					public void onClick(View v) {
						MyCreditsDetilsActivity.this.finish();
					}
				}));
		
		TextView tv_blue_title = (TextView) findViewById(R.id.tv_bule_title);
		// The number defaults to 0 when the extra is missing. A 0 or any number outside 1 to 5
		// hits default, so credits_id and title stay null, and the null id is sent in the request.
		// For example, 3 gives the id "shared" and the share-credits heading.
		credits_title = getIntent().getIntExtra("credits_title", 0);
		switch (credits_title) {
		case 1:
			credits_id = "expensed";
			title = "消费积分";
			break;

		case 2:
			credits_id = "sign";
			title = "签到积分";
			break;
		case 3:
			credits_id = "shared";
			title = "分享积分";
			break;
		case 4:
			credits_id = "comments";
			title = "评论积分";
			break;
		case 5: 
			credits_id = "improved";
			title = "完善积分";
			break;

		default:
			break;
		}
		tv_title_name.setText(title);
		tv_blue_title.setText(title);

		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);

		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCreditsDetilsActivity.this.finish();
			}
		});
		System.out.println("————————————————————"+credits_id);
		credits_listview = (ListView) findViewById(R.id.credits_listview);

		// The adapter is built here but only attached in the handler after a successful reply, so
		// the list shows no rows until then.
		credits_adapter = new MyAdapter(this);

		getCreditsInfo(credits_id);
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "汽车美容");
		map.put("credit", "500");
		map.put("time", "2015-1-1");
		list.add(map);
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("name", "最低保");
		map1.put("credit", "500");
		map1.put("time", "2015-1-1");
		list.add(map1);
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("name", "汽车美容");
		map2.put("credit", "500");
		map2.put("time", "2015-1-1");
		list.add(map2);
		Map<String, Object> map3 = new HashMap<String, Object>();
		map3.put("name", "汽车美容");
		map3.put("credit", "500");
		map3.put("time", "2015-1-1");
		list.add(map3);
		Map<String, Object> map4 = new HashMap<String, Object>();
		map4.put("name", "汽车美容");
		map4.put("credit", "500");
		map4.put("time", "2015-1-1");
		list.add(map4);
		Map<String, Object> map5 = new HashMap<String, Object>();
		map5.put("name", "汽车美容");
		map5.put("credit", "500");
		map5.put("time", "2015-1-1");
		list.add(map5);

		return list;
	}

	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only code 2 does any work. Codes 1, 3 and 4 fall to default, so after a failed
			// request no adapter is ever set.
			case 2:
				listData = resp.getData();
				// With no records, the empty view shows "您还没有" followed by the category heading.
				// Otherwise the empty view is hidden.
				if(listData.size()==0){
					findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.empty_view)).setText("您还没有"+title+"!");
					listData.removeAll(listData);
				}else{
					findViewById(R.id.empty_view).setVisibility(View.GONE);
				}
				
				// setAdapter runs after listData has been reassigned, so the adapter counts and
				// draws the new list.
				credits_listview.setAdapter(credits_adapter);
				break;
			default:
				break;
			}
		}
	};

	private void getCreditsInfo(final String credits_id) {
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				// After the gateway call, resp is replaced by getResult's value cast to
				// GetCreditsInfoResponse. A failed cast, a null result or an exception from the
				// gateway call lands in the catch and sends code 4.
				try {
					GetCreditsInfoRequest req = new GetCreditsInfoRequest();
					resp = new GetCreditsInfoResponse();

					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setCredits_id(credits_id);

					// 准备请求数据完毕，发送请求到服务器
					gp.processing("/User/getIntegral", req, resp);

					// 处理请求结果
					resp = (GetCreditsInfoResponse) resp.getResult();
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

	/**
	 * Holds a row's three text views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ViewHolder {
		TextView name;
		TextView credit;
		TextView time;
	}

	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater = null;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated and its views are looked up once. A recycled convertView
			// already carries its holder in the tag. Either way, all three texts are then
			// overwritten from listData at this position, so no value from the row's earlier use
			// stays on screen.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_credits, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.credit = (TextView) convertView.findViewById(R.id.credit);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(listData.get(position).getName());
			holder.credit.setText(listData.get(position).getCredits());
			holder.time.setText(listData.get(position).getDate());
			return convertView;
		}
	}

}
