/*
 * Pays for an order. onCreate sets up the title bars and views and reads the order id, the
 * merchant id and an optional fixed amount from the intent, then fetches the merchant's coupons on
 * a worker thread. Tapping the commit button runs postOrderPaymewntInfo, which sends the amount
 * from the price field and the selected payment mode to the gateway on another thread. Both
 * threads report through one Handler, and the payment mode starts as "zb" and follows the radio
 * group.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetComponseInfoRequest;
import com.zalnolia.enjoy.http.models.GetComponseInfoResponse;
import com.zalnolia.enjoy.http.models.PostOrderPaymewntInfoRequest;
import com.zalnolia.enjoy.http.models.PostOrderPaymewntInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.CouponsUsefull;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 
  * @ClassName: OrderPaymentActivity
  * @Description: 支付订单
  *
 */
@SuppressLint("ResourceAsColor")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OrderPaymentActivity extends Activity {

	/**
	 * Written by the coupon thread and read by the handler when code 2 arrives.
	 */
	private GetComponseInfoResponse Componse_resp;
	private PostOrderPaymewntInfoResponse resp;
	private Context context;
	private RadioGroup rg_discount_coupon;//优惠券
	private RadioGroup rg_payment_mode;//支付方式
	private TextView tv_price;//总计
	/**
	 * Locked against editing when the intent carries a "money" extra.
	 */
	private EditText et_total_price;//价格
	private Button pay_commit;//提交
	private long merchant_id;
	/**
	 * Order id from the intent; -1 when the extra is absent.
	 */
	private long id;
	/**
	 * Payment mode sent to the server: "zb" for rb_alipay and "wx" for rb_wechat.
	 */
	private String mode="zb";
	private TextView order_title;
    //商家优惠券信息
	private List<CouponsUsefull> coupons_listData;
	TitleLayout titleLayout;
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_payment);	
		CloseActivityUtil.activityAllList.add(OrderPaymentActivity.this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name=(TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
			new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						finish();
					}
				}));
		TextView textview=(TextView) findViewById(R.id.tv_bule_title);
		textview.setText("支付订单");
		ImageButton home = (ImageButton) findViewById(R.id.ib_home);
		home.setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title_name.setText("支付订单");
		context=this;
		// Must run before the intent is read, because the money branch uses et_total_price, which
		// initView assigns.
		initView();
		Intent intent = getIntent();
		id = intent.getLongExtra("id", -1l);
		merchant_id = intent.getLongExtra("merchant_id", 0l);
		if(intent.getStringExtra("money")!=null){
			et_total_price.setText(intent.getStringExtra("money"));
			et_total_price.setEnabled(false);
			}
		// Uses merchant_id, which is 0 when the "merchant_id" extra is absent.
		getComponseInfo(merchant_id);
	}
    private void getComponseInfo(long merchant_id){
    	new Thread(){
    		public void run() {
    			Message mgsStart = new Message();
				mgsStart.what=1;
				myHandle.sendMessage(mgsStart);		
				Message mgsEnd = new Message();		
				       
    			try{	
					GetComponseInfoRequest req = new GetComponseInfoRequest();
					Componse_resp = new GetComponseInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					
					req.setMerchant_id(merchant_id);
					
					
					gp.processing("/"+"PreferentialStage"+"/"+"submitOrders", req, Componse_resp);			
					 // Replaces the field with the parsed result, whose getData the code-2 handler
					 // reads.
					 Componse_resp = (GetComponseInfoResponse) Componse_resp.getResult();
					if(Componse_resp.getCode()==1){//请求正确
						mgsEnd.what=2;	
					}else{//错误
						mgsEnd.what=3;
						// The server message travels in msg.obj, so the code-3 handler does not
						// depend on which response field failed.
						mgsEnd.obj=Componse_resp.getMsg();
					}
					myHandle.sendMessage(mgsEnd);
				}catch (Exception e) {							
					mgsEnd.what=4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}	
    		};
			
    	}.start();
    }
    
    /**
     * Codes: 2 means coupons loaded and 5 means payment succeeded; 3 shows the server's message
     * and 4 the network failure. 1 is ignored.
     */
    private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				coupons_listData=Componse_resp.getData();
				break;
			case 5:
				//支付成功
				finish();
				ToastUtil.show(OrderPaymentActivity.this, "支付成功");
				break;
			case 3:
				ToastUtil.show(OrderPaymentActivity.this, (String) msg.obj);
				break;
			case 4:
				ToastUtil.show(OrderPaymentActivity.this, "联网失败");
				break;
			default:
				break;
			}
		};
	};
	/**
	 * 
	  * @Title: initView
	  * @Description: 初始化控件
	 */
	 private void initView(){
		 rg_discount_coupon=(RadioGroup) findViewById(R.id.rg_discount_coupon);//优惠券
		 rg_payment_mode=(RadioGroup) findViewById(R.id.rg_payment_mode);//支付方式
		 order_title=(TextView) findViewById(R.id.order_title);
		 // Checked before the listener is attached, so mode keeps its initial "zb", which matches
		 // this button.
		 rg_payment_mode.check(R.id.rb_alipay);
		 rg_payment_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_alipay:
						// "zb"// 选中支付宝
						mode="zb";
						break;
					case R.id.rb_wechat:
						// "wx"// 选中微信
						mode="wx";
						break;
					default:
						break;
					}
				}
			});
		 et_total_price=(EditText) findViewById(R.id.et_total_price);//价格
		 tv_price=(TextView) findViewById(R.id.tv_price);//合计
		 pay_commit=(Button) findViewById(R.id.pay_commit);//提交
		 pay_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reads the merchant_id and id fields at click time, after onCreate has set them.
				postOrderPaymewntInfo(merchant_id, id);
			}
		});
		 
		 et_total_price.getText().toString().trim();
		 
	 }
	 
	 TextWatcher watcher = new TextWatcher(){
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	 
	 protected void postOrderPaymewntInfo(long merchant_id,long id){
		 // The amount is read on the UI thread before the thread starts; mode is read inside the
		 // thread when it runs.
		 String money = et_total_price.getText().toString().trim();
		    	new Thread(){
		    		public void run() {
		    			Message mgsStart = new Message();
						mgsStart.what=1;
						myHandle.sendMessage(mgsStart);		
						Message mgsEnd = new Message();		
						       
		    			try{	
							PostOrderPaymewntInfoRequest req = new PostOrderPaymewntInfoRequest();
							resp = new PostOrderPaymewntInfoResponse();
							GatewayProcessor gp = new GatewayProcessorImpl();
							
							
							req.setId(id);
							req.setDept_id(merchant_id);
							req.setMode(mode);							
							req.setMoney(money);
						
							
							gp.processing("/"+"Order"+"/"+"payment", req, resp);			
							 // The gateway fills resp, and getResult's parsed response replaces
							 // the field.
							 resp = (PostOrderPaymewntInfoResponse) resp.getResult();
							if(resp.getCode()==1){//请求正确
								// Code 5 keeps payment success apart from the coupon load's code
								// 2, since both threads share one handler.
								mgsEnd.what=5;	
							}else{//错误
								mgsEnd.what=3;
								mgsEnd.obj=resp.getMsg();
							}
							myHandle.sendMessage(mgsEnd);
						}catch (Exception e) {							
							mgsEnd.what=4;
							myHandle.sendMessage(mgsEnd);
							e.printStackTrace();
						}	
		    		};			
		    	}.start();
				
		    }
}
