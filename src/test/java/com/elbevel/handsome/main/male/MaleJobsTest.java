/*
 * Robolectric tests for the male-side screens against the backend. Before each test the backend is
 * set up and Chen Hao logs in, and after each one the open screens are closed. Each test prepares
 * data by calling the backend API directly through api(), which puts a path and query after the
 * base URL and passes a uid as the token. It then opens a screen through launch(), waits with
 * await for asynchronous loads, and checks views, started intents, activity results and backend
 * state read back through api().
 */
package com.elbevel.handsome.main.male;

import static com.elbevel.handsome.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;

import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The male jobs against the stand-in backend, logged in as Chen Hao (uid 5, follows goddesses 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class MaleJobsTest {

    @Before
    public void setUp() throws Exception {
        // The backend is set up before logging in, so the login runs against it.
        AppTestSupport.backend();
        AppTestSupport.login("13800000005");
    }

    @After
    public void tearDown() {
        // Closes the screens a test opened, so none of them outlives its test.
        AppTestSupport.closeScreens();
    }

    @Test
    public void ownProfileShowsHisGoddessesPagesHisLikedGoodsAndChangesHisPhoto() throws Exception {
        // Likes goods 1 to 12 as uid 5, so his profile has twelve liked goods to page through.
        for (int g = 1; g <= 12; g++) {
            api("goods/goods_collection?token=5&gid=" + g);
        }
        MaleShowActivity a = launch(MaleShowActivity.class, new Intent().putExtra("uid", "5"));
        // The first page holds ten liked goods, and the grid holds his two followed goddesses.
        await(() -> a.goodsList.size() == 10 && a.recommendList.size() == 2);
        assertEquals("Chen Hao", text(a, R.id.nickname));
        // On his own profile the action button is shown and the follow button is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.action_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.follow_button).getVisibility());
        assertEquals(2, ((GridView) a.findViewById(R.id.grid)).getAdapter().getCount());
        // Ten goods fill five list rows; after loading more, twelve goods fill six rows.
        assertEquals(5, AppTestSupport.rows(a, R.id.list));
        a.onLoadMore();
        await(() -> a.goodsList.size() == 12);
        assertEquals(6, AppTestSupport.rows(a, R.id.list));
        // a new photo: pick, crop into tmpImageFile, upload through user/edit
        String before = AppConfig.currentUser.getPhoto();
        a.findViewById(R.id.image).performClick();
        // Clicking the image starts the pick request, whose intent is answered below with a Uri to
        // the temp file.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The temp file's directory may not exist yet, so it is created before the bytes are
        // written.
        a.tmpImageFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(a.tmpImageFile)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(a.tmpImageFile)));
        // The pick result starts a second request for the crop, which is answered with RESULT_OK
        // so the upload begins.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> !AppConfig.currentUser.getPhoto().equals(before));
        // The new photo in memory must match what user/boyshow returns for uid 5.
        assertEquals(AppConfig.currentUser.getPhoto(), new JSONObject(api("user/boyshow?token=5&uid=5")).getJSONObject("data").getString("photo"));
    }

    @Test
    public void goddessStartsChatFromHisProfile() throws Exception {
        // Logs in as a goddess instead, so his profile shows the follow button.
        AppTestSupport.login("13900000001");
        MaleShowActivity a = launch(MaleShowActivity.class, new Intent().putExtra("uid", "5"));
        await(() -> a.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.follow_button).performClick();
        Intent chat = AppTestSupport.started(ChatActivity.class);
        assertEquals("5", chat.getStringExtra("target_uid"));
        // From her view that button opens a chat with him, tagged with from=3.
        assertEquals(3, chat.getIntExtra("from", 0));
    }

    @Test
    public void goodsPagerLikesOpensFittingListAndBuysUnpaid() {
        MaleProductActivity a = launch(MaleProductActivity.class,
                new Intent().putExtra("fid", "1").putExtra("gid", "1").putExtra("nsid", "1"));
        // The pager loads nine goods and sets a current item before any button is used.
        await(() -> a.items.size() == 9 && a.currentItem != null);
        String gid = a.currentItem.getmGid();
        a.findViewById(R.id.male_product_match_btn).performClick(); // nothing liked yet: a hint, no fitting list
        assertEquals("至少喜欢一件哦~~", ShadowToast.getTextOfLatestToast());
        // No activity was started by the refused click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        a.findViewById(R.id.male_product_favorite).performClick();
        // Polls the backend's advice call for goddess 1 until it mentions the new like, which
        // shows the like reached the server.
        await(() -> api("tools/call_advice?token=5&uid=1&gids=" + gid).contains("about 1 liked"));
        assertTrue(a.prefs.contains(gid));
        a.findViewById(R.id.male_product_match_btn).performClick();
        // With one good liked, the match button opens the fitting list with from=1.
        assertEquals(1, AppTestSupport.started(MaleCollectionActivity.class).getIntExtra("from", 0));
        a.findViewById(R.id.male_product_similar_product).performClick();
        // The similar button opens the similar list for the good currently shown.
        assertEquals(a.currentItem.getmGid(), AppTestSupport.started(SimilarActivity.class).getStringExtra("gid"));
        a.findViewById(R.id.male_product_buy).performClick();
        // Gives the buy click time to run; an unpaid purchase leaves the buy list empty.
        AppTestSupport.poll(() -> false, 25);
        assertTrue(api("user/boy_buylist?token=5&uid=5").contains("\"list\":[]"));
    }

    /** Liked goods are one store for the pager, the similar list and the fitting list; the like broadcasts keep them in step. */
    @Test
    public void likedGoodsStoreIsSharedAndFittingListAsksAGoddess() {
        MaleProductActivity pager = launch(MaleProductActivity.class,
                new Intent().putExtra("fid", "1").putExtra("gid", "1").putExtra("nsid", "1"));
        await(() -> pager.items.size() == 9 && pager.currentItem != null);
        pager.findViewById(R.id.male_product_favorite).performClick();
        pager.findViewById(R.id.male_product_similar_product).performClick();
        SimilarActivity similar = AppTestSupport.next(SimilarActivity.class);
        // The similar list has one good to show.
        await(() -> similar.goodsList.size() == 1);
        ListView list = (ListView) similar.findViewById(R.id.similar_list);
        View row = similar.adapter.getView(0, null, list);
        ((CheckBox) row.findViewById(R.id.product_home_item_left_check)).performClick();
        // Ticking that good raises the liked count to 2, the pager's like plus this one.
        assertEquals("2", text(similar, R.id.text_number));
        similar.findViewById(R.id.btn_chat).performClick();
        MaleCollectionActivity fitting = AppTestSupport.next(MaleCollectionActivity.class);
        // The fitting list is built from the same store, so it holds both liked goods.
        assertEquals(2, fitting.goods.size());
        // unliking there reaches the pager through "male.choose.like.product"
        View cells = new GoodsGridAdapter(fitting).getView(0, null, null);
        CheckBox first = (CheckBox) cells.findViewById(R.id.checkbox_left);
        String firstGid = fitting.goods.get(0).getId();
        first.performClick();
        // Unticking in the fitting list removes the good from the pager's store and drops its
        // count to 1.
        await(() -> !pager.prefs.contains(firstGid) && pager.favCountText.getText().toString().equals("1"));
        // Ticking it again puts the good back, so two goods are sent when asking a goddess.
        first.performClick();
        fitting.findViewById(R.id.check_ask_confirm_btn).performClick();
        assertTrue(fitting.popupWindow.isShowing());
        fitting.popupWindow.getContentView().findViewById(R.id.male_fans_show_btn).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog's negative button is the one that goes on to the chat.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent chat = AppTestSupport.started(ChatActivity.class);
        assertEquals("1", chat.getStringExtra("target_uid"));
        // The chat targets goddess 1, is tagged with from=6, and carries both liked gids.
        assertEquals(6, chat.getIntExtra("from", 0));
        assertEquals(2, chat.getStringExtra("gids").split(",").length);
    }

    @Test
    public void fansListOpensProfilesAndPicksAGoddess() {
        MaleFansActivity fans = launch(MaleFansActivity.class,
                new Intent().putExtra("uid", "1").putExtra("nickname", "Lin Xi").putExtra("sex", "0"));
        // Lin Xi (uid 1) starts with two fans.
        await(() -> fans.fans.size() == 2);
        assertEquals("Lin Xi的粉丝", text(fans, R.id.tv_title));
        ListView list = (ListView) fans.findViewById(R.id.lv_fans);
        // Clicks the first row after the header views; the profile it opens is one of her two
        // fans, uid 5 or 6.
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), 1, 0);
        assertTrue(AppTestSupport.started(MaleShowActivity.class).getStringExtra("uid").matches("[56]"));
        // a refresh that fails ends the pull, and the next pull shows the fan who came since
        TextView pullHint = (TextView) fans.findViewById(R.id.pulldown_header_text);
        AppTestSupport.offline(true);
        pull(list);
        // With the network off, the pull fails and the header goes back to its normal hint instead
        // of staying on the refresh.
        await(() -> pullHint.getText().toString().equals(fans.getString(R.string.pulldown_header_hint_normal)));
        AppTestSupport.offline(false);
        // Uid 7 follows her while the list is open, so the next pull must bring a third fan.
        api("relation/follow?token=7&uid=1");
        pull(list);
        await(() -> fans.fans.size() == 3);

        MaleFansActivity pick = launch(MaleFansActivity.class, new Intent().putExtra("uid", "5")
                .putExtra("nickname", "").putExtra("sex", "1").putExtra("from", 2));
        await(() -> pick.fans.size() == 2);
        ListView goddesses = (ListView) pick.findViewById(R.id.lv_fans);
        goddesses.performItemClick(goddesses.getAdapter().getView(goddesses.getHeaderViewsCount(), null, goddesses), 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The returned uid is 1 or 2, the two goddesses he follows.
        assertTrue(shadowOf(pick).getResultIntent().getStringExtra("uid").matches("[12]"));
    }

    @Test
    public void buyRecordListsHisPurchases() {
        // Taobao orders 11 and 12 are marked paid, then recorded for good 3 with goddess 1, giving
        // him two purchase records.
        standin.server.TestPayment.markTaobaoPaid("11", "12");
        api("goods/tbcount?token=5&gid=3&tb_oid=11,12&uid=1&type=5");
        BuyRecordActivity a = launch(BuyRecordActivity.class, new Intent().putExtra("boyid", "5"));
        await(() -> a.modelItems.size() == 2);
        // The two records take up one list row.
        assertEquals(1, AppTestSupport.rows(a, R.id.buy_record_list));
    }

    @Test
    public void callIsPostedAndAnAnsweringGoddessIsChatted() throws Exception {
        // Goddess 1 turns automatic answering on, so a posted call gets an answer.
        api("tools/call_auto_new?token=1&type=on");
        MaleMainActivityNew main = launch(MaleMainActivityNew.class, new Intent());
        main.findViewById(R.id.male_call_hint).performClick();
        Intent asked = AppTestSupport.started(StartCallDialog.class);
        // The started intent is launched here by hand, so the dialog runs as the main screen would
        // have opened it.
        StartCallDialog call = AppTestSupport.launch(StartCallDialog.class, asked);
        await(() -> call.wishItem != null);
        GridView hot = call.hotGrid;
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        // Picking a hot wish shows the input, where the call text is typed.
        assertEquals(View.VISIBLE, call.inputLayout.getVisibility());
        ((EditText) call.callInput).setText("Weekend outfit");
        call.findViewById(R.id.confirm_button).performClick();
        await(call::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());

        // Handing the OK result back to the main screen opens the calling dialog and starts the
        // countdown.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        CallingDialog calling = AppTestSupport.next(CallingDialog.class);
        assertTrue(MainApplication.isCountingDown);
        // One goddess, uid 1, answers the call.
        await(() -> calling.nsItems.size() == 1);
        GridView grid = (GridView) calling.findViewById(R.id.calling_grid);
        calling.adapter.getView(0, null, grid).findViewById(R.id.calling_item_img).performClick();
        // Choosing her and pressing call opens a chat with her, stops the countdown and empties
        // the pending calls on the backend.
        calling.callButton.performClick();
        Intent chat = AppTestSupport.started(ChatActivity.class);
        assertEquals("1", chat.getStringExtra("target_uid"));
        assertFalse(MainApplication.isCountingDown);
        assertEquals("[]", new JSONObject(api("tools/call_ns?token=5")).get("data").toString());
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // Sets the intent's component to the screen class, so callers only need to add extras.
        return AppTestSupport.launch(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's current text as a String.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Calls the stand-in backend directly (the uid is accepted as a token). */
    /** Pulls the list down from its top and lets go, as a finger does. */
    private static void pull(View list) {
        // Presses at y=100 and then moves in 20-pixel steps from 120 to 900 (40 moves) before
        // letting go at 900, far enough to trigger the list's pull-to-refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    private static String api(String pathAndQuery) {
        // The path and query go after the API base URL; null is passed as the second argument of
        // the call.
        return AppTestSupport.call("http://api.app.example/api/" + pathAndQuery, null);
    }
}
