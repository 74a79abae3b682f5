/*
 * Runs the login and own-profile flows under Robolectric against a test backend that is reset
 * before each test. Each test drives real screens through clicks and typed text, follows the
 * screens they start via AppTestSupport, and checks toasts, the login stored in shared
 * preferences, AppConfig's current user, and what a fresh login reads back from the server. Every
 * wait goes through AppTestSupport.await, which runs the main looper between checks so that
 * answers from request threads reach the screens.
 */
package com.elbevel.handsome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.ReportActivity;
import com.elbevel.handsome.main.guide.AddInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Login and own-profile jobs against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Resets the backend, so SMS codes and saved profiles from one test do not leak into the next.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /**
     * Sets the text directly, with no key events; the id must name an EditText or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same preferences file that AppTestSupport.login writes its isLogin and userinfo keys to.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void mobileLoginStoresTheUserAndTheNextStartRestoresIt() throws Exception {
        // Built directly rather than through AppTestSupport.launch, so closeScreens does not close
        // this screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_mobile).performClick();
        MobileLoginActivityNew screen = AppTestSupport.next(MobileLoginActivityNew.class);

        // A seven-digit number is rejected on the screen: a toast shows and the backend never
        // issues a code.
        type(screen, R.id.mobile_login_phone_number_edittext, "1380000");
        screen.findViewById(R.id.mobile_login_send_code_button).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.smsCode("1380000"));

        type(screen, R.id.mobile_login_phone_number_edittext, "13800000005");
        screen.findViewById(R.id.mobile_login_send_code_button).performClick();
        // The button shows a countdown from 60 and stops taking clicks until it ends.
        AppTestSupport.await(() -> "60秒".equals(text(screen, R.id.mobile_login_send_code_button)));
        assertFalse(screen.findViewById(R.id.mobile_login_send_code_button).isClickable());
        // the countdown ticks once a second
        AppTestSupport.await(() -> "59秒".equals(text(screen, R.id.mobile_login_send_code_button)));
        String code = StandInServer.smsCode("13800000005");

        // Picks a code sure to differ from the real one: 1111 if the real one is 0000, else 0000.
        type(screen, R.id.mobile_login_verify_code_edittext, code.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.mobile_login_login_button).performClick();
        AppTestSupport.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must leave nothing stored; the default false also covers an absent key.
        assertFalse(prefs().getBoolean("isLogin", false));

        type(screen, R.id.mobile_login_verify_code_edittext, code);
        screen.findViewById(R.id.mobile_login_login_button).performClick();
        AppTestSupport.await(() -> prefs().getBoolean("isLogin", false));
        // The stored userinfo is the backend's user JSON, whose uid the test expects to be 5.
        assertEquals("5", new JSONObject(prefs().getString("userinfo", "")).optString("uid"));
        AppTestSupport.started(MainActivity.class);

        // Clears the in-memory login so onAppInit has to rebuild it from preferences, as on the
        // next app start.
        AppConfig.isLoggedIn = false;
        AppConfig.currentUser = null;
        MainApplication.instance.onAppInit();
        assertTrue(AppConfig.isLoggedIn);
        assertEquals("5", AppConfig.currentUser.getUid());
        assertEquals("Chen Hao", AppConfig.currentUser.getNickname());
    }

    @Test
    public void wechatLoginOfANewAccountLeadsToTheFirstTimeGuide() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_wechat).performClick();
        // A new account goes to the guide screen; the user is held in memory with isFirst 1, but
        // isLogin is not stored yet.
        AppTestSupport.started(AddInfoActivity.class);
        assertEquals("1", AppConfig.currentUser.getIsFirst());
        assertFalse(AppConfig.currentUser.getNickname().isEmpty());
        assertFalse(prefs().getBoolean("isLogin", false));
    }

    @Test
    public void editsNicknameStarSignAndCityOfTheOwnProfile() throws Exception {
        // Logs in by calling the backend and storing the answer, then runs onAppInit, without any
        // login screen.
        AppTestSupport.login("13900000001");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // A non-empty level title shows that the profile request has answered.
        AppTestSupport.await(() -> !text(info, R.id.personal_information_level_title_text).isEmpty());
        info.findViewById(R.id.personal_information_location_row).performClick();
        AppTestSupport.await(() -> "北京市".equals(AppConfig.currentUser.getCity()));

        info.findViewById(R.id.personal_information_nickname_row).performClick();
        EditInfoActivity edit = AppTestSupport.next(EditInfoActivity.class);
        type(edit, R.id.edit_info_edit, "Lin Lin");
        edit.findViewById(R.id.title_bar_confirm_tv).performClick();
        // Finishes the edit screen and passes its result intent back to the profile screen, as
        // onActivityResult would.
        AppTestSupport.deliver(info, edit);
        AppTestSupport.await(() -> "Lin Lin".equals(text(info, R.id.personal_information_nickname_text)));

        info.findViewById(R.id.personal_information_hobby_row).performClick();
        EditInfoActivity stars = AppTestSupport.next(EditInfoActivity.class);
        ListView list = (ListView) stars.findViewById(R.id.edit_info_list_lv);
        // Waits until row 1 exists; its text is the star sign the test expects to see back on the
        // profile.
        AppTestSupport.await(() -> list.getAdapter().getCount() > 1);
        String star = ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.list_item_information_text)).getText().toString();
        // Clicks row 1 with position 1 and id 1, as a tap on it would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AppTestSupport.deliver(info, stars);
        AppTestSupport.await(() -> star.equals(text(info, R.id.personal_information_hobby_text)));
        // saved on the server: a fresh login reads both back
        JSONObject saved = new JSONObject(prefs().getString("userinfo", ""));
        // The stored preferences already carry the new nickname, and a second login returns the
        // server's copy.
        assertEquals("Lin Lin", saved.optString("nickname"));
        assertEquals("Lin Lin", AppTestSupport.login("13900000001").getNickname());
        assertEquals(star, AppConfig.currentUser.getStarName());
        assertEquals("北京市", AppConfig.currentUser.getCity());
    }

    @Test
    public void aManEditsHisSize() throws Exception {
        AppTestSupport.login("13800000005");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.personal_information_size_row).performClick();
        EditSizeActivity size = AppTestSupport.next(EditSizeActivity.class);
        // A non-empty height label shows that the screen has loaded its values.
        AppTestSupport.await(() -> !text(size, R.id.heighttxtseekBar).isEmpty());
        ((android.widget.SeekBar) size.findViewById(R.id.heightseekBar)).setProgress(44);
        ((android.widget.SeekBar) size.findViewById(R.id.weightseekBar)).setProgress(26);
        // The test expects progress 44 to give 184 cm and progress 26 to give 76 kg once saved.
        size.findViewById(R.id.size_up_regedit).performClick();
        // The screen finishes itself after saving, and only then is its result intent read.
        AppTestSupport.await(size::isFinishing);
        assertEquals("184", shadowOf(size).getResultIntent().getStringExtra("height"));
        AppTestSupport.deliver(info, size);
        // startsWith, since the label goes on past the weight.
        assertTrue(text(info, R.id.personal_information_size_text).startsWith("身高:184cm;  体重:76kg"));
        UserInfo saved = AppTestSupport.login("13800000005");
        assertEquals("184", saved.getHeight());
        assertEquals("76", saved.getWeight());
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() throws Exception {
        AppTestSupport.login("13800000005");
        // Resetting the backend drops the session that the login made, so the report request runs
        // with a session the server no longer knows.
        StandInServer.reset();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("uid", "1")).setup().get();
        type(report, R.id.etContent, "spam");
        report.findViewById(R.id.btnSubmit).performClick();
        // Only the start of the login screen is checked; the report screen itself stays open.
        AppTestSupport.started(LoginActivity.class);
        // The default of true makes this pass only when isLogin is stored as false, not when the
        // key is merely absent.
        assertFalse(prefs().getBoolean("isLogin", true));
        assertFalse(AppConfig.isLoggedIn);
    }
}
