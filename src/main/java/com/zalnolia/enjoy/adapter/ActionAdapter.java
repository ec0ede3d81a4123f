/*
 * Renders HomeHeadData items as list rows showing an image, a title and a participant count. It
 * uses the inherited context and list fields and follows the view-holder pattern, so each recycled
 * row skips the view lookups.
 */
package com.zalnolia.enjoy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.models.entity.HomeHeadData;
import com.zalnolia.hangmao.R;

import java.util.List;

@SuppressLint("InflateParams")
public class ActionAdapter extends BasicAdapter {

	public ActionAdapter(Context context, List<HomeHeadData> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when convertView is null, and its three views are cached in
		// the tag. A reused row just reads the holder back.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_action, null);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_count_people = (TextView) convertView.findViewById(R.id.tv_count_people);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The element at this position is cast to HomeHeadData; a list holding another type would
		// throw ClassCastException here.
		HomeHeadData info = (HomeHeadData) list.get(position);
		holder.tv_title.setText(info.getName());
		// For example, a number of 12 shows "已有12人参与".
		holder.tv_count_people.setText("已有" + info.getNumber() + "人参与");
		// Universal Image Loader fetches the image for this row's URL with the pager options and
		// binds it to the view.
		ImageLoader.getInstance().displayImage(info.getImg(), holder.iv_img, ImageLoaderOptions.pager_options);
		return convertView;
	}

	class ViewHolder {

		ImageView iv_img;
		TextView tv_title;
		TextView tv_count_people;

	}

}
