/*
 * Returns the gid it was started with, together with a result code that depends on which handler
 * ran (delete 1, larger_up 2, small_up 3, larger_down 4, small_down 5), and then closes. A touch
 * that reaches the activity itself closes it with RESULT_OK and no data.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

public class ToolsContextMenu extends HsBaseActivity {

	private String gid;

	public void delete(View v) {
		setResult(1, new Intent().putExtra("gid", gid));

		finish();
	}

	public void larger_down(View v) {
		setResult(4, new Intent().putExtra("gid", gid));

		finish();
	}

	public void larger_up(View v) {
		setResult(2, new Intent().putExtra("gid", gid));

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_tools);

		gid = getIntent().getStringExtra("gid");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// RESULT_OK is -1, which is distinct from codes 1 to 5, so a dismissal carries no gid.
		setResult(Activity.RESULT_OK);
		finish();

		return true;
	}

	public void small_down(View v) {
		setResult(5, new Intent().putExtra("gid", gid));

		finish();
	}

	public void small_up(View v) {
		setResult(3, new Intent().putExtra("gid", gid));

		finish();
	}
}
