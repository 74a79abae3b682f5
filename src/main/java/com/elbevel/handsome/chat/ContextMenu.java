/*
 * Activity offering copy, delete and forward for one chat message; it returns the choice as a
 * result code carrying the message position.
 */
package com.elbevel.handsome.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

public class ContextMenu extends HsBaseActivity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMessage.Type.TXT.ordinal();
		// Only text messages get a layout; for any other type no content view is set.
		if (getIntent().getIntExtra("type", -1) == EMMessage.Type.TXT.ordinal())
			setContentView(R.layout.em_context_menu_for_text);
		// Defaults to -1 when no position is supplied.
		position = getIntent().getIntExtra("position", -1);
	}
	
	public void copy(View view) {
		// Result codes are 1 for copy, 2 for delete and 3 for forward.
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}
	
	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}
	
	public void forward(View view) {
		setResult(3, new Intent().putExtra("position", position));
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch closes the screen without setting a result.
		finish();
		return true;
	}
	
}
