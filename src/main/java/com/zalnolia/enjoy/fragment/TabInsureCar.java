/*
 * Insurance tab that shows the insurance purchase layout, with the title set to the car-insurance
 * text and the back arrow hidden. Its one action sends a tap on the buy button to
 * InsureCarInforActivity.
 */
package com.zalnolia.enjoy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.InsureCarInforActivity;
import com.zalnolia.hangmao.R;

public class TabInsureCar extends Fragment implements View.OnClickListener {

	private Button bt_insure_buy;
	private ImageButton ib_arrow_back;
	private TextView tv_bule_title	;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {				
		View view = inflater.inflate(R.layout.activity_insure_buy, container,false);				
		init(view);
		return view;
	}
	
	/**
	 * Receives the freshly inflated view, because the widgets are looked up in it before
	 * onCreateView returns; the buy button is the only click source registered with this fragment.
	 */
	private void init(View view) {		
		tv_bule_title=(TextView) view.findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("车险");
		ib_arrow_back=(ImageButton) view.findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setVisibility(View.GONE);
		bt_insure_buy = (Button) view.findViewById(R.id.bt_insure_buy);
		bt_insure_buy.setOnClickListener(this);								
	}

	@Override
	public void onClick(View view) {
		// Only bt_insure_buy is handled; any other id falls through with no action.
		switch (view.getId()) {
		case R.id.bt_insure_buy:
			Intent InsureIntent = new Intent(getActivity(),
					InsureCarInforActivity.class);
			startActivity(InsureIntent);	
			break;
		}		
	}
		
}
