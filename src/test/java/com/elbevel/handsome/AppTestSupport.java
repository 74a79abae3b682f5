package com.elbevel.handsome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** Test helpers: the stand-in backend, a stored login, waiting for requests, following screens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** Starts the stand-in backend in this JVM (the app's hosts are routed to it) with fresh state. */
    public static void backend() {
        StandInServer.startInThisJvm();
        StandInServer.reset();
    }

    /** Takes the phone off the network (its HTTP goes to a port where nothing listens), or back on. */
    public static void offline(boolean off) {
        String port = String.valueOf(off ? 1 : StandInServer.startInThisJvm());
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyPort", port);
    }

    /**
     * Logs the user with this mobile number in on the backend, as the mobile login screen does, and
     * stores the answer where the app keeps its login; returns the user.
     */
    public static UserInfo login(String mobile) throws Exception {
        call("http://api.service.example/api/user/code?", "mobile=" + mobile);
        JSONObject answer = new JSONObject(call("http://api.service.example/api/user/mobile_login",
                "mobile=" + mobile + "&code=" + StandInServer.smsCode(mobile)));
        JSONObject data = answer.getJSONObject("data");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userinfo", data.toString()).commit();
        MainApplication.instance.onAppInit();
        return AppConfig.currentUser;
    }

    /**
     * Runs the main looper until the condition holds, so pool threads can finish; fails after about
     * 15 s; the main looper's clock moves on with each round.
     */
    public static void await(BooleanSupplier condition) {
        if (!poll(condition, 750)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Runs the main looper until the condition holds or the rounds of 20 ms are used up. */
    public static boolean poll(BooleanSupplier condition, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Sends the model as the screens do (RequestExecutor mode 1 network, 2 cache), waits for the
     * answer and, when it came, parses it into the model; returns the message code (2 or 3).
     */
    public static int send(BaseRequestModel model, int mode) {
        final Message[] result = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2 || msg.what == 3) {
                    result[0] = Message.obtain(msg);
                }
            }
        };
        Request request = RequestExecutor.execute(model, mode, handler);
        await(() -> result[0] != null);
        if (result[0].what == 2) {
            model.parseJson(new String(request.getBytes2()), request);
        }
        return result[0].what;
    }

    /** Waits for the next screen the app starts and brings it up as Android would. */
    public static <T extends Activity> T next(Class<T> expected) {
        return launch(expected, started(expected));
    }

    /** Waits for the next intent the app starts; fails unless it names the expected screen (null: any intent). */
    public static Intent started(Class<?> expected) {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (expected != null && (started[0].getComponent() == null || !expected.getName().equals(started[0].getComponent().getClassName()))) {
            throw new AssertionError("started " + started[0] + ", expected " + expected.getName());
        }
        return started[0];
    }

    /** Closes a child screen and hands its result back to the screen that started it. */
    public static void deliver(Activity caller, Activity child) {
        child.finish();
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The rows of a screen's list as its own adapter has them (no header or footer); -1 while it has none. */
    public static int rows(Activity screen, int listId) {
        ListAdapter adapter = adapter(screen, listId);
        return adapter == null ? -1 : adapter.getCount();
    }

    /** Row r of a screen's list, from its own adapter, as the list would show it. */
    public static View row(Activity screen, int listId, int r) {
        return adapter(screen, listId).getView(r, null, (ListView) screen.findViewById(listId));
    }

    private static ListAdapter adapter(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Waits until the screen's loading spinner (HsBaseActivity's) is hidden: its request has answered. */
    public static void loaded(Activity screen) {
        android.view.ViewGroup spinner = (android.view.ViewGroup) screen.findViewById(R.id.mms_loading_view);
        await(() -> spinner.getChildAt(spinner.getChildCount() - 1).getVisibility() == View.GONE);
    }

    /**
     * Closes the screens the test opened, as Android does on logout; call it in @After, since the
     * main screens' tabs are app-wide singletons.
     */
    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen of an earlier test class that did not close its screens: already gone
            }
        }
        screens.clear();
    }

    /** Brings a screen up as Android would; closeScreens() closes it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        sandboxActivityContextOff();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /**
     * Turns off the platform's SDK-sandbox activity flag, which makes ActivityThread ask a package
     * manager that Robolectric does not serve when a LocalActivityManager starts a child screen.
     */
    private static void sandboxActivityContextOff() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        try {
            java.lang.reflect.Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
            field.setAccessible(true);
            field.set(null, flags);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a URL of the stand-in backend: GET, or POST of the form body when there is one. */
    public static String call(String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes("UTF-8"));
                }
            }
            try (InputStream is = c.getInputStream()) {
                return new String(is.readAllBytes(), "UTF-8");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
