/*
 * Shows the comments for one item, whose id comes from the launching intent, a page at a time and
 * filtered by rating level through a radio group. Every load goes through getCommentInfo: on first
 * open, on a radio change, on pull-down and on pull-up. It runs the gateway request on a
 * background thread and posts the outcome to myHandle. On the main thread the handler updates page
 * and evalList, and MyAdapter draws rows straight from evalList. The "all" button sends level 6;
 * good, middle and bad send 5, 3 and 1.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCommentInfoRequest;
import com.zalnolia.enjoy.http.models.GetCommentInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.EvalItem;
import com.zalnolia.enjoy.http.models.entity.EvaluationInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */
public class EvaluationActivity extends Activity {
	private PullToRefreshListView lisView;
	private LayoutInflater inflater;
	private List<String> cValues;
	private EvaluationInfo info;
	private ArrayList<EvaluationInfo> list;
	private MyAdapter evaluationAdapter;
	/**
	 * Rows the adapter reads; the handler swaps in a page-1 list or appends a later page, and the
	 * adapter always reads this field, so it sees a replaced list.
	 */
	private List<EvalItem> evalList = new ArrayList<EvalItem>();
	private ImageView back;
	private GetCommentInfoResponse resp;
	private GetCommentInfoResponse.CommentInfo mdata;
	/**
	 * Last page that loaded successfully; only the handler's success case changes it, apart from
	 * resets to 1 before a fresh load.
	 */
	private int page = 1;
	private final int pageSize = 10;
	private long id;
	private RadioGroup rg_comment;
	/**
	 * Level sent with every request; 6 at start and for "all", otherwise 5, 3 or 1 from the radio
	 * buttons.
	 */
	private int level;
	TitleLayout titleLayout;
	// 左侧按钮
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_evaluation);
		CloseActivityUtil.activityAllList.add(this);

		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();

		// 设置左侧按钮
		titleLayout.addLeftButton(new TitleButtonInfo(
				"",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				}));
		tv_title_name.setText("全部评论");
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("全部评论");
		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// initView must come before initRadioButton because it assigns rg_comment.
		initView();
		level = 6;
		// Falls back to 0 when the intent has no "id" extra.
		id = getIntent().getLongExtra("id", 0);
		initRadioButton();
		// First load; the radio check in initView fires no request, so nothing else loads page 1
		// on open.
		getCommentInfo(id, level, page, pageSize);

	}

	private void initView() {
		lisView = (PullToRefreshListView) findViewById(R.id.evaluation_listview);
		rg_comment = (RadioGroup) findViewById(R.id.rg_comment);
		// Checked before initRadioButton attaches its listener, so this selection does not start a
		// request.
		rg_comment.check(R.id.rb_comment_all);
		evaluationAdapter = new MyAdapter(EvaluationActivity.this);
		lisView.setAdapter(evaluationAdapter);
		// 下拉刷新、上拉加载下一页
		lisView.setMode(PullToRefreshBase.Mode.BOTH);

		lisView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Resetting to 1 makes the handler replace the list instead of appending.
				page = 1;
				getCommentInfo(id, level, page, pageSize);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Asks for the next page without moving page; the handler records it only on
				// success. With page 2 shown, a failed request for 3 leaves page at 2, so the next
				// pull-up asks for 3 again.
				getCommentInfo(id, level, page + 1, pageSize);
			}
		});
	}

	/**
	 * 点击rb，按评价等级重新加载
	 */
	private void initRadioButton() {
		rg_comment
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each branch resets page to 1 so the first page for the new level
						// replaces the old rows.
						switch (checkedId) {
						case R.id.rb_comment_all:
							page = 1;
							level = 6;
							getCommentInfo(id, level, page, pageSize);
							break;
						case R.id.rb_comment_good:
							page = 1;
							level = 5;
							getCommentInfo(id, level, page, pageSize);
							break;
						case R.id.rb_comment_middle:
							level = 3;
							page = 1;
							getCommentInfo(id, level, page, pageSize);
							break;
						case R.id.rb_comment_bad:
							level = 1;
							page = 1;
							getCommentInfo(id, level, page, pageSize);
							break;
						}
					}
				});
	}

	Handler myHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 2 shows the page that came with it; 3 (server code other than 1) and 4 (exception)
			// end the refresh. Message 1 (start) falls through to default.
			switch (msg.what) {

			case 2:
				// The request thread sends its response and the page it asked for with the message.
				// The page is saved only here, so a failed or thrown request leaves it unchanged.
				resp = (GetCommentInfoResponse) msg.obj;
				page = msg.arg1; // 成功后记录当前页
				mdata = resp.getData();
				if (mdata.getRemoval().size() == 0 && msg.arg1 > 1) {
					// An empty later page leaves the comments already shown.
					lisView.onRefreshComplete();
				} else if (mdata.getRemoval().size() == 0) {
					// A first page with no comments shows the empty view and clears the rows
					// already shown, as when a filter has no matches.
					findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
					evalList.removeAll(evalList);
					evaluationAdapter.notifyDataSetChanged();
					lisView.onRefreshComplete();
				} else {
					findViewById(R.id.empty_view).setVisibility(View.GONE);
					// Page 1 swaps in the response's list; a later page is appended to it.
					if (msg.arg1 == 1) {
						evalList = mdata.getRemoval();
					} else {
						evalList.addAll(mdata.getRemoval());
					}
					evaluationAdapter.notifyDataSetChanged();
					lisView.onRefreshComplete();
				}

				break;
			case 3:
			case 4:
				lisView.onRefreshComplete();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * 获取评论列表
	 * @param id 店铺id
	 * @param level 评价等级
	 * @param page 当前页数
	 * @param pagesize 每页显示条数
	 */
	private void getCommentInfo(final long id, final int level,
			final int page, final int pagesize) {
		// The network call runs off the main thread. Results go back only through myHandle, each
		// message carrying this thread's own resp and page.
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetCommentInfoRequest req = new GetCommentInfoRequest();
					GetCommentInfoResponse resp = new GetCommentInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();

					req.setId(id);
					req.setLevel(level);
					req.setPage(page);
					req.setPageSize(pagesize);
					gp.processing("/PreferentialStage/Evaluation", req, resp);
					// The object returned by getResult replaces the one passed to processing; code
					// 1 is sent as message 2, any other code as 3.
					resp = (GetCommentInfoResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					mgsEnd.obj = resp;
					mgsEnd.arg1 = page;
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// An exception sends message 4 with no response and no page, so the handler
					// only ends the refresh.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			};
		}.start();
	};

	/**
	 * Holds one row's child views in the row's tag so a recycled row skips the lookups.
	 */
	public final class ViewHolder {
		public ImageView user_icon;
		public TextView user_nickname;
		public TextView evaluation_msg;
		public RatingBar ratingbarId;
	}

	/**
	 * Row count and content come from the activity's evalList on each call; getItem and getItemId
	 * return fixed values.
	 */
	public class MyAdapter extends BaseAdapter {

		LayoutInflater mInflater = null;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return evalList.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated and tagged with its holder; a recycled row reuses the holder
			// from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.evaluation_list_item,
						null);
				holder.user_icon = (ImageView) convertView
						.findViewById(R.id.user_icon);
				holder.user_nickname = (TextView) convertView
						.findViewById(R.id.user_nickname);
				holder.evaluation_msg = (TextView) convertView
						.findViewById(R.id.evaluation_msg);
				holder.ratingbarId = (RatingBar) convertView
						.findViewById(R.id.ratingbarId);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// With a null or empty photo URL the default user image is set as the icon's
			// background rather than loading an image.
			if (!TextUtils.isEmpty(evalList.get(position).getPhoto())) {
				// 显示用户头像
				ImageLoader.getInstance().displayImage(
						evalList.get(position).getPhoto(), holder.user_icon,
						ImageLoaderOptions.list_options);
			} else {
				holder.user_icon
						.setBackgroundResource(R.drawable.user_default_img);
			}
			// The comment's level sets the star count.
			holder.ratingbarId.setRating(evalList.get(position).getLevel());
			holder.user_nickname.setText(evalList.get(position).getName());
			holder.evaluation_msg.setText(evalList.get(position).getInfo());
			return convertView;
		}
	}
}
