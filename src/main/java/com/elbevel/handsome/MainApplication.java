/*
 * Process-wide application object that sets up crash handling, app directories, push, sharing,
 * analytics and chat SDKs at startup, then serves as the hub for open activities and two timers.
 * Activities register through addActivity and removeActivity into one list, which the finishing
 * methods sweep to close screens, log out or exit the process. onAppInit restores the saved login
 * state from shared preferences into AppConfig. The countdown and chat timers are created on
 * demand, and their listeners only attach after the matching start method has run.
 */
package com.elbevel.handsome;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.sdk.android.AlibabaSDK;
import com.easemob.chat.EMChatManager;
import com.elbevel.base.HyBaseApplication;
import com.elbevel.base.utils.FileUtils;
import com.elbevel.handsome.chat.receiver.HeadSetPlugReceiver;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.media.CrashHandler;
import com.elbevel.handsome.media.CountdownListener;
import com.elbevel.handsome.media.PeriodicTimer;
import com.elbevel.handsome.media.TimerListener;
import com.elbevel.handsome.media.VoiceCountdownTimer;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.male.MaleMainActivityNew;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainApplication extends HyBaseApplication {

    /**
     * Created in onCreate, so any list method called before then would hit a null reference.
     */
    private ArrayList<Activity> activities;

    private VoiceCountdownTimer countDownTimer;
    private PeriodicTimer chatService;

    public static boolean isOnlineReported = false;

    public static boolean isCountingDown = false;

    public static boolean isCallListening = false;

    /**
     * Built when the class loads but only set up by onInit in onCreate.
     */
    public static HsHxSdkHelper hxSdkHelper = new HsHxSdkHelper();

    /**
     * Stays null until onCreate runs, then points at the single running application.
     */
    public static MainApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        activities = new ArrayList<Activity>();

        // The crash handler is installed before the directory and SDK setup, so failures in those
        // steps already go through it.
        initPlugins();

        createAppDirectories();
        createNoMediaDirectory();

        ShareSDK.initSDK(this);

        hxSdkHelper.onInit(this);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        MobclickAgent.setDebugMode(false);

        AlibabaSDK.asyncInit(this, new InitCallback(this));

        registerHeadsetReceivers();
    }

    private void initPlugins() {
        CrashHandler.getInstance().init(getApplicationContext(), true, true, true);
    }

    private void createAppDirectories() {
        // If checkDir leaves the cache folder missing, mkdirs is tried as a fallback, which also
        // creates any missing parents.
        FileUtils.checkDir(AppConfig.imageCacheDir);
        if (!new File(AppConfig.imageCacheDir).exists()) {
            File createFile = new File(AppConfig.imageCacheDir);
            if (!createFile.exists())
                createFile.mkdirs();
        }
    }

    private void createNoMediaDirectory() {
        try {
            // The name is appended with no separator, so appDir must already end with one; any
            // failure is silently ignored.
            File dir = new File(AppConfig.appDir + ".nomedia/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {

        }
    }

    private void registerHeadsetReceivers() {
        IntentFilter cloneIntentFilter = new IntentFilter();
        cloneIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);

        // One receiver instance is registered twice, once for wired plug events and once for
        // Bluetooth headset connection changes, so it must handle both actions.
        HeadSetPlugReceiver cloneHeadPlug = new HeadSetPlugReceiver();
        registerReceiver(cloneHeadPlug, cloneIntentFilter);

        IntentFilter intent2 = new IntentFilter();
        intent2.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(cloneHeadPlug, intent2);
    }

    public void startCountDown(int m, int n) {
        isCountingDown = true;

        // Both arguments are multiplied by 1000, so startCountDown(60, 1) passes 60000 and 1000;
        // each call makes a fresh timer, so a listener set earlier must be set again.
        countDownTimer = new VoiceCountdownTimer(m * 1000, n * 1000);
        countDownTimer.start();
    }

    public void addActivity(Activity activity) {
        // Opening a MainActivity first finishes and untracks everything else, so the list then
        // holds just the new one.
        if (activity instanceof MainActivity) {
            finishNonMainActivities();
        }

        // The contains check keeps an activity from being tracked twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void setCountDownListener(CountdownListener listener) {
        // Does nothing until startCountDown has created a timer.
        if (countDownTimer != null) {
            countDownTimer.setListener(listener);
        }
    }

    public void setChatListener(TimerListener listener) {
        if (chatService != null) {
            chatService.setListener(listener);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    @Override
    public void onAppInit() {
        SharedPreferences sp = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);

        AppConfig.isLoggedIn = sp.getBoolean("isLogin", false);
        if (AppConfig.isLoggedIn) {
            // A missing entry yields "", which makes the JSONObject constructor throw, so
            // currentUser ends up null while isLoggedIn stays true.
            String json = sp.getString("userinfo", "");
            AppConfig.currentUser = new UserInfo();
            try {
                AppConfig.currentUser.parseJson(new JSONObject(json));
                // The session token is taken from the stored uid, and the restored user starts out
                // disabled.
                AppConfig.userToken = AppConfig.currentUser.getUid();
                AppConfig.currentUser.setEnabled(false);
            } catch (JSONException e) {
                AppConfig.currentUser = null;
            }
        }
    }

    public void initAppInfo() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // After every tracked screen is finished, the whole process is ended.
        System.exit(0);
    }

    public void finishNonMainActivities() {
        for (Activity activity : activities) {
            if (!(activity instanceof MaleMainActivityNew) &&
                    !(activity instanceof GoddesMainActivityNew)) {

                activity.finish();
            }
        }
        // The list is emptied completely, so the two kinds of main activity spared above stay open
        // but are no longer tracked.
        activities.removeAll(activities);
    }

    public void logoutAndFinish() {
        for (Activity activity : activities) {
            activity.finish();
        }

        // Logout runs through a callback, while the list is cleared at once without waiting for
        // it.
        EMChatManager.getInstance().logout(new LogoutCallback(hxSdkHelper, null));
        activities.removeAll(activities);
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public void startChatService() {
        chatService = new PeriodicTimer();
        // Replaces any earlier timer reference, so chat listeners must be attached again after
        // each start.
        chatService.start(2);
    }

    public void stopChatService() {
        try {
            // The catch also absorbs the null reference that occurs when the chat timer was never
            // started.
            chatService.stop();
        } catch (Exception e) {
        }

    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();// 获取所有的正运行的进程
        // With no process list, the app is reported as being in the background.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Foreground means a process whose name equals this package and whose importance is
            // IMPORTANCE_FOREGROUND.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
