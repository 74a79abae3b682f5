/*
 * Robolectric tests that drive the first-run screens against the backend that
 * AppTestSupport.backend() prepares before each test. One test fills in a new male user's profile
 * and kinds. One records a goddess voice and then signs her up by mobile. One follows the
 * goddesses a match screen leaves ticked. Results are checked through the static AppConfig state
 * (currentUser, isLoggedIn), the "userinfo" JSON in the shared preferences named by
 * AppConfig.prefsName, and direct backend calls through AppTestSupport.call.
 */
package com.elbevel.handsome.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.MobileLoginActivity;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** First-time guide, goddess sign-up and goddess matching against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the backend state this helper sets up
        // rather than from what an earlier test left.
        AppTestSupport.backend();
    }

    /**
     * Sends one touch event at (1,1) with both down time and event time set to now, so DOWN and UP
     * can be sent as separate calls with real time passing between them.
     */
    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void firstLoginAddsAvatarGenderNicknameAndKinds() throws Exception {
        // A number the backend has not seen before logs in as a first-time user, which getIsFirst
        // reports as "1".
        UserInfo fresh = AppTestSupport.login("13700000001");
        assertEquals("1", fresh.getIsFirst());
        // Cleared here so the assertTrue after saving shows that the save itself sets the flag.
        AppConfig.isLoggedIn = false;
        AddInfoActivity add = Robolectric.buildActivity(AddInfoActivity.class).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        // Saving with an empty nickname is refused with a toast before anything is sent.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // the picked and cropped photo lands in the temp file; request 40 uploads it
        try (FileOutputStream out = new FileOutputStream(add.tempImage)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        add.onActivityResult(40, Activity.RESULT_OK, null);
        // The avatar is uploaded asynchronously; it counts as done once currentUser carries a
        // non-empty avatar.
        AppTestSupport.await(() -> !AppConfig.currentUser.getAvatar().isEmpty());

        add.findViewById(R.id.tv_gender).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 of the gender dialog is the choice later read back from the backend as sex "1".
        shadowOf(dialog).clickOnItem(0);
        ((TextView) add.findViewById(R.id.edit_nickname)).setText("Xiao Ming");
        add.findViewById(R.id.btn_save).performClick();
        MaleGuideActivity kinds = AppTestSupport.next(MaleGuideActivity.class);
        assertTrue(AppConfig.isLoggedIn);

        GridView grid = (GridView) kinds.findViewById(R.id.grid_view);
        // The kinds load asynchronously, and the grid is only clicked once all 4 are in the
        // adapter.
        AppTestSupport.await(() -> grid.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        // The fourth click is refused with this toast, so at most three kinds stay chosen (items
        // 0, 1 and 2).
        assertEquals("不能太花心，选三个就可以啦～", ShadowToast.getTextOfLatestToast());
        // Clicking item 2 again unticks it, which leaves items 0 and 1 and gives the kid value
        // "1,2" checked below.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        kinds.findViewById(R.id.next_button).performClick();
        AppTestSupport.started(MainActivity.class);
        // Logging in again reads the saved user back from the backend, so the nickname and sex are
        // checked there and not only in memory.
        UserInfo saved = AppTestSupport.login("13700000001");
        assertEquals("Xiao Ming", saved.getNickname());
        assertEquals("1", saved.getSex());
        assertEquals("1,2", new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, 0)
                .getString("userinfo", "")).optString("kid"));
    }

    @Test
    public void goddessRecordsAVoiceThenSignsUpWithHerMobile() throws Exception {
        // The recorder writes under cacheDir, so the directory must exist before the first press.
        new File(AppConfig.cacheDir).mkdirs();
        FemaleGuideActivity guide = Robolectric.buildActivity(FemaleGuideActivity.class).setup().get();
        View record = guide.findViewById(R.id.record_button);
        touch(record, MotionEvent.ACTION_DOWN);
        // The button is held until the activity counts at least one second, then released.
        AppTestSupport.await(() -> guide.voiceLength >= 1);
        touch(record, MotionEvent.ACTION_UP);
        // delete the first take and record again
        guide.findViewById(R.id.delete_voice_button).performClick();
        // Deleting a take shows the record button again, so a second take can start.
        assertEquals(View.VISIBLE, record.getVisibility());
        touch(record, MotionEvent.ACTION_DOWN);
        AppTestSupport.await(() -> guide.voiceLength >= 2);
        touch(record, MotionEvent.ACTION_UP);
        // the emulator's recorder writes no sound: put the microphone's bytes in the file it made
        try (FileOutputStream out = new FileOutputStream(AppConfig.cacheDir + "nsVoice.amr")) {
            out.write("#!AMR\n".getBytes("UTF-8"));
        }
        // After a take, the replay layout is visible instead of the record button.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.replay_layout).getVisibility());
        // Captured before leaving the screen; the signed-up user's timespan must equal this
        // recorded length.
        String seconds = String.valueOf(guide.voiceLength);

        guide.findViewById(R.id.mobile_login_button).performClick();
        MobileLoginActivity login = AppTestSupport.next(MobileLoginActivity.class);
        ((TextView) login.findViewById(R.id.mobile_login_phone_number_edittext)).setText("13700000002");
        login.findViewById(R.id.mobile_login_send_code_button).performClick();
        // The login screen asks the backend for a code; the test reads it from the server once it
        // exists and types it in.
        AppTestSupport.await(() -> StandInServer.smsCode("13700000002") != null);
        ((TextView) login.findViewById(R.id.mobile_login_verify_code_edittext)).setText(StandInServer.smsCode("13700000002"));
        login.findViewById(R.id.mobile_login_login_button).performClick();
        AppTestSupport.started(MainActivity.class);
        // A user signed up from this guide is female (sex "0") and carries the voice length and a
        // voice entry in the stored userinfo.
        assertEquals("0", AppConfig.currentUser.getSex());
        assertEquals(seconds, AppConfig.currentUser.getTimespan());
        assertFalse(new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, 0)
                .getString("userinfo", "")).optString("voice").isEmpty());
    }

    @Test
    public void followsTheMatchedGoddessesThatStayTicked() throws Exception {
        AppTestSupport.login("13800000006"); // Wang Lei (uid 6) follows Lin Xi (uid 1) alone
        // Opened with from=2; the matched goddesses load asynchronously into goddessItems.
        MaleMatchGoddessActivity match = Robolectric.buildActivity(MaleMatchGoddessActivity.class,
                new Intent().putExtra("from", 2)).setup().get();
        AppTestSupport.await(() -> match.goddessItems != null);
        int n = match.goddessItems.size();
        assertTrue(n >= 2);
        // The count line shows the number of matched goddesses, n, in its text.
        assertEquals("为你匹配到 " + n + " 位女神", ((TextView) match.findViewById(R.id.male_match_goddess__count_text)).getText().toString());
        View row = AppTestSupport.row(match, R.id.male_match_goddess_list, 1);
        ((CheckBox) row.findViewById(R.id.goddess_item_checkbox)).setChecked(false);
        // All matched goddesses start ticked, so unticking one row leaves n - 1 uids selected.
        assertEquals(n - 1, match.selectedUids.size());
        match.findViewById(R.id.male_match_goddess_follow_button).performClick();
        // Following finishes the screen, which marks the end of the follow requests.
        AppTestSupport.await(match::isFinishing);
        // Both sets are TreeSets, so order does not matter and uid 1, already followed before the
        // test, counts once even if it was also matched.
        java.util.Set<String> expected = new java.util.TreeSet<String>(match.selectedUids), follows = new java.util.TreeSet<String>();
        expected.add("1");
        org.json.JSONArray idols = new JSONObject(AppTestSupport.call("http://api.app.example/api/user/my_friends?token=6&uid=6", null))
                .getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < idols.length(); i++) {
            follows.add(idols.getJSONObject(i).getString("uid"));
        }
        assertEquals(expected, follows);
    }
}
