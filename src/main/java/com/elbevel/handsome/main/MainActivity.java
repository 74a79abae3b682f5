/*
 * Routes the launch to one of two main screens based on the signed-in user's sex value, carrying
 * over any intent data URI, and then closes itself; once the window has focus it also stores the
 * top of the visible display frame in shared config.
 */
package com.elbevel.handsome.main;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.male.MaleMainActivityNew;

/**
 * App Main Activity
 */
public class MainActivity extends HsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        Uri data = getIntent().getData();
        
        // Only the exact string "0" selects the goddess screen; any other value, including an
        // empty string, goes to the male screen. AppConfig.currentUser and its sex value must be
        // non-null here.
        if (AppConfig.currentUser.getSex().equals("0")) {
            //go to female main view
            if (data != null) {
                startActivity(new Intent(this, GoddesMainActivityNew.class).setData(data));
            } else {
                startActivity(new Intent(this, GoddesMainActivityNew.class));
            }
        } else {
            //go to male main view
            if (data != null) {
                startActivity(new Intent(this, MaleMainActivityNew.class).setData(data));
            } else {
                startActivity(new Intent(this, MaleMainActivityNew.class));
            }
        }

        // Finishing right after the launch takes this screen off the back stack, so pressing back
        // from the main screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// remember the top of the visible display frame once
		if (hasFocus && AppConfig.avatarSize == 0) {
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			AppConfig.avatarSize = frame.top;
		}
	}
}
