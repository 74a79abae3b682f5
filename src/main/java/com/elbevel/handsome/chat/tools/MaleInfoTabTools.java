/*
 * Shows four info slots, one for each type from "1" to "4". Each slot has an icon and a text, and
 * the slots are filled from a MsgBoyInfoRequestModel list that is requested twice, with 2 and then
 * 1. Each bound item is stored as its icon's view tag. When an icon is clicked, an item whose
 * finish value is "1" opens a confirm dialog with that slot's message. Otherwise the parent
 * activity gets the slot's result code and is finished, so this activity must run embedded in a
 * parent.
 */
package com.elbevel.handsome.chat.tools;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.tools.BoyInfoModelItem;
import com.elbevel.handsome.model.tools.request.MsgBoyInfoRequestModel;

import java.util.ArrayList;

public class MaleInfoTabTools extends HsBaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maleinfo_tab_tools);
		
		boyId = getIntent().getStringExtra("boyid");
		// Without an id, no view is found and no listener is set, so clicks and results never
		// reach this screen.
		if (!TextUtils.isEmpty(boyId)) {
			iconType1 = (ImageView) findViewById(R.id.iv_type1);
			iconType2 = (ImageView) findViewById(R.id.iv_type2);
			iconType3 = (ImageView) findViewById(R.id.iv_type3);
			iconType4 = (ImageView) findViewById(R.id.iv_type4);
			
			infoType1Text = (TextView) findViewById(R.id.tv_type1);
			infoType2Text = (TextView) findViewById(R.id.tv_type2);
			infoType3Text = (TextView) findViewById(R.id.tv_type3);
			infoType4Text = (TextView) findViewById(R.id.tv_type4);
			
			extraRow = (RelativeLayout) findViewById(R.id.rl_extra);
			
			iconType1.setOnClickListener(this);
			iconType2.setOnClickListener(this);
			iconType3.setOnClickListener(this);
			iconType4.setOnClickListener(this);
			
			RequestExecutor.execute(
					new MsgBoyInfoRequestModel(boyId), 
					2, 
					handler);
			RequestExecutor.execute(
					new MsgBoyInfoRequestModel(boyId), 
					1, 
					handler);
		}
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		
		if (model instanceof MsgBoyInfoRequestModel) {
			switch (what) {
			case 2:
				ArrayList<BaseModelItem> items = ((MsgBoyInfoRequestModel) model).getModelItemList();
				bindItems(items);
				break;
			default:
				break;
			}
		}
	}

	private void bindItems(ArrayList<BaseModelItem> items) {
		// Every item is cast to BoyInfoModelItem. Types other than "1" to "4" are ignored, and a
		// later item with the same type overwrites the slot's text, icon and tag.
		for (BaseModelItem item : items) {
			BoyInfoModelItem boyInfoItem = (BoyInfoModelItem) item;
			
			if (boyInfoItem.getType().equals("1")) {
				infoType1Text.setText(boyInfoItem.getInfo());
				if (boyInfoItem.getFinish().equals("1")) {
					iconType1.setImageResource(R.drawable.nav_complete);
				}
				else {
					iconType1.setImageResource(R.drawable.nav_uncomplete);
				}
				
				// The item is kept as the icon's tag so that onClick can read its finish value;
				// until a result binds it, the tag is null and a click does nothing.
				iconType1.setTag(boyInfoItem);
			}
			else if (boyInfoItem.getType().equals("2")) {
				infoType2Text.setText(boyInfoItem.getInfo());
				if (boyInfoItem.getFinish().equals("1")) {
					iconType2.setImageResource(R.drawable.nav_complete);
				}
				else {
					iconType2.setImageResource(R.drawable.nav_uncomplete);
				}
				
				iconType2.setTag(boyInfoItem);
			}
			else if (boyInfoItem.getType().equals("3")) {
				infoType3Text.setText(boyInfoItem.getInfo());
				if (boyInfoItem.getFinish().equals("1")) {
					iconType3.setImageResource(R.drawable.nav_complete);
				}
				else {
					iconType3.setImageResource(R.drawable.nav_uncomplete);
				}
				
				iconType3.setTag(boyInfoItem);
			}
			else if (boyInfoItem.getType().equals("4")) {
				hasType4 = true;
				
				infoType4Text.setText(boyInfoItem.getInfo());
				if (boyInfoItem.getFinish().equals("1")) {
					iconType4.setImageResource(R.drawable.nav_complete);
				}
				else {
					iconType4.setImageResource(R.drawable.nav_uncomplete);
				}
				
				iconType4.setTag(boyInfoItem);
			}
		}
		
		// hasType4 is never reset, so once the extra row is shown, a later result without type 4
		// does not hide it.
		if (hasType4) {
			extraRow.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Holds the code of the last clicked slot after onClick returns, including while the confirm
	 * dialog is open. The codes are 5, 4, 6 and 8 for slots 1 to 4.
	 */
	int resultCode;
	@Override
	public void onClick(View v) {
		if (v == iconType1) {
			resultCode = 5;
			BoyInfoModelItem item = (BoyInfoModelItem) iconType1.getTag();
			if (item != null) {
				if (item.getFinish().equals("1")) {
					showConfirmDialog(getString(R.string.modify_type_1));
				}
				else {
					// Setting the result on the parent instead of on this activity makes the code
					// reach whoever started the parent.
					getParent().setResult(resultCode);
					getParent().finish();
				}
			}
		}
		else if (v == iconType2) {
			resultCode = 4;
			BoyInfoModelItem item = (BoyInfoModelItem) iconType2.getTag();
			if (item != null) {
				if (item.getFinish().equals("1")) {
					showConfirmDialog(getString(R.string.modify_type_2));
				}
				else {
					getParent().setResult(resultCode);
					getParent().finish();
				}
			}
		}
		else if (v == iconType3) {
			resultCode = 6;
			BoyInfoModelItem item = (BoyInfoModelItem) iconType3.getTag();
			if (item != null) {
				if (item.getFinish().equals("1")) {
					showConfirmDialog(getString(R.string.modify_type_3));
				}
				else {
					getParent().setResult(resultCode);
					getParent().finish();
				}
			}
		}
		else if (v == iconType4) {
			resultCode = 8;
			BoyInfoModelItem item = (BoyInfoModelItem) iconType4.getTag();
			if (item != null) {
				if (item.getFinish().equals("1")) {
					showConfirmDialog(getString(R.string.modify_type_4));
				}
				else {
					getParent().setResult(resultCode);
					getParent().finish();
				}
			}
		}
	}
	
	/**
	 * The positive button is handled by ExitDialogListener. The negative button has no listener,
	 * so it only dismisses the dialog, and the title is empty.
	 */
	public void showConfirmDialog(final String message) {
    	new AlertDialog.Builder(this)
			.setTitle("")
			.setMessage(message)
			.setPositiveButton("问问", new ExitDialogListener(this))
			.setNegativeButton("取消", null)
			.show();
    }
	
	private ImageView iconType1;
	private ImageView iconType2;
	private ImageView iconType3;
	private ImageView iconType4;
	
	private TextView infoType1Text;
	private TextView infoType2Text;
	private TextView infoType3Text;
	private TextView infoType4Text;
	
	private RelativeLayout extraRow;
	
	private String boyId = "";
	private boolean hasType4 = false;
}
