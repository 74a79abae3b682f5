package com.elbevel.handsome.main;

import android.os.Bundle;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

/**
 * The launcher screen: shows the splash, then SplashNavigateRunnable opens the main screen when a
 * login is stored, or the login screen, passing on the launch Uri.
 */
public class SplashActivity extends HsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Thread(new SplashNavigateRunnable(this, getIntent().getData())).start();
    }
}
