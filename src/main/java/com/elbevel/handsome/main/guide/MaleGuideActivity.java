/*
 * Kind picker in the guide: it loads a kind list with KindListRequestModel and shows it in a grid
 * through MaleGuideAdapter. Chosen kind ids are kept in selectedIds, which the item-click and
 * confirm listeners share with this activity. When the list arrives and the screen was not opened
 * with from 1, kinds already named in the current user's profile are preselected. A successful
 * EditInfoRequest reply opens EditPersonalInfoActivity or MainActivity. The from extra also
 * decides where back leads.
 */
package com.elbevel.handsome.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.request.KindListRequestModel;

import java.util.ArrayList;

public class MaleGuideActivity extends HsBaseActivity {

	private ImageButton backButton;

	private GridView gridView;

	MaleGuideAdapter kindAdapter;

	ArrayList<BaseModelItem> kinds = new ArrayList<BaseModelItem>();

	ArrayList<String> selectedIds = new ArrayList<String>();

	Button nextButton;

	int from;

	/**
	 * from goes in the "from" extra; 1 makes back open MainActivity and turns off preselection.
	 */
	public static void launch(Activity activity, int from, int requestCode) {
		Intent intent = new Intent(activity, MaleGuideActivity.class);
		intent.putExtra("from", from);
		activity.startActivityForResult(intent, requestCode);
	}

	private RelativeLayout headerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.male_guide_activity);

		backButton = (ImageButton) this.findViewById(R.id.male_guide_back_button);

		from = getIntent().getIntExtra("from", 0);

		if (from == 0) {
			onBackPressed();
		}

		backButton.setOnClickListener(new MaleGuideBackClickListener(this));

		nextButton = (Button) this.findViewById(R.id.next_button);
		nextButton.setOnClickListener(new MaleGuideConfirmClickListener(this));

		headerLayout = (RelativeLayout) this.findViewById(R.id.header_layout);

		gridView = (GridView) this.findViewById(R.id.grid_view);
		kindAdapter = new MaleGuideAdapter(this);
		gridView.setAdapter(kindAdapter);
		gridView.setOnItemClickListener(new MaleGuideItemClickListener(this));

		RequestExecutor.execute(new KindListRequestModel(), 1, handler);
	}

	@Override
	public void onBackPressed() {
		if (from == 1) {
			startActivity(new Intent(this, MainActivity.class));
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Whole-word search: a match counts only when both of its sides are either the string edge or
	 * a character that is not a letter or digit. For names "abc,ab" and name "ab", the hit at 0
	 * fails because 'c' follows it. The search then resumes and finds 4, which has ',' before it
	 * and the string end after it, so the result is true.
	 */
	private static boolean containsName(String names, String name) {
		int i = names.indexOf(name);
		while (i >= 0) {
			int end = i + name.length();
			boolean startOk = i == 0 || !Character.isLetterOrDigit(names.charAt(i - 1));
			boolean endOk = end == names.length() || !Character.isLetterOrDigit(names.charAt(end));
			if (startOk && endOk) {
				return true;
			}
			// Resuming at i + 1 instead of after the match also finds occurrences that overlap the
			// rejected one.
			i = names.indexOf(name, i + 1);
		}
		return false;
	}

	@Override
	protected void onMessage(int actionId, Request request) {
		super.onMessage(actionId, request);
		RequestModel request2 = request.getParser();
		if (request2 instanceof KindListRequestModel) {
			switch (actionId) {
				case 2:
					// The reply's list replaces kinds, while selectedIds is only appended to, so a
					// repeated reply would add the same ids again.
					kinds = ((KindListRequestModel) request2).getModelItemList();
					// Needs AppConfig.currentUser. A kind is selected only when its name appears
					// whole in the profile's kind names, not as part of a longer name.
					if (from != 1) {
						for (BaseModelItem modelItem : kinds) {
							IdNameModelItem idNameItem = ((IdNameModelItem) modelItem);
							if (containsName(AppConfig.currentUser.getKindName(), idNameItem.getName())) {
								selectedIds.add(idNameItem.getId());
							}
						}
					}
					if (kinds != null) {
						kindAdapter.notifyDataSetChanged();
					}
					break;
			}
		} else if (request2 instanceof EditInfoRequest) {
			switch (actionId) {
				case 2:
					// Only action 2 is handled. Users with the edit switch on and sex "0" go on to
					// EditPersonalInfoActivity; all others go to MainActivity.
					if (AppConfig.currentUser.isEditSwitch() && AppConfig.currentUser.getSex().equals("0")) {
						startActivity(new Intent(this, EditPersonalInfoActivity.class));
					} else {
						startActivity(new Intent(this, MainActivity.class));
					}
					break;
			}
		}
	}
}
