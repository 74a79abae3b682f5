/*
 * Shows buy and fitting counts for the id in the "boyid" extra. The two rows are wired to
 * BuyRecordClickListener and FansRoomClickListener, and the same BoyInfoRequestModel is executed
 * twice, with 2 and then 1. Each result that reaches onMessage with what 2 writes both counts in
 * parentheses.
 */
package com.elbevel.handsome.chat.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.BoyInfoModelItem;
import com.elbevel.handsome.model.request.BoyInfoRequestModel;

public class MaleInfoTabRecord extends HsBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maleinfo_tab_record);
		
		boyId = getIntent().getStringExtra("boyid");
		if (!TextUtils.isEmpty(boyId)) {
			fittingCountText = (TextView) findViewById(R.id.tv_record_fitting_num);
			buyCountText = (TextView) findViewById(R.id.tv_record_buy_num);
			
			buyRow = (RelativeLayout) findViewById(R.id.rl_buy);
			buyRow.setOnClickListener(new BuyRecordClickListener(this));
			
			fittingRow = (RelativeLayout) findViewById(R.id.rl_fitting);
			fittingRow.setOnClickListener(new FansRoomClickListener(this));
			
			// Both requests report to the same handler, so each result with what 2 overwrites both
			// texts and the last one to arrive is what shows.
			RequestExecutor.execute(
					new BoyInfoRequestModel(boyId), 
					2, 
					handler);
			
			RequestExecutor.execute(
					new BoyInfoRequestModel(boyId), 
					1, 
					handler);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		
		if (model instanceof BoyInfoRequestModel) {
			switch (what) {
			case 2:
				BoyInfoModelItem item = ((BoyInfoRequestModel) model).getmItem();
				// Wraps the number in parentheses; for example, a buy_num of 3 is shown as "(3)".
				buyCountText.setText("(" + item.getBuy_num() + ")");
				fittingCountText.setText("(" + item.getFitting_num() + ")");
				break;
			default:
				break;
			}
		}
	}
	
	String boyId;
	private TextView fittingCountText;
	private TextView buyCountText;
	private RelativeLayout fittingRow;
	private RelativeLayout buyRow;
}
