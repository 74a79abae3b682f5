package com.elbevel.handsome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.account.MobileLoginActivityNew;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.goddess.CallingDialog;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.goddess.NsMyPageDialog;
import com.elbevel.handsome.message.SystemMsgActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * The start job: boots the app from the launcher activity its manifest declares and follows the
 * screens it opens until it settles. Also the README's start command: it prints the screen reached
 * and saves a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    @Test
    public void launcherReachesLoginScreen() throws Exception {
        Activity reached = start("start");
        assertEquals(LoginActivity.class, reached.getClass());
        assertNotNull(reached.findViewById(R.id.iv_login_mobile));
    }

    /**
     * The way in on a phone of 360 by 740 dp, by touches at the middle of each control: sign-in, the
     * goddess's tabs, her feed's other list, a row of her messages, the call button and her page;
     * each control is on the screen, has a size and takes the touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aPhoneOf360By740ReachesTheTabsAndPagesByTouch() throws Exception {
        // Native graphics look up their NIO buffer classes once, on the first thread that needs them;
        // when that is an image loader's thread the JVM can abort (Class not found: java/nio/LongBuffer).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        Activity login = start("phone");
        touch(login, R.id.iv_login_mobile);
        MobileLoginActivityNew mobile = AppTestSupport.next(MobileLoginActivityNew.class);
        touch(mobile, R.id.mobile_login_phone_number_edittext);
        ((EditText) mobile.findViewById(R.id.mobile_login_phone_number_edittext)).setText("13900000001");
        touch(mobile, R.id.mobile_login_send_code_button);
        AppTestSupport.await(() -> StandInServer.smsCode("13900000001") != null);
        touch(mobile, R.id.mobile_login_verify_code_edittext);
        ((EditText) mobile.findViewById(R.id.mobile_login_verify_code_edittext)).setText(StandInServer.smsCode("13900000001"));
        touch(mobile, R.id.mobile_login_login_button);
        AppTestSupport.next(MainActivity.class);
        GoddesMainActivityNew main = AppTestSupport.next(GoddesMainActivityNew.class);
        AppTestSupport.await(() -> AppTestSupport.rows(main, R.id.layout_home_msg_list) > 0);
        touch(main, R.id.layout_home_new_tab);
        AppTestSupport.await(() -> main.findViewById(R.id.layout_new_msg_list).isShown());
        touch(main, R.id.bottom_tab_ns_rank);
        AppTestSupport.await(() -> AppTestSupport.rows(main, R.id.rank_list_view) > 0);
        touch(main, R.id.bottom_tab_ns_clothes);
        AppTestSupport.await(() -> AppTestSupport.rows(main, R.id.room_list_my_list) > 0);
        touch(main, R.id.mine);
        AppTestSupport.await(() -> AppTestSupport.rows(main, R.id.list) > 0);
        touch(main, R.id.list_itease_layout); // the system account's row
        AppTestSupport.started(SystemMsgActivity.class);
        touch(main, R.id.bottom_tab_ns_snatch);
        AppTestSupport.started(CallingDialog.class);
        touch(main, R.id.bottom_tab_ns_home);
        touch(main, R.id.layout_home_my_page);
        NsMyPageDialog page = AppTestSupport.next(NsMyPageDialog.class);
        AppTestSupport.await(() -> ((TextView) page.findViewById(R.id.my_page_fans_text)).length() > 0);
        for (int id : new int[] {R.id.my_page_fans_layout, R.id.my_page_share_layout, R.id.my_page_qa_layout,
                R.id.my_page_about_layout, R.id.my_page_setting_layout}) {
            touch(page, id);
            assertNotNull(AppTestSupport.started(null));
        }
    }

    /**
     * Touches the middle of the control as a finger would, through the window; fails when the control
     * is 0 px, not whole on the screen, or another view takes the touch.
     */
    static void touch(Activity screen, int id) {
        View control = screen.findViewById(id);
        View window = control.getRootView();
        String name = screen.getResources().getResourceEntryName(id);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth()
                && at[1] + control.getHeight() <= window.getHeight());
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        boolean pressed = control.isPressed();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " is not reached by a touch", pressed);
    }

    /** Starts the launcher activity, then each screen the app starts, until none follows for 3 s. */
    static Activity start(String name) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity current = null;
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = AppTestSupport.launch(type, intent);
            final Intent[] next = new Intent[1];
            AppTestSupport.poll(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 150);
            intent = next[0];
        }
        System.out.println("Reached " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("build.dir", "target"), "screen-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot " + out.getAbsolutePath());
        return current;
    }
}
