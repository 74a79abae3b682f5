/*
 * Splash routing step: waits 1.5 seconds on the thread that runs it, then picks the next screen.
 * If AppConfig.isLoggedIn is set it opens MainActivity, otherwise LoginActivity, and it finishes
 * the splash activity in both cases.
 */
package com.elbevel.handsome.main;

import android.content.Intent;
import android.net.Uri;

import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.config.AppConfig;

class SplashNavigateRunnable
    implements Runnable
{
    final SplashActivity activity;
    final Uri uri;

    SplashNavigateRunnable(SplashActivity splashactivity, Uri uri1)
    {
        activity = splashactivity;
        uri = uri1;
    }

    @Override
    public void run()
    {
        try
        {
            // The sleep blocks whichever thread runs this. An interrupt only cuts the wait short,
            // and routing goes on.
            Thread.sleep(1500L);
        }
        catch(InterruptedException interruptedexception) { }
        if(AppConfig.isLoggedIn)
        {
            // A non-null uri is passed to MainActivity as the intent data. The login path does not
            // pass it on.
            if(uri != null)
            {
                Intent intent = (new Intent(activity, MainActivity.class)).setData(uri);
                activity.startActivity(intent);
            } else
            {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            activity.finish();
        } else
        {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
