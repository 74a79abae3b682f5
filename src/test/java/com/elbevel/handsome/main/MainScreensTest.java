/*
 * Drives the goddess and male main screens under Robolectric. Each test logs a test account in
 * through AppTestSupport, walks from the splash screen to the main activity it lands on, then
 * clicks tabs, rows and popups, waiting with AppTestSupport.await for backend data to show. setUp
 * prepares the backend and nulls the static instance field of five tab fragment classes, and
 * tearDown closes the screens, so one test's fragments and activities do not carry into the next.
 * Some tests also call backend endpoints directly, either to seed follows and favourites or to
 * check what the server recorded after a click.
 */
package com.elbevel.handsome.main;

import static com.elbevel.handsome.AppTestSupport.call;
import static com.elbevel.handsome.AppTestSupport.row;
import static com.elbevel.handsome.AppTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.FansRoomActivity;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.goddess.MsgGroupActivityNew;
import com.elbevel.handsome.main.goddess.NsMyPageDialog;
import com.elbevel.handsome.main.goddess.RoomListFragment;
import com.elbevel.handsome.main.male.FavoriteListFragment;
import com.elbevel.handsome.main.male.MaleMainActivityNew;
import com.elbevel.handsome.main.male.MaleMyPageDialog;
import com.elbevel.handsome.media.AudioPlayer;
import com.elbevel.handsome.model.HomeNewListModelItem;
import com.elbevel.handsome.model.MaleHomeListModelItem;
import com.elbevel.handsome.web.WebViewActivity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The two main screens and their tabs against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @After
    public void tearDown() {
        // Runs after every test so the activities it opened are not left around when the next
        // test's setUp runs.
        AppTestSupport.closeScreens();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before any login; every test below then signs in against this backend.
        AppTestSupport.backend();
        // The tab fragments are singletons: drop those a screen of an earlier test still holds.
        for (Class<?> c : new Class<?>[] {HomeFragment.class, RankListFragment.class, ConversationListFragment.class,
                RoomListFragment.class, FavoriteListFragment.class}) {
            // getDeclaredField throws NoSuchFieldException if a listed class has no field named
            // instance, which fails setUp for every test.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // With a null target, Field.set writes the static field, so the next screen cannot
            // pick up a fragment left from an earlier test.
            f.set(null, null);
        }
    }

    /** Logs in, starts the app from its splash screen and returns the main screen it reaches. */
    private static <T extends Activity> T open(String mobile, Class<T> main) throws Exception {
        // The login comes before the splash screen is built, so the app starts as that account.
        AppTestSupport.login(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The chain is splash, then MainActivity, then the main screen class passed in, which is
        // the activity returned.
        AppTestSupport.next(MainActivity.class);
        return AppTestSupport.next(main);
    }

    private static String title(View row) {
        // Reads a room list row's first title; the favourites test uses it to see the first row
        // change after a delete.
        return ((TextView) row.findViewById(R.id.room_list_item_info_1)).getText().toString();
    }

    @Test
    public void goddessMainShowsEachTabAndAddsARoom() throws Exception {
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        // The home feed must have rows before the clock row can be searched for.
        AppTestSupport.await(() -> rows(g, R.id.layout_home_msg_list) > 0);
        // the class row's clock ticks as mm:ss
        View classRow = row(g, R.id.layout_home_msg_list, 0);
        // Row 0 is tried first, then rows 1, 2 and so on, until one holds an hours view.
        for (int r = 1; classRow.findViewById(R.id.hours) == null; r++) {
            classRow = row(g, R.id.layout_home_msg_list, r); // the last row bound is the one the clock ticks in
        }
        TextView hours = (TextView) classRow.findViewById(R.id.hours);
        // The clock text fills in asynchronously, so wait for the hours field to be non-empty
        // before reading its siblings.
        AppTestSupport.await(() -> hours.length() > 0);
        // The clock is the hours view's parent; joining its TextView children gives the whole
        // display, for example "05", ":" and "09" give "05:09", which the pattern accepts.
        android.view.ViewGroup clock = (android.view.ViewGroup) hours.getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < clock.getChildCount(); i++) {
            shown.append(((TextView) clock.getChildAt(i)).getText());
        }
        assertTrue(shown.toString(), shown.toString().matches("\\d\\d:\\d\\d"));
        // Switches home to its new-list mode before leaving, so the return to home can show that
        // the mode was kept.
        g.findViewById(R.id.layout_home_new_tab).performClick();
        g.findViewById(R.id.bottom_tab_ns_rank).performClick();
        AppTestSupport.await(() -> rows(g, R.id.rank_list_view) > 0);
        // The home tab comes back as it was left, on "最新".
        g.findViewById(R.id.bottom_tab_ns_home).performClick();
        // Back on home, the new-list view is still the visible one.
        assertEquals(View.VISIBLE, g.findViewById(R.id.layout_new_msg_list).getVisibility());
        g.findViewById(R.id.bottom_tab_ns_clothes).performClick();
        // row 0 is her shelf and collection; it fills once her rooms have come, and no room row follows
        AppTestSupport.await(() -> ((TextView) row(g, R.id.room_list_my_list, 0).findViewById(R.id.tv_left_count)).length() > 0);
        // Exactly one row means no room rows yet, so the later wait for two rows shows that one
        // room was added.
        assertEquals(1, rows(g, R.id.room_list_my_list));
        // Shows the add popup, or closes the first-run hint that shows the same popup.
        g.findViewById(R.id.room_list_add_button).performClick();
        // The popup is taken from the application shadow's latest popup window, so this must
        // follow the click that shows it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText name = (EditText) popup.findViewById(R.id.add_room_editor);
        name.setText("Office");
        popup.findViewById(R.id.add_room_confirm).performClick();
        // The room list grows from one row to two once the server accepts the new room.
        AppTestSupport.await(() -> rows(g, R.id.room_list_my_list) == 2);
        g.findViewById(R.id.mine).performClick();
        AppTestSupport.await(() -> rows(g, R.id.group_list) > 0);
        // currentTabId is static on the activity class, so the selected tab is checked there
        // rather than on the instance.
        assertEquals(R.id.mine, GoddesMainActivityNew.currentTabId);
        ListView groups = (ListView) g.findViewById(R.id.group_list);
        // The position passed is the header count, which is the first data row, so a list header
        // does not shift the click onto itself.
        groups.performItemClick(row(g, R.id.group_list, 0), groups.getHeaderViewsCount(), 0);
        // Opening the first group starts MsgGroupActivityNew, whose fans list must then fill.
        MsgGroupActivityNew group = AppTestSupport.next(MsgGroupActivityNew.class);
        AppTestSupport.await(() -> rows(group, R.id.msg_group_activity_fansList) > 0);
    }

    @Test
    public void aRecycledFansRoomRowShowsNoPhotoForRoomsWithout() throws Exception {
        for (String mobile : new String[] {"13800000098", "13800000099"}) {
            // a new boy, with no avatar and no goods yet, follows her
            call("http://api.app.example/api/relation/follow?token=" + AppTestSupport.login(mobile).getToken() + "&uid=1", null);
        }
        // Both follows are made before the goddess logs in, which gives her fans tab exactly two
        // rows.
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        g.findViewById(R.id.bottom_tab_ns_clothes).performClick();
        g.findViewById(R.id.room_list_fans_tab).performClick();
        AppTestSupport.await(() -> rows(g, R.id.room_list_fans_list) == 2);
        // Row 0's view is later handed back to the adapter as convertView for position 1, the way
        // ListView reuses rows.
        View recycled = row(g, R.id.room_list_fans_list, 0);
        ImageView left = (ImageView) recycled.findViewById(R.id.wiv_image_left);
        ImageView right = (ImageView) recycled.findViewById(R.id.wiv_image_right);
        // Both photos of the first row must have loaded, so the nulls checked below come from
        // rebinding.
        AppTestSupport.await(() -> photo(left) != null && photo(right) != null); // the first fans' photos
        ListView list = (ListView) g.findViewById(R.id.room_list_fans_list);
        ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(1, recycled, list);
        // After the row is rebound for a fan without photos, both image views must be empty
        // instead of keeping row 0's bitmaps.
        assertNull(photo(left));
        assertNull(photo(right));
    }

    private static android.graphics.Bitmap photo(ImageView image) {
        // Returns null for an empty ImageView; any drawable other than a BitmapDrawable throws
        // ClassCastException.
        return image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void goddessPageShowsHerFans() throws Exception {
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        g.findViewById(R.id.layout_home_my_page).performClick();
        NsMyPageDialog mine = AppTestSupport.next(NsMyPageDialog.class);
        // Waits until the dialog's fans label reads the count in parentheses, here two.
        AppTestSupport.await(() -> ((TextView) mine.findViewById(R.id.my_page_fans_text)).getText().toString().equals("(2)"));
    }

    @Test
    public void malePageShowsHisCounts() throws Exception {
        MaleMainActivityNew m = open("13800000005", MaleMainActivityNew.class);
        m.findViewById(R.id.layout_home_my_page).performClick();
        MaleMyPageDialog his = AppTestSupport.next(MaleMyPageDialog.class);
        // The male page shows its count in the same parenthesised form, here two.
        AppTestSupport.await(() -> ((TextView) his.findViewById(R.id.male_page_girl)).getText().toString().equals("(2)"));
    }

    @Test
    public void rankCardStartsAFollowedChat() throws Exception {
        MaleMainActivityNew m = open("13800000005", MaleMainActivityNew.class);
        m.findViewById(R.id.bottom_tab_male_rank).performClick();
        AppTestSupport.await(() -> rows(m, R.id.rank_list_view) > 0);
        // The message icon on the first rank card does not open the chat directly; it raises an
        // alert first.
        row(m, R.id.rank_list_view, 0).findViewById(R.id.rank_item_head_msg).performClick();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button of that alert is the one that goes on to start the chat.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.started(ChatActivity.class);
    }

    private static View popup(int id) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null both when no popup has been shown and when the latest popup lacks the id,
        // which lets await poll until the wanted popup appears.
        return w == null ? null : w.getContentView().findViewById(id);
    }

    @Test
    public void sharingANineFeedEarnsPoints() throws Exception {
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        AppTestSupport.await(() -> rows(g, R.id.layout_home_msg_list) > 0);
        // Tapping the countdown area of the first feed row opens the share popup.
        row(g, R.id.layout_home_msg_list, 0).findViewById(R.id.countdown_layout).performClick();
        AppTestSupport.await(() -> popup(R.id.share_popup_share_pan) != null);
        popup(R.id.share_popup_share_pan).performClick();
        AppTestSupport.await(() -> popup(R.id.active_dlg_jifen_num) != null);
        // Sharing brings up a points popup whose number text must end in 5.
        assertTrue(((TextView) popup(R.id.active_dlg_jifen_num)).getText().toString().endsWith("5"));
    }

    @Test
    public void adComesWithARefreshedHomeFeedAndOpensItsPage() throws Exception {
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        AppTestSupport.await(() -> rows(g, R.id.layout_home_msg_list) > 0);
        // initLoadingView is called statically to reach the home fragment, and its onRefresh
        // reloads the feed that brings the ad popup.
        HomeFragment.initLoadingView().onRefresh(); // what pulling the list down does
        // A non-null handler means the ad view is attached to a window, so it is safe to post the
        // click to it.
        AppTestSupport.await(() -> popup(R.id.ad_image_view) != null && popup(R.id.ad_image_view).getHandler() != null);
        View ad = popup(R.id.ad_image_view);
        ad.getHandler().post(ad::performClick); // the popup lives on the thread that showed it
        Intent page = AppTestSupport.next(WebViewActivity.class).getIntent();
        // The web page receives the ad's detail address for gid 10 in its url extra.
        assertEquals("http://api.app.example/show/ad/detail?gid=10", page.getStringExtra("url"));
    }

    @Test
    public void deepLinkSelectsTheRankTab() throws Exception {
        AppTestSupport.login("13900000001");
        // Builds the goddess screen directly with a deep-link Uri whose type query is 6, skipping
        // the splash screen.
        Robolectric.buildActivity(GoddesMainActivityNew.class,
                new Intent().setData(Uri.parse("elbevel://splash?type=6"))).setup();
        // Type 6 selects the rank tab as soon as the screen is set up.
        assertEquals(R.id.bottom_tab_ns_rank, GoddesMainActivityNew.currentTabId);
    }

    @Test
    public void badgeCountsIncomingMessages() throws Exception {
        GoddesMainActivityNew g = open("13900000001", GoddesMainActivityNew.class);
        TextView badge = (TextView) g.findViewById(R.id.bottom_tab_ns_msg_num);
        // the system account's news, sent at her first IM login
        AppTestSupport.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));
        // Logs a second IM user in to get the session token needed for sending.
        String session = new JSONObject(call("http://im.stub.example/im/login", "{\"user\":\"peer\",\"password\":\"p\"}")).getString("session");
        // Sends one text message to the current IM user, so the badge should go from 1 to 2.
        call("http://im.stub.example/im/send?user=peer&session=" + session, "{\"kind\":\"msg\",\"id\":\"m1\",\"from\":\"peer\",\"to\":\""
                + EMChatManager.getInstance().getCurrentUser() + "\",\"time\":1,\"type\":\"TXT\",\"body\":{\"text\":\"hi\"}}");
        AppTestSupport.await(() -> badge.getText().toString().equals("2"));
    }

    @Test
    public void maleFavouritesPageAndRemove() throws Exception {
        MaleMainActivityNew m = open("13800000005", MaleMainActivityNew.class);
        // Favourites twelve goods before the clothes tab loads, so the favourites list has a
        // second page.
        call("http://api.shop.example/api/goods/goods_collection?gid=1,2,3,4,5,6,7,8,9,10,11,12&fid=&jid=&token="
                + AppConfig.currentUser.getToken(), null);
        m.findViewById(R.id.bottom_tab_male_clothes).performClick();
        // The first page shows five rows; onLoadMore adds one more, for six.
        AppTestSupport.await(() -> rows(m, R.id.male_room_product_list) == 5);
        FavoriteListFragment.initLoadingView().onLoadMore();
        AppTestSupport.await(() -> rows(m, R.id.male_room_product_list) == 6);
        // Enters delete mode, so each row shows its delete control.
        m.findViewById(R.id.fans_room_del).performClick();
        // The first row's title is remembered so the deletion can be seen by its change.
        String first = title(row(m, R.id.male_room_product_list, 0));
        row(m, R.id.male_room_product_list, 0).findViewById(R.id.room_list_item_del_1).performClick();
        AppTestSupport.await(() -> !title(row(m, R.id.male_room_product_list, 0)).equals(first));
        // One delete from twelve leaves 11; page 2 of the likes holds what remains after the ten
        // on page 1, so its length plus 10 must be 11.
        assertEquals(11, new JSONObject(call("http://api.shop.example/api/goods/goods_like_listall?nextpage=2&uid=5&token="
                + AppConfig.currentUser.getToken(), null)).getJSONObject("data").getJSONArray("list").length() + 10);
    }

    @Test
    public void fansRoomShowsAFansGoods() throws Exception {
        AppTestSupport.login("13800000005");
        // Favourites three goods as user 5, whose fans room is then opened with fid 5.
        call("http://api.shop.example/api/goods/goods_collection?gid=1,2,3&fid=&jid=&token=" + AppConfig.currentUser.getToken(), null);
        FansRoomActivity room = Robolectric.buildActivity(FansRoomActivity.class, new Intent().putExtra("fid", "5")).setup().get();
        // The list fills to two rows.
        AppTestSupport.await(() -> rows(room, R.id.fans_room_product_list) == 2);
        // Waits until the header shows the fan's own name rather than that of a goddess whose
        // goods appear in the room.
        AppTestSupport.await(() -> ((TextView) room.findViewById(R.id.fans_room_user)).getText().toString().equals("Chen Hao")); // the fan, not a goods' goddess
    }

    /** Opens the male home's "最新" tab and waits for its scene rows. */
    private static MaleMainActivityNew newTab() throws Exception {
        MaleMainActivityNew m = open("13800000005", MaleMainActivityNew.class);
        // Switches the male home to the new tab before waiting for its list.
        m.findViewById(R.id.layout_home_new_tab).performClick();
        AppTestSupport.await(() -> rows(m, R.id.layout_new_msg_list) > 0);
        return m;
    }

    private static String text(View v, int id) {
        // Casts without checking, so the id must name a TextView inside the given view.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void newTabShowsScenesWithTheirGoods() throws Exception {
        MaleMainActivityNew m = newTab();
        // On the new tab, the default message list is gone.
        assertEquals(View.GONE, m.findViewById(R.id.layout_home_msg_list).getVisibility());
        assertEquals(2, rows(m, R.id.layout_new_msg_list)); // only goddesses 3 and 4 have five products
        View r = row(m, R.id.layout_new_msg_list, 0);
        // The name must be one of the two goddesses listed; which of the two comes first is not
        // fixed.
        assertTrue(text(r, R.id.nick_name).matches("Qiao Qiao|Mei"));
        // Row views carry their MaleHomeListModelItem as a tag, which the favourite and voice
        // tests also read.
        assertTrue(r.findViewById(R.id.imageview5).getTag() instanceof MaleHomeListModelItem);
    }

    @Test
    public void newTabFavThenUnfavReachesTheServer() throws Exception {
        MaleMainActivityNew m = newTab();
        String likes = "http://api.shop.example/api/goods/goods_like_listall?uid=5&token=" + AppConfig.currentUser.getToken();
        // The gid is taken from the first image's tag, so the server check can look for that exact
        // good.
        String gid = ((MaleHomeListModelItem) row(m, R.id.layout_new_msg_list, 0).findViewById(R.id.imageview1).getTag()).getGid();
        // The shown favourite count is parsed, so the test can expect it to rise by one, for
        // example from 7 to 8.
        int count = Integer.parseInt(text(row(m, R.id.layout_new_msg_list, 0), R.id.fav_count));
        row(m, R.id.layout_new_msg_list, 0).findViewById(R.id.fav_icon).performClick();
        AppTestSupport.await(() -> text(row(m, R.id.layout_new_msg_list, 0), R.id.fav_count).equals("" + (count + 1)));
        // The server's likes list for user 5 now contains that gid.
        assertTrue(call(likes, null).contains("\"gid\":\"" + gid + "\""));
        row(m, R.id.layout_new_msg_list, 0).findViewById(R.id.fav_icon).performClick();
        AppTestSupport.await(() -> text(row(m, R.id.layout_new_msg_list, 0), R.id.fav_count).equals("" + count));
        // After the unfavourite, the server's likes list comes back empty.
        assertTrue(call(likes, null).contains("\"list\":[]"));
    }

    @Test
    public void newTabPlaysAVoice() throws Exception {
        MaleMainActivityNew m = newTab();
        String url = "http://img.example/upload/v.amr";
        // Registers a 100 ms media entry with no preparation delay for the voice address, so
        // playback can start and finish within the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(100, 0));
        ((MaleHomeListModelItem) ((HomeNewListModelItem) HomeFragment.initLoadingView().newItems.get(0)).getGoods_list().get(0)).setmVoice(url);
        // The row is read after setmVoice, so its voice layout is expected to be visible.
        View r = row(m, R.id.layout_new_msg_list, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.make_voice_layout).getVisibility());
        r.findViewById(R.id.make_voice_layout).performClick();
        // Clicking the voice layout starts the shared AudioPlayer.
        assertTrue(AudioPlayer.getInstance().getPlayer().isPlaying());
        View icon = r.findViewById(R.id.make_voice_image);
        // While the voice plays, the icon's background is a running AnimationDrawable.
        assertTrue(((AnimationDrawable) icon.getBackground()).isRunning());
        // At the end of the voice the icon shows its last frame.
        AppTestSupport.await(() -> !(icon.getBackground() instanceof AnimationDrawable));
    }
}
