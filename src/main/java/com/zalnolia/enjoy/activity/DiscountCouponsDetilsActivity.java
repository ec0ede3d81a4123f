/*
 * Shows one coupon's details, fetched from "/User/getVolumeDetail" using the id the list screen
 * passes as extra "id" (0 if the extra is missing). A background thread posts message 1 to show a
 * progress dialog, then posts 2 when the response code is 1, 3 for any other code, or 4 on an
 * exception. On 2, myHandle fills four text views on the main thread. The parsed response travels
 * through the field resp rather than through msg.obj. That works because the thread assigns resp
 * before it sends message 2, and the handler only reads resp after that message arrives.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCouponsDetilsInfoRequest;
import com.zalnolia.enjoy.http.models.GetCouponsDetilsInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class DiscountCouponsDetilsActivity extends Activity {

	
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	
	private ProgressDialog pd;
	private long id;
	private GetCouponsDetilsInfoResponse resp;
	private GetCouponsDetilsInfoResponse.CouponsDetilsInfo detilsData;
	private TextView coupons_classes;
	private TextView coupons_number;
	private TextView coupons_usefull_time;
	private TextView coupons_desc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discount_coupons_detils);
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
					}
				}));
		
		tv_title_name.setText("优惠券");
		TextView tv_bule_title = (TextView)findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("优惠券");
		ImageButton ib_home = (ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                finish();
	            }
	        });
		
		id = this.getIntent().getLongExtra("id", 0);
		// initView has to run before case 2 of the handler fills the views. Calling it ahead of
		// the fetch guarantees this.
		initView();
		getCouponsDetilsInfo(id);
	}

    private void getCouponsDetilsInfo(final long id){
            new Thread(){  

                @Override  
                public void run() {  

                    Message mgsStart = new Message();  
                    mgsStart.what = 1;  
                    myHandle.sendMessage(mgsStart);  

                    Message mgsEnd = new Message();   
                    try {    
                    	GetCouponsDetilsInfoRequest req = new GetCouponsDetilsInfoRequest();  
                    	// Writes to the activity's resp field, not a local variable, because the
                    	// handler reads the response from there.
                    	resp = new GetCouponsDetilsInfoResponse();
                        GatewayProcessor gp = new GatewayProcessorImpl();
                        req.setApp("android");
                        req.setId(id);
                        gp.processing("/User/getVolumeDetail", req, resp);
                        // The field is overwritten with the parsed result before sendMessage, so
                        // case 2 sees the finished response.
                        resp = (GetCouponsDetilsInfoResponse)resp.getResult();
                        
                        if (resp.getCode() == 1){
                          mgsEnd.what = 2;  
                        }else{
                          mgsEnd.what = 3; 
                        }
                        // Unlike the list screen, no obj is attached. Case 2 reads the resp field
                        // instead.
                        myHandle.sendMessage(mgsEnd);  

                    } catch (Exception e) {  
                        mgsEnd.what = 4;  
                        myHandle.sendMessage(mgsEnd);  
                        e.printStackTrace();  
                    }  
                }  
            }.start();  
	}
    
    private Handler myHandle = new Handler() {  

        @Override  
        public void handleMessage(Message msg) {  
            switch (msg.what) {  
            case 1:  
                // The first fetch creates the dialog; any later one reuses it with show().
                if (pd == null) {  
                    pd = ProgressDialog.show(DiscountCouponsDetilsActivity.this, null, "加载中，请稍后……");
                } else {  
                   pd.show();  
                }  
                break;  
            case 2:
            	detilsData = resp.getData();
            	coupons_classes.setText(detilsData.getName());
            	coupons_number.setText(detilsData.getMoney());
            	coupons_usefull_time.setText(detilsData.getValidity());
            	// The explanation is rendered as HTML only when it is non-empty. Otherwise
            	// coupons_desc keeps the text it already has.
            	if (!TextUtils.isEmpty(detilsData.getExplain())){
            		coupons_desc.setText(Html.fromHtml(detilsData.getExplain()));
            	}
                if (pd != null) {  
                    pd.cancel();  
                }  
                break;  
            // Cases 3 and 4 only dismiss the dialog, so the views keep what they showed before.
            case 3:
                if (pd != null) {  
                    pd.cancel();  
                }  
                break;
            case 4:
                if (pd != null) {  
                    pd.cancel();  
                }  
                break;   
            }  
        }  
    };
    
    /**
     * Caches the four detail TextViews that case 2 of myHandle fills.
     */
    private void  initView()
    {
    	coupons_classes = (TextView)findViewById(R.id.coupons_classes);
    	coupons_number = (TextView)findViewById(R.id.coupons_number);
    	coupons_usefull_time = (TextView)findViewById(R.id.coupons_usefull_time);
    	coupons_desc = (TextView)findViewById(R.id.coupons_desc);
    }
}
