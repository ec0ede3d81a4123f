/*
 * Shows each import company as a row with its name and up to three of its cars, and each car slot
 * holds a name and an image. getView reads the company's car list, caps the count at three and
 * picks a case that shows that many slots and fills them in order. Every case sets the visibility
 * of all three slots, so a recycled row shows no cars left over from an earlier company.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.models.entity.ImportCompany;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 *@Project 航猫
 *@description 进口车的公司列表,适配器
 */
public class ImportCompanyAdapter extends BasicAdapter
{
	public ImportCompanyAdapter(Context context, List list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImportCompanyHolder holder;
		if (convertView == null)
		{
			holder = new ImportCompanyHolder();
			convertView = View.inflate(context, R.layout.item_import_company, null);
			holder.company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.car_name1 = (TextView) convertView.findViewById(R.id.tv_car_name1);
			holder.car_name2 = (TextView) convertView.findViewById(R.id.tv_car_name2);
			holder.car_name3 = (TextView) convertView.findViewById(R.id.tv_car_name3);
			holder.car_little1 = (ImageView) convertView.findViewById(R.id.iv_car_little1);
			holder.car_little2 = (ImageView) convertView.findViewById(R.id.iv_car_little2);
			holder.car_little3 = (ImageView) convertView.findViewById(R.id.iv_car_little3);
			holder.rl_carinfo1 = (RelativeLayout) convertView.findViewById(R.id.rl_carinfo1);
			holder.rl_carinfo2 = (RelativeLayout) convertView.findViewById(R.id.rl_carinfo2);
			holder.rl_carinfo3 = (RelativeLayout) convertView.findViewById(R.id.rl_carinfo3);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ImportCompanyHolder) convertView.getTag();
		}
		
		ImportCompany.ItemInfo itemInfo = (ImportCompany.ItemInfo) list.get(position);
		holder.company_name.setText(itemInfo.getName());
		// getCar must not return null, since its size is read right away.
		List<ImportCompany.CarInfo> carInfo = itemInfo.getCar();
		System.out.println("进口车:"+position+"总车数:"+carInfo.size());
		// Two cars, for example, give case 2: slots one and two are shown and filled, and slot
		// three is hidden.
		switch(Math.min(carInfo.size(), 3)){
		case 1:
			holder.rl_carinfo1.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the space of hidden slots, so the shown slots stay
			// in their fixed positions.
			holder.rl_carinfo2.setVisibility(View.INVISIBLE);
			holder.rl_carinfo3.setVisibility(View.INVISIBLE);
			
			holder.car_name1.setText(carInfo.get(0).getName());
			// Images load asynchronously with the shared pager options, while the names are set at
			// once.
			ImageLoader.getInstance().displayImage(carInfo.get(0).getImg(), holder.car_little1,ImageLoaderOptions.pager_options);
			break;
			
		case 2:
			holder.rl_carinfo1.setVisibility(View.VISIBLE);
			holder.rl_carinfo2.setVisibility(View.VISIBLE);
			holder.rl_carinfo3.setVisibility(View.INVISIBLE);
			
			holder.car_name1.setText(carInfo.get(0).getName());
			ImageLoader.getInstance().displayImage(carInfo.get(0).getImg(), holder.car_little1,ImageLoaderOptions.pager_options);
			
			holder.car_name2.setText(carInfo.get(1).getName());
			ImageLoader.getInstance().displayImage(carInfo.get(1).getImg(), holder.car_little2,ImageLoaderOptions.pager_options);
			break;
			
		case 3:
			holder.rl_carinfo1.setVisibility(View.VISIBLE);
			holder.rl_carinfo2.setVisibility(View.VISIBLE);
			holder.rl_carinfo3.setVisibility(View.VISIBLE);
			
			System.out.println("三张图片"+carInfo.get(0).getName());
			holder.car_name1.setText(carInfo.get(0).getName());
			ImageLoader.getInstance().displayImage(carInfo.get(0).getImg(), holder.car_little1,ImageLoaderOptions.pager_options);
			
			holder.car_name2.setText(carInfo.get(1).getName());
			ImageLoader.getInstance().displayImage(carInfo.get(1).getImg(), holder.car_little2,ImageLoaderOptions.pager_options);
			
			holder.car_name3.setText(carInfo.get(2).getName());
			ImageLoader.getInstance().displayImage(carInfo.get(2).getImg(), holder.car_little3,ImageLoaderOptions.pager_options);
			break;
			
		// Zero cars hide all three slots. Four or more are counted as three above, so the first
		// three show.
		default:
			holder.rl_carinfo1.setVisibility(View.INVISIBLE);
			holder.rl_carinfo2.setVisibility(View.INVISIBLE);
			holder.rl_carinfo3.setVisibility(View.INVISIBLE);
			break;
		}

		return convertView;
	}
	
	/**
	 * Holds the company name plus three parallel slots. Slot n's container, name and image are
	 * used together, and rl_carinfo n decides whether that slot shows.
	 */
	class ImportCompanyHolder
	{
		//进口车公司名称
		TextView company_name;
		//车型1
		RelativeLayout rl_carinfo1;
		//车型名称
		TextView car_name1;
		//车型图片
		ImageView car_little1;
		RelativeLayout rl_carinfo2;
		TextView car_name2;
		ImageView car_little2;
		RelativeLayout rl_carinfo3;
		TextView car_name3;
		ImageView car_little3;
	}

}
