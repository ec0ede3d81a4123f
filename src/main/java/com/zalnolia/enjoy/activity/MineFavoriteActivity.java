/*
 * Shows the user's saved merchants in three categories picked by a radio group, each mapped to a
 * type code of 5, 20 or 39. Every category change, plus one call from onCreate, starts
 * getFavoriteInfo, which calls the gateway on a worker thread and posts the reply with its type to
 * myHandle on the main thread. The handler keeps only replies for the category still picked, swaps
 * them into the list field and refreshes MyAdapter, which reads that field directly. Tapping a row
 * opens a merchant screen chosen by the current type and passes the row's id.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetFavoriteInfoRequest;
import com.zalnolia.enjoy.http.models.GetFavoriteInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class MineFavoriteActivity extends BasesActivity {

	private ListView    lisView;
	/**
	 * Read by MyAdapter on every call; case 2 replaces the reference with the reply's list instead
	 * of copying into it.
	 */
	private List<GetFavoriteInfoResponse.FavoriteInfo> list = new ArrayList<GetFavoriteInfoResponse.FavoriteInfo>();
	private GetFavoriteInfoResponse resp;
	private ProgressDialog pd;
	private MyAdapter 	  favoriteAdapter;
	/**
	 * Code of the picked category, compared with each reply's arg1; it starts at 5 to match the
	 * tab checked in initView.
	 */
	private int	  type = 5;
	private RadioGroup    rg_comment;
	TitleLayout  		 titleLayout ;
	static TextView tv_title_name ;
	TextView 		tv_title_left_vicinity ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_favorite);

 		CloseActivityUtil.activityAllList.add(this);

		// The title bar's left button and ib_arrow_back below both just finish the screen.
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						finish();
					}
				}));
        tv_title_name.setText("我的收藏");
        
        ((TextView) findViewById(R.id.tv_bule_title)).setText("我的收藏");
    	((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);

    	ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
	    back.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(final View v) {
		    	finish();
		    }
		});  
		// initView must run first, because initRadioButton uses the rg_comment it looks up.
		initView();
		initRadioButton();
		getFavoriteInfo(type);
	}

	private void initView() {
		lisView = (ListView) findViewById(R.id.evaluation_listview);
		rg_comment = (RadioGroup) findViewById(R.id.rg_comment);

		// This check runs before initRadioButton attaches the listener, so it sets the default tab
		// without sending a request; onCreate's own getFavoriteInfo call does the first load.
		rg_comment.check(R.id.rb_food_squre);

		favoriteAdapter = new MyAdapter(this);
		lisView.setAdapter(favoriteAdapter);
		lisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// id is the row id from MyAdapter.getItemId, which is the entry's dept id. It
				// goes out as both merchant_id and id.
				if (type == 5) {
					// Type 5 opens the merchant home with the entry's booking value; the other
					// types open CarMerchantsActivity with a title for their category instead.
					Intent intent = new Intent(getApplicationContext(),
							MerchantsHomeActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("merchant_id", id);
					bundle.putInt(
							"booking",
							list.get(position).getBooking());
					bundle.putLong("id", id);

					intent.putExtras(bundle);
					startActivity(intent);
				} else if (type == 20) {
					Intent intent = new Intent(getApplicationContext(),
							CarMerchantsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("merchant_id", id);
					bundle.putString("title", "汽车美容");
					bundle.putLong("id", id);

					System.out.println("ccccccccccccccccccccc" + id);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getApplicationContext(),
							CarMerchantsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("merchant_id", id);
					bundle.putString("title", "快修保养");
					bundle.putLong("id", id);

					System.out.println("ccccccccccccccccccccc" + id);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});

	}

	private void initRadioButton() {
		rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each tab sets the field before it requests, so the handler's type check matches
				// the newest request; a checkedId not listed leaves type and the list as they
				// were.
				switch (checkedId) {
				case R.id.rb_food_squre:
					type = 5;
					getFavoriteInfo(type);
					break;
				case R.id.rb_car_beauty:
					type = 20;
					getFavoriteInfo(type);
					break;
				case R.id.rb_quick_repairing:
					type = 39;
					getFavoriteInfo(type);
					break;
				}
			}
		});
	}

	/**
	 * The parameter hides the field and is captured final, so a later radio change cannot alter
	 * the type of a request already running. The reply and its type go to the handler in the
	 * message, so requests running at once do not share a response.
	 */
	protected void getFavoriteInfo(final int type) {
		new Thread() {
			@Override
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				// Message 1 carries no type, so every request shows the dialog, even one whose
				// reply will later be dropped.
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetFavoriteInfoRequest req = new GetFavoriteInfoRequest();
					GetFavoriteInfoResponse resp = new GetFavoriteInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setType(type);
					gp.processing("/Order/getCollection",
							req, resp);
					resp = (GetFavoriteInfoResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					mgsEnd.obj = resp;
					mgsEnd.arg1 = type;
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// No obj or arg1 is set on failure, so case 4 cancels the dialog whatever type
					// was pending.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Built on the main thread, so its cases run there, the same thread that changes type and that
	 * MyAdapter reads list on.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// One dialog is made on first use and reshown afterwards; when requests overlap,
				// the first reply that reaches a cancel closes it even while another request is
				// still running.
				if (pd == null) {
					pd = ProgressDialog
							.show(MineFavoriteActivity.this, null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2: {
				// A reply for a category no longer picked is dropped; the picked one's is on its way.
				if (msg.arg1 != type) {
					break;
				}
				resp = (GetFavoriteInfoResponse) msg.obj;
				list = resp.getData();
				// An empty reply shows the empty view, and a non-empty one hides it again.
				if (list.size() == 0) {
					findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
				   list.removeAll(list);
				   favoriteAdapter.notifyDataSetChanged();
				} else {
					findViewById(R.id.empty_view).setVisibility(View.GONE);
				}
				
				// Setting the adapter again makes the ListView drop its old rows and rebuild from
				// the new list.
				lisView.setAdapter(favoriteAdapter);

				favoriteAdapter.notifyDataSetChanged();
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
			case 3: {
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
			case 4: {
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
			}
		}
	};

	/**
	 * Holds no data of its own: count, ids and rows all come from the outer list field, so the
	 * handler only has to replace that field and notify.
	 */
	public class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater = null;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return list.get(position).getDept_id();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated and its child views looked up once; a recycled row gets them
			// back from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_favorite_list,
						null);
				holder.car_img = (ImageView) convertView
						.findViewById(R.id.car_img);
				holder.car_addres = (TextView) convertView
						.findViewById(R.id.car_addres);
				holder.car_location = (TextView) convertView
						.findViewById(R.id.car_location);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Image and texts are set on every bind, recycled rows included, so a reused row shows
			// this entry and not the one it held before.
			ImageLoader.getInstance().displayImage(
					list.get(position).getPhoto(), holder.car_img,
					ImageLoaderOptions.list_options);

			holder.car_addres.setText(list.get(position).getName());
			holder.car_location.setText(list.get(position).getAddress());

			return convertView;
		}

	}

	/**
	 * Keeps one row's three child views on the row's tag so getView can skip findViewById when it
	 * reuses that row.
	 */
	public final class ViewHolder {
		public ImageView car_img;
		public TextView car_addres;
		public TextView car_location;
	}
}
