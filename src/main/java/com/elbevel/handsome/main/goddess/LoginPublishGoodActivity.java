/*
 * Shows products from a product-list request in a cover-flow carousel with a publish button, and
 * clears the current user's first-login flag when the screen is created. onCreate wires the back
 * and publish buttons and the selection listener, styles the carousel, and then requests the list
 * twice. onMessage stores each result in the static productList and, when it is non-empty,
 * refreshes and reselects the carousel. The selected product and the name, price and count text
 * views are package-visible fields, and the listener classes, which are given this activity, can
 * reach them.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeProductModelItem;
import com.elbevel.handsome.model.request.HomeProductListRequestModel;
import com.elbevel.handsome.widget.FancyCoverFlow;

import java.util.ArrayList;

public class LoginPublishGoodActivity extends HsBaseActivity {

	private FancyCoverFlow coverFlow;
	private PhotoGalleryAdapter coverAdapter;
	/**
	 * The list is static, so it outlives this activity and is replaced on every code-2 response.
	 */
	static ArrayList<BaseModelItem> productList = new ArrayList<BaseModelItem>();

	private ImageButton backButton;

	HomeProductModelItem selectedProduct;

	TextView nameText;
	TextView priceText;
	TextView countText;

	private Button publishButton;

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();
		if (model instanceof HomeProductListRequestModel) {

			switch (what) {

			case 2:
				hideLoading();
				productList = ((HomeProductListRequestModel) model)
						.getModelItemList();
				// A null or empty result skips the adapter refresh and reselection, but
				// productList has already been replaced by it.
				if (productList == null || productList.size() == 0) {
					break;
				}
				coverAdapter.notifyDataSetChanged();

				coverFlow.setSelection(1000, true);
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;

		setContentView(R.layout.login_publish_good_activity);

		// The flag is cleared as soon as the screen is created, before any product loads or is
		// published.
		AppConfig.currentUser.setFirstLogin(false);
		backButton = (ImageButton) findViewById(R.id.login_publish_good_back);
		backButton.setOnClickListener(new LoginPublishGoodBackClickListener(
				this));

		nameText = (TextView) findViewById(R.id.login_product_name);
		priceText = (TextView) findViewById(R.id.login_product_price);
		countText = (TextView) findViewById(R.id.login_product_count);
		publishButton = (Button) findViewById(R.id.login_publish_good_done);
		publishButton.setOnClickListener(new PublishGoodClickListener(this));

		coverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
		coverAdapter = new PhotoGalleryAdapter();
		coverFlow.setAdapter(coverAdapter);

		// Unselected covers keep full opacity, lose all colour saturation and are drawn at 70%
		// size. The negative spacing of -20 makes neighbours overlap.
		coverFlow.setUnselectedAlpha(1.0f);
		coverFlow.setUnselectedSaturation(0.0f);
		coverFlow.setUnselectedScale(0.7f);
		coverFlow.setSpacing(-20);
		coverFlow.setScaleDownGravity(0.5f);
		coverFlow.setActionDistance(Integer.MAX_VALUE);
		// Callbacks during a fling let the selection listener run while the carousel is still
		// moving, not only once it settles.
		coverFlow.setCallbackDuringFling(true);
		coverFlow.setOnItemSelectedListener(new ProductItemSelectedListener(
				this));

		// The loading view is hidden by the first of the two requests whose result reaches
		// onMessage with code 2, 3 or 4.
		showLoading();
		// The same request is sent twice, in mode 2 (cache) and then mode 1. Each success passes
		// through onMessage and replaces productList.
		RequestExecutor.execute(new HomeProductListRequestModel(),
				2, handler);

		RequestExecutor.execute(new HomeProductListRequestModel(),
				1, handler);

	}
}
