/*
 * Confirms the male guide style choice. It joins the activity's selectedIds into one
 * comma-separated string. Depending on the activity's from value, it either sends that string to
 * the server or hands it back to the calling screen.
 */
package com.elbevel.handsome.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;

class MaleGuideConfirmClickListener implements View.OnClickListener {
	
	final MaleGuideActivity activity;

	MaleGuideConfirmClickListener(MaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The comma goes in only once ids is non-empty. Selections "2" and "5" give "2,5"; none
		// gives "".
		String ids = "";
		for (String id : activity.selectedIds) {
			if (!TextUtils.isEmpty(ids))
				ids += ",";
			ids += id;
		}
		// When from is 1, the string goes as the eighth argument of an EditInfoRequest, and the
		// reply arrives on the activity's handler. Any other value returns it as the "txt" extra
		// with RESULT_OK.
		if (activity.from == 1)
			RequestExecutor.execute(new EditInfoRequest(null, null, null, null,
					null, null, null, ids, null, null, null, null, null, null),
					1, activity.handler);
		else {
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("txt", ids));
			activity.onBackPressed();
		}
	}
	
}
