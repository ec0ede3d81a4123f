/*
 * Loads the pictures of one merchant and shows them as a grid. initData reads the deid extra and
 * starts a background thread that posts to the gateway path /PreferentialStage/photo. The thread
 * reports back only through numbered messages to myHandle, so every dialog and adapter change
 * happens on the main thread. The grid's adapter reads the shared data field, so a successful
 * reply swaps that list and then notifies the grid.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetMerchantImagesRequest;
import com.zalnolia.enjoy.http.models.GetMerchantImagesResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家图片：按 deid 取商家的图片，以网格显示
 */
public class ImageGridViewActivity extends BaseActivity {
	private GridView gridview;
	private ImageAdapter adapter;
	private List<String> data = new ArrayList<String>();
	private GetMerchantImagesResponse resp;
	private ProgressDialog pd;
	private long deid;

	/**
	 * This Handler is created on the main thread without a Looper argument, so it runs there. Code
	 * 1 opens the loading dialog. Code 2 means success. Code 3 means the server answered with a
	 * code other than 1. Code 4 means the request threw. Codes 2, 3 and 4 all close the dialog.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				pd = ProgressDialog.show(ImageGridViewActivity.this, null, "加载中，请稍后……");
				break;
			case 2:
				// There is no break here, so success falls into the dialog-closing branch of cases
				// 3 and 4.
				data = resp.getData();
				adapter.notifyDataSetChanged();
			case 3:
			case 4:
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
		}
	};

	@Override
	public int getLayoutResID() {
		return R.layout.act_image_gridview;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("商家图片");
		findView(R.id.ib_home).setVisibility(View.GONE);
		gridview = (GridView) findView(R.id.gridview);
		adapter = new ImageAdapter();
		gridview.setAdapter(adapter);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// A missing deid extra gives 0, and that 0 is sent as the merchant id.
		deid = getIntent().getLongExtra("deid", 0);
		new Thread() {
			public void run() {
				// This message is sent before the request starts, so the dialog is queued to open
				// before any result message is queued.
				myHandle.sendEmptyMessage(1);
				Message mgsEnd = new Message();
				try {
					GetMerchantImagesRequest req = new GetMerchantImagesRequest();
					resp = new GetMerchantImagesResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setDeid(deid);
					gp.processing("/PreferentialStage/photo", req, resp);
					// resp is replaced by the parsed result object, and handleMessage case 2 reads
					// that replaced object.
					resp = (GetMerchantImagesResponse) resp.getResult();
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

	@Override
	public void onClick(View v, int id) {

	}

	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The adapter reads the activity's data field on each call, so the list assigned in
			// handleMessage shows up after notifyDataSetChanged.
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A cell is inflated only when none is recycled, and its ImageView is given a new
				// URL on every call.
				convertView = View.inflate(ImageGridViewActivity.this, R.layout.item_image_gridview, null);
			}
			ImageView image_desc = (ImageView) convertView.findViewById(R.id.image_desc);
			ImageLoader.getInstance().displayImage(data.get(position), image_desc, ImageLoaderOptions.list_options);
			return convertView;
		}
	}
}
