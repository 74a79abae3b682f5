/*
 * Right-edge filter panel, run as a narrow activity, where the user narrows goods by kind, brand,
 * attribute values, price and, optionally, the linked person's height and weight, then hands the
 * choices back to the caller as result extras. onCreate sizes the window and starts two screening
 * loads. onMessage binds the brand and kind lists, the goods count and, once, the attribute views.
 * A kind click reloads the whole screening data, while brand and price changes ask only for the
 * goods count. The selection fields are read again each time a request or the result is built.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.ScreeningModelItem;
import com.elbevel.handsome.model.ScreeningModelItem.AttributeModelItem;
import com.elbevel.handsome.model.ScreeningModelItem.BrandModelItem;
import com.elbevel.handsome.model.request.ScreenGoodsCountRequestModel;
import com.elbevel.handsome.model.request.ScreeningRequestModel;
import com.elbevel.handsome.widget.AutoLinearLayout;
import com.elbevel.handsome.widget.RangeSeekBar;
import com.elbevel.handsome.widget.RangeSeekBarListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScreeningDialog extends HsBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, RangeSeekBarListener {
	private ScrollView scrollView;

	private RelativeLayout heightContainer;
	private CheckBox heightCheckBox;
	private TextView heightWeightText;

	private GridView brandGrid;
	private GridView kindGrid;
	private ImageButton brandPrevButton;
	private ImageButton kindNextButton;
	TextView brandNextText;

	private TextView priceRangeText;
	private RangeSeekBar priceSeekBar;

	private Button confirmButton;

	/**
	 * Filled from the "tid" and "boyid" extras in onCreate; an empty boyId hides the height row
	 * and keeps height and weight out of every request and the result.
	 */
	private String tid = "";
	private String boyId = "";

	ArrayList<IdNameModelItem> kindList = new ArrayList<IdNameModelItem>();
	ArrayList<BrandModelItem> brandList = new ArrayList<BrandModelItem>();
	/**
	 * Brand id to that brand's JSON; only the keys are sent, joined with commas.
	 */
	Map<String, String> selectedBrands = new HashMap<String, String>();
	/**
	 * Empty means no kind is chosen; a kind click toggles it.
	 */
	String selectedKindId = "";
	int brandPage = 0;
	int kindPage = 0;
	/**
	 * Price bounds, defaulting to 0 and 2000, are updated from the seek bar and sent as strings.
	 */
	private int minPrice = 0;
	private int maxPrice = 2000;
	/**
	 * Height and weight of the linked person, filled by bindScreeningModel and blanked by the
	 * confirm case when they are not used.
	 */
	private String height = "";
	private String weight = "";

	private IdNameAdapter kindAdapter;
	private BrandAdapter brandAdapter;

	private LinearLayout attributeContainer;

	private RelativeLayout attributeSection;

	/**
	 * Asks only for the number of matching goods, in mode 1; unlike reloadScreening it sends the
	 * brand ids but no boyId, and onMessage writes the answer into the count text and the confirm
	 * button.
	 */
	final void requestGoodsCount() {
		showLoading();
		String bids = "";
		// HashMap iteration order sets the id order, so keys 12 and 7 may give "12,7" or "7,12".
		for (String bid : selectedBrands.keySet()) {
			bids = TextUtils.isEmpty(bids) ? bid : bids + "," + bid;
		}
		String attrIds = "";
		// Each selected attribute contributes the visible text of its chosen TextView, not an id.
		for (String key : selectedAttributes.keySet()) {
			attrIds = TextUtils.isEmpty(attrIds) ? selectedAttributes.get(key)
					.getText().toString() : attrIds + ","
					+ selectedAttributes.get(key).getText().toString();
		}
		// Height and weight go out only when a boyId exists and the checkbox is both enabled (the
		// model had a height) and checked; otherwise both are sent as empty strings.
		if (TextUtils.isEmpty(boyId) || !heightCheckBox.isEnabled()
				|| !heightCheckBox.isChecked()) {
			RequestExecutor.execute(new ScreenGoodsCountRequestModel(tid,
					selectedKindId, bids, attrIds, minPrice + "", maxPrice + "",
					"", ""), 1, handler);
		} else {
			RequestExecutor.execute(new ScreenGoodsCountRequestModel(tid,
					selectedKindId, bids, attrIds, minPrice + "", maxPrice + "",
					height, weight), 1, handler);
		}
	}

	/**
	 * Routes responses by request model type: what 2 carries data, while 3 and 4 only hide the
	 * loading view.
	 */
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel parser = request.getParser();
		if (parser instanceof ScreeningRequestModel) {
			ScreeningRequestModel requestModel = (ScreeningRequestModel) parser;
			switch (what) {
			case 2:
				hideLoading();
				ScreeningModelItem mItem = requestModel.getmItem();
				if (mItem != null) {
					bindScreeningModel(mItem);
				}
				// Attributes are built only from a load not made with priority 2 and only while
				// the container is empty, so the first mode 1 response creates them and later kind
				// reloads keep the views and their selections; if the list was empty the container
				// stays empty and a later reload tries again.
				if (mItem != null && request.getPriority() != 2
						&& attributeContainer.getChildCount() == 0) {
					screeningModel = mItem;
					bindAttributes(mItem.getAttrList());
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (parser instanceof ScreenGoodsCountRequestModel) {
			ScreenGoodsCountRequestModel requestModel = (ScreenGoodsCountRequestModel) parser;
			switch (what) {
			case 2:
				hideLoading();
				// A count of "0" disables confirm, so an empty result cannot be returned.
				String goodsCount = requestModel.getGoodNum();
				goodsCountText.setText(String.format(
						getString(R.string.screeningGoodsCount), goodsCount));
				if (goodsCount.equals("0")) {
					confirmButton.setEnabled(false);
				} else {
					confirmButton.setEnabled(true);
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}
	}

	@Override
	public void onTouchStart(RangeSeekBar rangeSeekBar, int thumbIndex,
			float value) {
	}

	/**
	 * Fired while a thumb moves; the text follows every step, but the count is only fetched in
	 * onValueCommitted.
	 */
	@Override
	public void onProgressChanged(RangeSeekBar rangeSeekBar, int thumbIndex,
			float value) {
		// Thumb 0 is the lower bound; the float is scaled by 10 and truncated, so 35.7 gives 357.
		if (thumbIndex == 0) {
			minPrice = (int) (value * 10);
		} else {
			maxPrice = (int) (value * 10);
		}
		priceRangeText.setText(String.format(
				getString(R.string.priceRangePattern), minPrice, maxPrice));
	}

	@Override
	public void onTouchEnd(RangeSeekBar rangeSeekBar, int thumbIndex, float value) {
	}

	/**
	 * Closes without calling setResult, so the caller receives RESULT_CANCELED.
	 */
	public void cancel(View v) {
		finish();
	}

	@Override
	public void onValueCommitted(RangeSeekBar rangeSeekBar, int thumbIndex,
			float value) {
		requestGoodsCount();
	}

	/**
	 * Attribute title to the TextView of the chosen value; the title is the tag set in
	 * bindAttributes, so the map holds one value per title.
	 */
	HashMap<String, TextView> selectedAttributes = new HashMap<String, TextView>();
	private TextView goodsCountText;
	private Button clearButton;
	/**
	 * Cached when attributes are first bound; the clear button rebinds from it without a network
	 * call.
	 */
	private ScreeningModelItem screeningModel = null;

	/**
	 * Copies one screening response into the views. It runs for every successful screening
	 * response and again from the clear button.
	 */
	private void bindScreeningModel(ScreeningModelItem mItem) {
		// A missing height disables the checkbox, which keeps height and weight out of later
		// requests and the result.
		if (mItem.getHeight() == null || TextUtils.isEmpty(mItem.getHeight())) {
			heightCheckBox.setEnabled(false);
			heightWeightText.setText("未关联男生信息");
		} else {
			heightCheckBox.setEnabled(true);
			height = mItem.getHeight();
			weight = mItem.getWeight();
			// With height "170" and weight "60" this shows "170cm 60kg".
			heightWeightText.setText(height + "cm " + weight + "kg");
		}
		// Both lists are replaced by reference before the adapters are told to redraw.
		brandList = mItem.getBrandList();
		brandAdapter.notifyDataSetChanged();

		kindList = mItem.getKindList();
		kindAdapter.notifyDataSetChanged();

		goodsCountText.setText(String.format(
				getString(R.string.screeningGoodsCount), mItem.getGoods_num()));
		if (mItem.getGoods_num().equals("0")) {
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
		}
	}

	/**
	 * Rebuilds the attribute area as one title label and one row of clickable value labels per
	 * attribute.
	 */
	private void bindAttributes(ArrayList<AttributeModelItem> attrModels) {
		attributeContainer.removeAllViews();
		// An empty list hides the whole attribute section.
		if (attrModels.size() == 0) {
			attributeSection.setVisibility(View.GONE);
		}
		for (AttributeModelItem model : attrModels) {
			TextView titleText = new TextView(this);
			titleText.setText(model.getTitle());
			titleText.setPadding((int) (10 * AppConfig.density),
					(int) (5 * AppConfig.density),
					(int) (10 * AppConfig.density),
					(int) (2 * AppConfig.density));

			AutoLinearLayout attrLayout = new AutoLinearLayout(this);
			attrLayout.setPadding((int) (10 * AppConfig.density),
					(int) (2 * AppConfig.density),
					(int) (10 * AppConfig.density),
					(int) (2 * AppConfig.density));
			// The row width is the dialog width (80% of the screen) minus the two 10dp side
			// paddings: 1080 px at density 3 gives 864 − 60 = 804 px.
			attrLayout.setWidth((int) (AppConfig.screenWidth * 0.8)
					- (int) (20 * AppConfig.density));
			for (String attrText : model.getAttrlist()) {
				TextView tv = new TextView(this);
				tv.setTextColor(getResources().getColor(R.color.text_color3));
				LinearLayout.LayoutParams lpv = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lpv.setMargins((int) (3 * AppConfig.density),
						(int) (3 * AppConfig.density),
						(int) (10 * AppConfig.density),
						(int) (3 * AppConfig.density));
				tv.setLayoutParams(lpv);
				tv.setPadding((int) (6 * AppConfig.density),
						(int) (6 * AppConfig.density),
						(int) (6 * AppConfig.density),
						(int) (6 * AppConfig.density));
				tv.setText(attrText);
				tv.setMinWidth((int) (40 * AppConfig.density));
				tv.setBackgroundColor(getResources().getColor(
						R.color.background_color2));
				tv.setSingleLine();
				// the attribute title is the key of the selection
				tv.setTag(model.getTitle());
				tv.setOnClickListener(new BrandFilterClickListener(this));
				attrLayout.addChildView(tv);
			}
			attributeContainer.addView(titleText);
			attributeContainer.addView(attrLayout);
		}
	}

	/**
	 * Reloads the screening data for the current kind, attributes and price in mode 1, so its
	 * response may bind attributes. Brands are not sent.
	 */
	private void reloadScreening() {
		showLoading();

		String attrIds = "";
		for (String key : selectedAttributes.keySet()) {
			attrIds = TextUtils.isEmpty(attrIds) ? selectedAttributes.get(
					key).getText().toString() : attrIds
					+ ","
					+ selectedAttributes.get(key).getText().toString();
		}

		// Same rule as requestGoodsCount: height and weight are sent only with a boyId and an
		// enabled, checked box.
		if (TextUtils.isEmpty(boyId) || !heightCheckBox.isEnabled()
				|| !heightCheckBox.isChecked()) {
			RequestExecutor.execute(new ScreeningRequestModel(tid, boyId,
					selectedKindId, attrIds, minPrice + "", maxPrice + "",
					"", ""), 1, handler);
		} else {
			RequestExecutor.execute(new ScreeningRequestModel(tid, boyId,
					selectedKindId, attrIds, minPrice + "", maxPrice + "",
					height, weight), 1, handler);
		}
	}

	/**
	 * Opens the panel for a result; the extra keys must match those read in onCreate, and on
	 * confirm the result carries the keys set in onClick.
	 */
	public static void launch(Activity activity, String tid, String boyId,
			int requestCode) {
		Intent intent = new Intent(activity, ScreeningDialog.class);
		intent.putExtra("tid", tid);
		intent.putExtra("boyid", boyId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void finish() {
		super.finish();		
		// Every way of closing, whether cancel, confirm or a touch outside, slides the panel out
		// to the right.
		overridePendingTransition(R.anim.nothing, R.anim.slide_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The previous-brand button jumps back to page 0 instead of stepping back, while the
		// next-brand text steps forward with no bound here.
		case R.id.screening_bidprev:
			brandPage = 0;
			brandAdapter.notifyDataSetChanged();
			break;
		case R.id.screening_bidnext:
			brandPage++;
			brandAdapter.notifyDataSetChanged();
			break;
		case R.id.screening_kidnext:
			// Kind paging wraps: with 20 kinds, page 0 gives 0·30+9 = 9, not above 20, so the page
			// becomes 1; then 1·30+9 = 39 > 20 resets it to 0.
			if ((kindPage) * 30 + 9 > kindList.size()) {
				kindPage = 0;
			} else {
				kindPage++;
			}
			kindAdapter.notifyDataSetChanged();
			break;
		// Lists and attribute views are rebuilt from the cached model with no request, so the
		// count shown afterwards is the cached model's count.
		case R.id.screening_cancel:
			// 清除所有属性
			selectedBrands.clear();
			selectedAttributes.clear();
			selectedKindId = "";
			priceSeekBar.reset();
			// 重新绑定
			if (screeningModel != null) {
				bindScreeningModel(screeningModel);
				bindAttributes(screeningModel.getAttrList());
			}
			break;
		case R.id.screening_confirm:
			// Builds the same comma-joined brand ids and attribute texts as the requests do.
			String bids = "";
			for (String bid : selectedBrands.keySet()) {
				bids = TextUtils.isEmpty(bids) ? bid : bids + "," + bid;
			}
			String attrIds = "";
			for (String key : selectedAttributes.keySet()) {
				attrIds = TextUtils.isEmpty(attrIds) ? selectedAttributes.get(
						key).getText().toString() : attrIds
						+ ","
						+ selectedAttributes.get(key).getText().toString();
			}
			// Blanking here makes the result carry empty strings when height is not applied; the
			// activity finishes right after.
			if (TextUtils.isEmpty(boyId) || !heightCheckBox.isEnabled()
					|| !heightCheckBox.isChecked()) {
				height = "";
				weight = "";
			}
			// All seven extras are put on every confirm, holding empty strings when nothing is
			// chosen.
			setResult(
					RESULT_OK,
					new Intent().putExtra("bid", bids)
							.putExtra("kid", selectedKindId)
							.putExtra("maxprice", maxPrice + "")
							.putExtra("minprice", minPrice + "")
							.putExtra("height", height)
							.putExtra("weight", weight)
							.putExtra("attrs", attrIds));
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.filter);
		Display dis = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams windowManager = getWindow().getAttributes();
		// The height is the display height minus AppConfig.avatarSize, with 50dp more taken off
		// when isMeizuDevice is true; the width is 80% of the display, pinned right over a light
		// dim.
		if (isMeizuDevice()) {
			windowManager.height = (int) (dis.getHeight() * 1.0
					- AppConfig.avatarSize - 50 * AppConfig.density);
		} else {
			windowManager.height = (int) (dis.getHeight() * 1.0 - AppConfig.avatarSize);
		}
		windowManager.width = (int) (dis.getWidth() * 0.8);
		windowManager.alpha = 1.0f;
		windowManager.dimAmount = 0.3f;
		getWindow().setAttributes(windowManager);
		getWindow().setGravity(Gravity.RIGHT);

		tid = getIntent().getStringExtra("tid");
		boyId = getIntent().getStringExtra("boyid");
		heightContainer = (RelativeLayout) findViewById(R.id.screening_heightcontainer);
		heightCheckBox = (CheckBox) findViewById(R.id.screening_heightchk);
		heightCheckBox.setOnCheckedChangeListener(new ScreeningCheckedListener(this));
		heightWeightText = (TextView) findViewById(R.id.screening_heighttxt);
		// Without a boyId the height row is hidden.
		if (TextUtils.isEmpty(boyId)) {
			heightContainer.setVisibility(View.GONE);
		}
		brandGrid = (GridView) findViewById(R.id.screening_brandgrid);
		brandGrid.setOnItemClickListener(this);
		kindGrid = (GridView) findViewById(R.id.screening_kindgrid);
		kindGrid.setOnItemClickListener(this);

		brandPrevButton = (ImageButton) findViewById(R.id.screening_bidprev);
		brandPrevButton.setOnClickListener(this);
		kindNextButton = (ImageButton) findViewById(R.id.screening_kidnext);
		kindNextButton.setOnClickListener(this);
		brandNextText = (TextView) findViewById(R.id.screening_bidnext);
		brandNextText.setOnClickListener(this);
		priceRangeText = (TextView) findViewById(R.id.screening_pricetxt);
		priceRangeText.setText(String.format(
				getString(R.string.priceRangePattern), minPrice, maxPrice));
		priceSeekBar = (RangeSeekBar) findViewById(R.id.screening_priceseekbar);
		priceSeekBar.setListener(this);
		confirmButton = (Button) findViewById(R.id.screening_confirm);
		confirmButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.screening_scroll);
		brandAdapter = new BrandAdapter(this);
		brandGrid.setAdapter(brandAdapter);
		kindAdapter = new IdNameAdapter(this);
		kindGrid.setAdapter(kindAdapter);

		attributeContainer = (LinearLayout) findViewById(R.id.screening_attrsray);
		clearButton = (Button) findViewById(R.id.screening_cancel);
		clearButton.setOnClickListener(this);
		goodsCountText = (TextView) findViewById(R.id.screening_goodscount);

		attributeSection = (RelativeLayout) findViewById(R.id.screening_attrs);
		showLoading();
		// Two loads start: this one in mode 2 (priority 2), which cannot bind attributes, then
		// reloadScreening in mode 1, which can.
		RequestExecutor.execute(new ScreeningRequestModel(tid, boyId, "", "",
				"" + minPrice, "" + maxPrice, height, weight),
				2, handler);
		reloadScreening();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A brand click toggles that id and refreshes only the count. A kind click toggles the
		// single kind, and choosing a different kind also drops every brand choice before the full
		// reload.
		if (parent == brandGrid) {
			BrandModelItem model = (BrandModelItem) view.getTag();
			if (selectedBrands.containsKey(model.getId())) {
				selectedBrands.remove(model.getId());
			} else {
				selectedBrands.put(model.getId(), model.getJson());
			}
			brandAdapter.notifyDataSetChanged();
			requestGoodsCount();
		} else if (parent == kindGrid) {
			IdNameModelItem model = (IdNameModelItem) view.getTag();
			if (selectedKindId.equals(model.getId())) {
				selectedKindId = "";
				kindAdapter.notifyDataSetChanged();
			} else {
				selectedKindId = model.getId();
				kindAdapter.notifyDataSetChanged();
				selectedBrands.clear();
			}
			reloadScreening();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// a touch outside the dialog window closes it
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
