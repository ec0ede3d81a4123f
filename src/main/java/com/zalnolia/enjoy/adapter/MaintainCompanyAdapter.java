/*
 * Shows maintenance companies as rows with name, address and phone text taken from each
 * MaintainCompanyInfo. Rows are reused through a CompanyHolder tag that caches the four child
 * views.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.entity.MaintainCompanyInfo;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 *@Project 航猫
 *@description 选择保养的公司
 */
public class MaintainCompanyAdapter<T> extends BasicAdapter
{
	public MaintainCompanyAdapter(Context context, List list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CompanyHolder holder;
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.item_maintain_company, null);
			holder = new CompanyHolder();
			holder.imge = (ImageView) convertView.findViewById(R.id.iv_maintain_company_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_maintain_company_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_maintain_company_address);
			holder.phone = (TextView) convertView.findViewById(R.id.tv_maintain_company_phone);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (CompanyHolder) convertView.getTag();
		}
	
		// Items must be MaintainCompanyInfo. The holder's image view is looked up but not set
		// here, so a recycled row keeps its previous image or the layout's default.
		MaintainCompanyInfo info = (MaintainCompanyInfo) list.get(position);
		
		holder.name.setText(info.getName());
		System.out.println("========="+info.getName());
		holder.address.setText(info.getAddress());
		holder.phone.setText(info.getPhone());
		
		return convertView;
	}

	class CompanyHolder
	{
		// 公司图片
		public ImageView imge;

		// 公司名称
		public TextView name;

		// 公司地址
		public TextView address;

		// 联系电话
		public TextView phone;

	}
}
