/*
 * Binds user comments to list rows, showing each commenter's name, comment text and rating; rows
 * are inflated once and their views are cached in a CommentHolder tag.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.entity.CommentUser;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
*@Project 航猫
*@description 用户评价列表
*/
public class CommentListAdapter<T> extends BasicAdapter
{
	public CommentListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentHolder holder ;
		if(convertView==null){
			convertView=View.inflate(context, R.layout.item_comment_list, null) ;
			holder=new CommentHolder() ;
			holder.iv_headicon=(ImageView)convertView.findViewById(R.id.iv_headicon) ;
			holder.tv_username=(TextView)convertView.findViewById(R.id.tv_username) ;
			holder.tv_des  =(TextView)convertView.findViewById(R.id.tv_des) ;
			
			holder.rb_rating  =(RatingBar)convertView.findViewById(R.id.rb_rating) ;
			
			
			convertView.setTag(holder) ;
		}else{
			holder=(CommentHolder)convertView.getTag() ;
		}
		// The raw list is cast on each bind, so it must hold CommentUser items. The head icon view
		// is looked up but not filled here, so it shows whatever the layout or the recycled row
		// already holds.
		final CommentUser userInfo = (CommentUser) list.get(position);
		holder.tv_username.setText(userInfo.getUsername());
		holder.tv_des.setText(userInfo.getDes());
		
		// The rating is cast to float for the RatingBar, so a rating of 4 becomes 4.0 stars.
		holder.rb_rating.setRating((float)userInfo.getRating());
		
		
		return convertView;
	}
	
	class CommentHolder{
		//头象
		ImageView iv_headicon ;
		//用户名
		TextView tv_username ;
		//评价内容
		TextView tv_des;
		//评分
		RatingBar rb_rating ;
	}
}
