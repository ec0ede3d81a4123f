/*
 * Binds imported car models to rows, each showing an asynchronously loaded image, a name and a
 * price in 万元. Each row's views are inflated once and cached in an ImportCarHolder tag.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.models.entity.ImportCarStyle;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 *@Project 航猫
 *@description 进口车车型页面,适配器
 */
public class ImportCarStyleAdapter extends BasicAdapter
{
	
	public ImportCarStyleAdapter(Context context, List list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImportCarHolder holder ;
		if(convertView==null){
			holder = new ImportCarHolder();
			convertView = View.inflate(context,R.layout.item_import_car_style, null);
			holder.iv_car_image = (ImageView) convertView.findViewById(R.id.iv_car_image);
			holder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
			holder.tv_car_price = (TextView) convertView.findViewById(R.id.tv_car_price);
			
			convertView.setTag(holder) ;
		}else{
			holder=(ImportCarHolder)convertView.getTag() ;
		}
		
		// Items must be ImportCarStyle.CarInfo; the raw list is cast on each bind, so an item of
		// any other type throws a ClassCastException here.
		final ImportCarStyle.CarInfo car = (ImportCarStyle.CarInfo) list.get(position);
		// The image loads asynchronously with the shared list options, while name and price are
		// set at once.
		ImageLoader.getInstance().displayImage(car.getImg(), holder.iv_car_image, ImageLoaderOptions.list_options);
		holder.tv_car_name.setText(car.getName());
		// Concatenates the unit, so a money value of 30 shows as 30万元.
		holder.tv_car_price.setText(car.getMoney()+"万元");
		
		return convertView;
	}
	
	class ImportCarHolder{
		//汽车图片
		ImageView iv_car_image;
		//汽车名称
		TextView tv_car_name;
		//汽车价格
		TextView tv_car_price;
	}
}
