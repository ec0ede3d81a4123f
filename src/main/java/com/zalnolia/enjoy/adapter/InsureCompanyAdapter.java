/*
 * Shows insurance companies as rows that hold only the company's image, loaded asynchronously from
 * InsureCompany.getImg with the shared list options. The image view is looked up once per inflated
 * row and kept in a CompanyHolder tag.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.models.entity.InsureCompany;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 *@Project 航猫
 *@description 选择保险公司列表页面
 */
public class InsureCompanyAdapter extends BasicAdapter
{
	
	public InsureCompanyAdapter(Context context, List list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CompanyHolder holder ;
		if(convertView==null){
			holder=new CompanyHolder() ;
			convertView=View.inflate(context, R.layout.item_insure_company, null) ;
			holder.iv_company=(ImageView)convertView.findViewById(R.id.iv_company);
			
			convertView.setTag(holder) ;
		}else{
			holder=(CompanyHolder)convertView.getTag() ;
		}
		
		// Items must be InsureCompany. Only the image is bound, so the row carries no text.
		final InsureCompany companyInfo = (InsureCompany) list.get(position);
		ImageLoader.getInstance().displayImage(companyInfo.getImg(), holder.iv_company, ImageLoaderOptions.list_options);
		
		return convertView;
	}
	
	class CompanyHolder{
		ImageView iv_company;
	}

}
