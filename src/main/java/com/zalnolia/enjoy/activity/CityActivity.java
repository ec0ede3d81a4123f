/*
 * Lets the user pick a province, then a city, then an area, and returns the choice to the caller.
 * getData loads the region tree once on a new thread into resp, and myHandle fills the list with
 * provinces. Each tap sets provice, city or area, and the first of these still null decides what a
 * tap means. The same list is refilled in place and the adapter notified. Back, by key or button,
 * undoes one level through back().
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.bean.CityInfo;
import com.zalnolia.enjoy.adapter.CityAdapter;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CityRequest;
import com.zalnolia.enjoy.http.models.CityResponse;
import com.zalnolia.enjoy.http.models.entity.Area;
import com.zalnolia.enjoy.http.models.entity.City;
import com.zalnolia.enjoy.http.models.entity.Province;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends Activity {
	private ListView listView;
	private List<CityInfo> list;
	private CityAdapter adapter;
	private ProgressDialog pd;
	private CityResponse resp;
	private Province provice;
	private City city;
	private Area area;
	private ImageButton back;
	/**
	 * Stays 1; the province tap shows that province's cities only while it is 1.
	 */
	private int index = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys);
		CloseActivityUtil.activityAllList.add(this);
		listView=(ListView) findViewById(R.id.content);
		list=new ArrayList<CityInfo>();
		adapter=new CityAdapter(this,list);
		listView.setAdapter(adapter);
		
		// 启动另外线程获得省市区数据
		getData();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// position is a row of the list currently shown. It indexes provinces, a
				// province's cities, or a city's areas, depending on the level.
				if(provice==null){
					provice=resp.getData().get(position);
					if (index==1){
						list.clear();
						List<City> cities=provice.getCity();
						for (int i=0;i<cities.size();i++){
							CityInfo c=cities.get(i);
							list.add(c);
						}
						adapter.setList(list);
						adapter.notifyDataSetChanged();
					}
				}else if(city==null){
					list.clear();
					// City rows appear in provice.getCity() order, so position picks that city
					// directly.
					city=provice.getCity().get(position);
					List<Area> areas=city.getArea();
					for (int i=0;i<areas.size();i++){
						CityInfo c=areas.get(i);
						list.add(c);
					}
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}else if(area==null){
					// Cleared before finishing, since the list is not shown again.
					list.clear();
					area=city.getArea().get(position);
					Intent in = new Intent();
					// 返回省市区的编码和名称
					in.putExtra("dataCode", provice.getCode()+"|"+city.getCode()+"|"+area.getCode());
					in.putExtra("dataName", provice.getName()+"|"+city.getName()+"|"+area.getName());
					CityActivity.this.setResult(RESULT_OK, in);
					finish();
				}
			}

		});
		
		back=(ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				back();
			}
		});
		TextView tv_bule_title=(TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("城市选择");
	}

	@Override
	protected void onDestroy() {
		// Removes itself from the shared list when destroyed.
		CloseActivityUtil.activityAllList.remove(this);
		super.onDestroy();
	}

	/**
	 * Steps back one level: from the areas to the cities, from the cities to the provinces. With
	 * nothing chosen it finishes with no result.
	 */
	private void back(){
		if(area==null && city==null && provice==null){
			finish();
		}else{
			// area is never set while the screen stays open, because choosing it finishes, so only
			// city and provice need resetting.
			if(city != null){
				city=null;
				list.clear();
				List<City> cities=provice.getCity();
				for (int i=0;i<cities.size();i++){
					CityInfo c=cities.get(i);
					list.add(c);
				}
				adapter.setList(list);
				adapter.notifyDataSetChanged();
			}else if(provice != null){
				// Clearing provice returns to the top level, rebuilt from the resp loaded at
				// start.
				provice=null;
				list.clear();
				List<Province> provinces=resp.getData();
				for (int i=0;i<provinces.size();i++){
					CityInfo c=provinces.get(i);
					list.add(c);
				}
				adapter.setList(list);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 1 shows the progress dialog, reusing it after the first time. 2 fills the province list. The
	 * dialog is cancelled in case 2, and in 3 (refused) and 4 (failed).
	 */
	private Handler myHandle = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
				case 1:
					if(pd == null){
						pd = ProgressDialog.show(CityActivity.this, null, "加载中，请稍后……");
					}else{
						pd.show();
					}
					break;
				case 2:
					list.clear();
					List<Province> provinces=resp.getData();
					for (int i=0;i<provinces.size();i++){
						CityInfo p=provinces.get(i);
						list.add(p);
					}
					adapter.setList(list);
					adapter.notifyDataSetChanged();
					if (pd != null) {
						pd.cancel();
					}
					break;
				case 3:
				case 4:
					if (pd != null) {
						pd.cancel();
					}
					break;
			}
		}
	};
	
	public void getData() {
		new Thread() {

			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				
				Message mgsEnd = new Message();
				try {
					CityRequest req = new CityRequest();
					// Only the cache flag is set on the request here.
					req.setCache(true);
					resp = new CityResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					gp.processing("/Secure/setProvincesCityArea", req, resp);
					// resp is swapped for the parsed result; the item listener and back() read it
					// later on the main thread.
					resp = (CityResponse) resp.getResult();
					// Code 1 fills the list through message 2; any other code or an exception only
					// closes the dialog and leaves the list empty.
					if (resp.getCode()==1) {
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
	public void onBackPressed() {
		// Back moves up one level instead of leaving, and leaves only from the province level.
		back();
	}
}
