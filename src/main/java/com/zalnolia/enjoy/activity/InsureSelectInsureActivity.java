/*
 * Shows the insurance types offered for a department and records the one the user picks on the
 * shared order, then opens InsureReinForceSecurityActivity. initData reads the department id from
 * the launching Intent and starts a background request. The worker thread reports its progress to
 * myHandle with codes 1 to 4. The handler, on the main thread, puts the fetched list into the
 * adapter and closes the spinner. Rows exist only after a successful load, so the click handler
 * reads resp once it has been filled.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.adapter.SelectorInsureAdapter;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.InsureTypeRequest;
import com.zalnolia.enjoy.http.models.InsureTypeResponse;
import com.zalnolia.enjoy.http.models.SelectorInsureInfoResponse;
import com.zalnolia.enjoy.http.models.entity.InsureType;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保险类型
 * 功能 ： 1、保险类型选择
 */
public class InsureSelectInsureActivity extends BaseActivity {
	private TextView tv_bule_title;//标题文本
	private ListView lv_select_insure;//选择保险planListView
	private Intent intent;//意图
	/**
	 * Starts empty so the adapter can be built in initView before any data arrives. The handler
	 * replaces this reference with the server list on success.
	 */
	private List<InsureType> data=new ArrayList<InsureType>();
	private SelectorInsureAdapter adapter;//选择保险Adapter
	private ProgressDialog pd;
	private SelectorInsureInfoResponse respSel;//选择保险响应
	/**
	 * Written by the worker thread and read on the main thread by both the handler and the item
	 * click listener.
	 */
	private InsureTypeResponse resp;
	/**
	 * Department id taken from the launching Intent and sent as dept_id in the request.
	 */
	private long id;
	/**初始化布局*/
	@Override
	public int getLayoutResID() {
		return R.layout.activity_select_insure;
	}

	/**初始化控件*/
	@Override
	public void initView() {
		// Registers this screen in both static lists of CloseActivityUtil.
		CloseActivityUtil.activityAllList.add(this);
		CloseActivityUtil.activityList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);//标题
		tv_bule_title.setText("选择保险");
		lv_select_insure = (ListView) findView(R.id.lv_select_insure);
		adapter=new SelectorInsureAdapter(this, data);//适配器
		lv_select_insure.setAdapter(adapter);
		lv_select_insure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				System.out.println("位置"+position);
				// The chosen type's id and name go onto the application-wide order. The same id
				// and name also go to the next screen as the extras "name" and "id".
				EnjoyApplication.app.order.setInsureId(resp.getData().get(position).getId());
				System.out.println("保险类型"+resp.getData().get(position).getId());
				EnjoyApplication.app.order.setInsureTypeName(resp.getData().get(position).getName());
				Intent intent=new Intent(InsureSelectInsureActivity.this,InsureReinForceSecurityActivity.class);//加强保障
				Bundle bundle=new Bundle();
				bundle.putString("name",data.get(position).getName());
				System.out.println("保险方案"+data.get(position).getName());
				bundle.putLong("id",data.get(position).getId());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	/**初始化监听器*/
	@Override
	public void initListener() {
	}
	/**初始化数据*/
	@Override
	public void initData() {
		// getExtras() must not be null, so the caller has to supply extras. getLong returns 0 if
		// the "id" key is absent.
		id = getIntent().getExtras().getLong("id");
		loadInsureType();
	}
	/**指定空间的监听器*/
	public void onClick(View v, int id) {
	}
	/**
	 * 加载保险类型
	 */
	private void loadInsureType() {
		// The network call runs off the main thread. Every UI change is posted back as a Message:
		// what=1 on start, 2 when the code is 1, 3 for any other code, and 4 on an exception.
		new Thread(){
			public void run() {
				Message mgsStart=new Message();
				mgsStart.what=1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd=new Message();
				try {
					InsureTypeRequest req=new InsureTypeRequest();//请求对象
					req.setCache(true);
					req.setDept_id(id);
					resp=new InsureTypeResponse();//响应对象
					GatewayProcessor gp=new GatewayProcessorImpl();//数据处理器
					gp.processing("/Secure/setWarrantyType", req, resp);//发送请求与返回响应
					// processing fills resp, and getResult returns the parsed response, which then
					// replaces it.
					resp=(InsureTypeResponse) resp.getResult();//获得返回结果
					if(resp.getCode()==1){
						mgsEnd.what=2;//保险类型
					}else{
						mgsEnd.what=3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what=4;
					myHandle.sendMessage(mgsEnd);//联网失败
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * The default constructor binds this Handler to the Looper of the thread that creates the
	 * activity, so the worker's messages are handled there.
	 */
	private Handler myHandle=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://加载中。。。
				// The dialog is created on the first load and reused on later ones.
				if(pd==null){
					pd=ProgressDialog.show(InsureSelectInsureActivity.this, null, "加载中，请稍后……");
				}else{
					pd.show();
				}
				break;
			case 2://选择保险
				// Rebinding data keeps the field, the adapter and resp on one list, so a clicked
				// position indexes the same item in each.
				data=resp.getData();
				adapter.setList(data);
				adapter.notifyDataSetChanged();
				if(pd!=null){
					pd.cancel();
				}
				break;
			// Codes 3 and 4 only close the spinner and leave the list as it was.
			case 3:
				if(pd!=null){
					pd.cancel();
				}
				break;
			case 4://联网失败
				if(pd!=null){
					pd.cancel();
				}
				break;
			default:
				break;
			}
		}
	};
}
