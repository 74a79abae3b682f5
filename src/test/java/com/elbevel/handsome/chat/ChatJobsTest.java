/*
 * Drives the chat features end to end under Robolectric. Two accounts, uids 5 and 1, are signed in
 * to the backend and the IM client in turn, a ChatActivity is opened toward the other account, and
 * the tests act through views, dialogs and recorded activity starts. Shared helpers hold the
 * steps: signIn switches the current account, chat opens a conversation by uid, sent waits for the
 * newest row to be delivered, and panel and pay open nested screens. AppTestSupport.deliver hands
 * a finished screen's result to the screen that started it, so results travel back in the reverse
 * of the order in which screens were opened. Sent messages carry string attributes such as action,
 * finish and goods, whose values the tests check.
 */
package com.elbevel.handsome.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.redpackage.PayRedPackageActivity;
import com.elbevel.handsome.chat.redpackage.RedPackageResultActivity;
import com.elbevel.handsome.chat.redpackage.SendRedPackageDialog;
import com.elbevel.handsome.chat.tools.EditQuickReplayActivity;
import com.elbevel.handsome.chat.tools.MaleChooseGoodActivity;
import com.elbevel.handsome.chat.tools.MaleInfoDialog;
import com.elbevel.handsome.main.goddess.ProductHouseActivity;
import com.elbevel.handsome.main.goddess.SelectForChooseActivity;
import com.elbevel.handsome.main.goddess.ChooseProductActivity;
import com.elbevel.handsome.chat.tools.PhotoDialog;
import com.elbevel.handsome.chat.tools.QuickReplayDialog;
import com.elbevel.handsome.chat.tools.SizeDialog;
import com.elbevel.handsome.chat.tools.StyleDialog;
import com.elbevel.handsome.chat.tools.WishDialog;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.message.SystemMsgActivity;
import com.elbevel.handsome.web.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat jobs between the male Chen Hao (uid 5) and the goddess Lin Xi (uid 1). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Mobile numbers used to log in; signIn maps MALE to uid "5" and any other number to "1" when
     * it waits for the IM user.
     */
    static final String MALE = "13800000005", GODDESS = "13900000001";

    @Before
    public void setUp() {
        // Sets up the backend through AppTestSupport before each test; tearDown then closes
        // whatever screens the test opened.
        AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    /** The IM name of a user, as the app derives it. */
    static String hx(String uid) {
        // substring(8, 24) keeps the 16 characters at positions 8 through 23 of the lowercased
        // hash, so the hash text must be at least 24 characters long. The same uid always gives
        // the same name, which lets a test find a conversation by hx(uid) alone.
        return new HashUtil().hash(uid).toLowerCase().substring(8, 24);
    }

    /** Logs the user in on the backend and on the IM stand-in, as the app's screens do. */
    static void signIn(String mobile) throws Exception {
        // The backend login comes first, then the IM login from a launched HsBaseActivity. The IM
        // login finishes later, so the await polls until the IM client reports the expected user.
        // Signing in as the other account replaces that user, and this is how tests switch sides.
        AppTestSupport.login(mobile);
        AppTestSupport.launch(HsBaseActivity.class, new Intent()).loginToIm();
        String me = hx(mobile.equals(MALE) ? "5" : "1");
        AppTestSupport.await(() -> me.equals(EMChatManager.getInstance().getCurrentUser()));
    }

    static ChatActivity chat(String uid, String nickname) {
        // userId carries the IM name from hx while target_uid carries the bare uid. The tests look
        // the same conversation up through getConversation(hx(uid)).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("from", 2)
                .putExtra("userId", hx(uid)).putExtra("target_uid", uid).putExtra("target_nickname", nickname).putExtra("target_avatar", "");
        return AppTestSupport.launch(ChatActivity.class, intent);
    }

    static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // Fills the input and taps send. An empty text goes through the same click, and
        // textReachesTheOtherAccountUnread expects it to add no row.
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void textReachesTheOtherAccountUnread() throws Exception {
        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        ListView list = (ListView) chat.findViewById(R.id.list);
        // An empty message must not be sent; the wait for exactly one row below shows that it
        // wasn't.
        type(chat, "");
        // The bracketed sequence must arrive unchanged in the receiver's message body.
        type(chat, "你好[):]");
        // Sending is asynchronous, so the wait covers both the single row and its SUCCESS status.
        AppTestSupport.await(() -> list.getAdapter().getCount() == 1
                && ((EMMessage) list.getAdapter().getItem(0)).status == EMMessage.Status.SUCCESS);
        // A successful send clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        signIn(GODDESS);
        // The goddess's conversation is keyed by the male's IM name and should hold his message as
        // unread.
        EMConversation conversation = EMChatManager.getInstance().getConversation(hx("5"));
        AppTestSupport.await(() -> conversation.getUnreadMsgCount() == 1);
        EMMessage received = conversation.getLastMessage();
        assertEquals("你好[):]", ((TextMessageBody) received.getBody()).getMessage());
        // The sender and target JSON attributes carry the bare uids, 5 and 1.
        assertEquals("5", received.getJSONObjectAttribute("sender").optString("uid"));
        assertEquals("1", received.getJSONObjectAttribute("target").optString("uid"));
        // A ConversationAdapter over this single conversation renders its history row, which
        // should show the sender's nickname and an unread count of 1.
        ConversationAdapter conversations = new ConversationAdapter(RuntimeEnvironment.getApplication(), 1,
                new java.util.ArrayList<EMConversation>(java.util.List.of(conversation)));
        View history = conversations.getView(0, null, null);
        assertEquals("Chen Hao", ((TextView) history.findViewById(R.id.name)).getText().toString());
        assertEquals("1", ((TextView) history.findViewById(R.id.unread_msg_number)).getText().toString());
        // Opening the chat marks the conversation read, so the unread count is 0 right after
        // launch.
        ChatActivity reply = chat("5", "Chen Hao");
        assertEquals(0, conversation.getUnreadMsgCount());
        ListView replyList = (ListView) reply.findViewById(R.id.list);
        AppTestSupport.await(() -> replyList.getAdapter().getCount() == 1);
        assertTrue(replyList.getAdapter().getView(0, null, replyList) != null);
    }

    @Test
    public void scrollingToTheTopShowsOlderMessages() throws Exception {
        signIn(MALE);
        EMConversation history = EMChatManager.getInstance().getConversation(hx("1"));
        // Stores 25 sent messages, "message 0" to "message 24", in the male's local conversation
        // with the goddess.
        for (int i = 0; i < 25; i++) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody("message " + i));
            message.setReceipt(hx("1"));
            history.addMessage(message);
        }
        // Signing in as the other account first means the next sign-in loads the male's
        // conversation again.
        signIn(GODDESS);
        signIn(MALE); // the history is read back from the store
        ChatActivity chat = chat("1", "Lin Xi");
        ListView list = chat.getMessageList();
        // The first load shows 20 of the 25 messages.
        AppTestSupport.await(() -> list.getAdapter().getCount() == 20);
        // Selects the top row, runs pending main-thread work so the selection settles, and then
        // calls the list's scroll listener directly with state 0, SCROLL_STATE_IDLE, because no
        // real scroll happens.
        list.setSelection(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        // The scroll at the top loads the remaining 5, so the oldest message, "message 0", becomes
        // row 0.
        AppTestSupport.await(() -> list.getAdapter().getCount() == 25);
        assertEquals("message 0", ((TextMessageBody) ((EMMessage) list.getAdapter().getItem(0)).getBody()).getMessage());
    }

    /** Waits until the chat shows count rows, the last one sent; returns that row's message. */
    static EMMessage sent(ChatActivity chat, int count) {
        ListView list = chat.getMessageList();
        // Both conditions are checked in one await so that a row still sending doesn't end the
        // wait. For count 3 the row checked and returned is item 2, so count must be at least 1.
        AppTestSupport.await(() -> list.getAdapter().getCount() == count
                && ((EMMessage) list.getAdapter().getItem(count - 1)).status == EMMessage.Status.SUCCESS);
        return (EMMessage) list.getAdapter().getItem(count - 1);
    }

    @Test
    public void goddessAsksSizeAndMaleAnswers() throws Exception {
        signIn(GODDESS);
        ChatActivity ask = chat("5", "Chen Hao");
        // The body-type button sends a request marked with action "1".
        ask.findViewById(R.id.button_body_type).performClick();
        assertEquals("1", sent(ask, 1).getStringAttribute("action"));

        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        AppTestSupport.await(() -> chat.getMessageList().getAdapter().getCount() == 1);
        // On the male's side the request row shows its message layout, and tapping its text opens
        // the SizeDialog.
        View row = AppTestSupport.row(chat, R.id.list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_msg_layout).getVisibility());
        row.findViewById(R.id.chat_txt_layout).performClick();
        SizeDialog size = AppTestSupport.next(SizeDialog.class);
        ((SeekBar) size.findViewById(R.id.height_seekbar)).setProgress(35);
        ((SeekBar) size.findViewById(R.id.weight_seekbar)).setProgress(20);
        // Submits height progress 35 and weight progress 20, which the next assert expects to
        // store height 175 on the current user.
        size.findViewById(R.id.submit_button).performClick();
        AppTestSupport.await(size::isFinishing);
        assertEquals("175", AppConfig.currentUser.getHeight());
        // Delivering the dialog's result makes the chat send the answer, marked finish "1", whose
        // text contains the height.
        AppTestSupport.deliver(chat, size);
        EMMessage answer = sent(chat, 2);
        assertEquals("1", answer.getStringAttribute("finish"));
        assertTrue(((TextMessageBody) answer.getBody()).getMessage().contains("175"));
    }

    @Test
    public void quickRepliesAreKeptAndInserted() throws Exception {
        signIn(GODDESS);
        ChatActivity chat = chat("5", "Chen Hao");
        EditQuickReplayActivity edit = AppTestSupport.launch(EditQuickReplayActivity.class, new Intent());
        // Saving with an empty field only shows the empty-content toast.
        edit.findViewById(R.id.quick_replay_save).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Each save clears the input, and the await waits for that before the next text is typed.
        for (String text : new String[] {"在吗", "穿多大码"}) {
            ((EditText) edit.findViewById(R.id.quick_replay_content)).setText(text);
            edit.findViewById(R.id.quick_replay_save).performClick();
            AppTestSupport.await(() -> ((EditText) edit.findViewById(R.id.quick_replay_content)).length() == 0);
        }
        AppTestSupport.await(() -> AppTestSupport.rows(edit, R.id.quick_list_xlist) == 2);
        // Selecting row 0 loads that reply for editing. Saving "在吗？" replaces the reply rather
        // than adding one, since one more new reply brings the count to 3 and not 4.
        AppTestSupport.row(edit, R.id.quick_list_xlist, 0).findViewById(R.id.reply_select).performClick();
        ((EditText) edit.findViewById(R.id.quick_replay_content)).setText("在吗？");
        edit.findViewById(R.id.quick_replay_save).performClick();
        AppTestSupport.await(() -> ((EditText) edit.findViewById(R.id.quick_replay_content)).length() == 0);
        ((EditText) edit.findViewById(R.id.quick_replay_content)).setText("删掉我");
        edit.findViewById(R.id.quick_replay_save).performClick();
        AppTestSupport.await(() -> AppTestSupport.rows(edit, R.id.quick_list_xlist) == 3);
        // Deleting the third row, the one just added, brings the list back to two replies.
        AppTestSupport.row(edit, R.id.quick_list_xlist, 2).findViewById(R.id.reply_delete).performClick();
        AppTestSupport.await(() -> AppTestSupport.rows(edit, R.id.quick_list_xlist) == 2);
        // The private-message button opens the quick-reply dialog, which lists the two kept
        // replies with the edited one first.
        chat.findViewById(R.id.button_private_message).performClick();
        QuickReplayDialog dialog = AppTestSupport.next(QuickReplayDialog.class);
        ListView replies = (ListView) dialog.findViewById(R.id.quick_replay_list);
        AppTestSupport.await(() -> AppTestSupport.rows(dialog, R.id.quick_replay_list) == 2);
        assertEquals("在吗？", ((TextView) AppTestSupport.row(dialog, R.id.quick_replay_list, 0)).getText().toString());
        // Item positions include header views, so the second reply is at the header count plus 1.
        int first = replies.getHeaderViewsCount();
        replies.performItemClick(AppTestSupport.row(dialog, R.id.quick_replay_list, 1), first + 1, 0);
        // The dialog's result makes the chat send the chosen reply as a text message.
        AppTestSupport.deliver(chat, dialog);
        assertEquals("穿多大码", ((TextMessageBody) sent(chat, 1).getBody()).getMessage());
    }

    @Test
    public void systemNewsIsListedUnderItsSenderWithItsLink() throws Exception {
        // The IM name of uid "666". After the male signs in, his conversation with it is expected
        // to hold one message without the test sending any.
        String system = hx("666");
        signIn(MALE);
        EMConversation news = EMChatManager.getInstance().getConversation(system);
        AppTestSupport.await(() -> news.getAllMsgCount() == 1);
        View history = new ConversationAdapter(RuntimeEnvironment.getApplication(), 1,
                new java.util.ArrayList<EMConversation>(java.util.List.of(news))).getView(0, null, null);
        // The conversation adapter shows this conversation under the fixed name "System messages"
        // rather than a user's nickname.
        assertEquals("System messages", ((TextView) history.findViewById(R.id.name)).getText().toString());
        // The message list screen takes the same IM name as its userId extra.
        SystemMsgActivity list = AppTestSupport.launch(SystemMsgActivity.class,
                new Intent().putExtra("userId", system));
        ListView rows = list.getListView();
        AppTestSupport.await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("New arrivals this week: light shirts for spring", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // Tapping the row's status view opens the link in a WebViewActivity.
        row.findViewById(R.id.msg_status).performClick();
        AppTestSupport.next(WebViewActivity.class);
    }

    @Test
    public void pushedGoodsAreLikedAndTheChoiceGoesBack() throws Exception {
        signIn(GODDESS);
        ChatActivity push = chat("5", "Chen Hao");
        // "给他推荐商品": an outfit from her selections, then a good from the catalogue
        MaleInfoDialog panel = panel(push);
        // The panel's choose-product button opens ChooseProductActivity.
        panel.findViewById(R.id.btn_choose_product).performClick();
        ChooseProductActivity choose = AppTestSupport.next(ChooseProductActivity.class);
        // The tap is repeated inside the await until an activity start is recorded, since the
        // first taps may come before the row's data is ready.
        AppTestSupport.await(() -> {
            AppTestSupport.row(choose, R.id.product_listview, 0).findViewById(R.id.room_layout_selection).performClick();
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null; // once her selections have come
        });
        SelectForChooseActivity outfits = AppTestSupport.next(SelectForChooseActivity.class);
        AppTestSupport.await(() -> AppTestSupport.rows(outfits, R.id.list_view) > 0);
        AppTestSupport.row(outfits, R.id.list_view, 0).findViewById(R.id.name_text).performClick();
        // Results go back innermost first: the outfit list to the chooser, the chooser to the
        // panel, and the panel to the chat, which then sends.
        AppTestSupport.deliver(choose, outfits);
        AppTestSupport.deliver(panel, choose);
        AppTestSupport.deliver(push, panel);
        EMMessage outfit = sent(push, 1);
        // An outfit push is marked with action "6", and jid "1" names the chosen outfit row.
        assertEquals("6", outfit.getStringAttribute("action"));
        assertEquals("1", outfit.getStringAttribute("jid"));

        panel = panel(push);
        panel.findViewById(R.id.btn_choose_product).performClick();
        ChooseProductActivity pick = AppTestSupport.next(ChooseProductActivity.class);
        pick.findViewById(R.id.choose_product_search_button).performClick();
        ProductHouseActivity house = AppTestSupport.next(ProductHouseActivity.class);
        AppTestSupport.await(() -> AppTestSupport.rows(house, R.id.listview) > 0);
        View pair = AppTestSupport.row(house, R.id.listview, 0);
        // Both goods of the first pair are checked before the favourite button, so the pushed
        // goods list holds two comma-separated entries.
        pair.findViewById(R.id.left_checked).performClick();
        pair.findViewById(R.id.right_checked).performClick();
        house.findViewById(R.id.btn_fav).performClick();
        AppTestSupport.deliver(pick, house);
        AppTestSupport.deliver(panel, pick);
        AppTestSupport.deliver(push, panel);
        EMMessage goods = sent(push, 2);
        // A goods push is marked with action "4".
        assertEquals("4", goods.getStringAttribute("action"));
        assertEquals(2, goods.getStringAttribute("goods").split(",").length);

        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        AppTestSupport.await(() -> chat.getMessageList().getAdapter().getCount() == 2);
        // On the male's side row 1 is the goods push, and tapping it opens the screen where he
        // likes goods.
        AppTestSupport.row(chat, R.id.list, 1).findViewById(R.id.chat_txt_layout).performClick();
        MaleChooseGoodActivity like = AppTestSupport.next(MaleChooseGoodActivity.class);
        TextView title = (TextView) like.findViewById(R.id.male_choose_good_title);
        // Waits for the title to load before liking, so the like has loaded data to act on.
        AppTestSupport.await(() -> title.length() > 0);
        like.findViewById(R.id.male_choose_good_like).performClick();
        TextView likes = (TextView) like.findViewById(R.id.chat_male_choose_good_like_number);
        AppTestSupport.await(() -> likes.getText().toString().equals("1"));
        // Going back asks for confirmation, and the positive button ends the screen with his
        // choice.
        like.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(like::isFinishing);
        AppTestSupport.deliver(chat, like);
        EMMessage answer = sent(chat, 3);
        // His answer is marked finish "4" and lists the one good he liked.
        assertEquals("4", answer.getStringAttribute("finish"));
        assertEquals(1, answer.getStringAttribute("goods").split(",").length);
        // his answer keeps his login (the preferences it clears are the choice's, not the app's)
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, 0).getBoolean("isLogin", false));
    }

    @Test
    public void pictureVoiceMenuAndResend() throws Exception {
        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        // Writes a 40 by 30 PNG into the cache directory to serve as the picked picture.
        File picture = new File(chat.getCacheDir(), "look.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.btn_picture).performClick();
        // The picture button starts a picker for a result, and the file's URI is fed back as if it
        // had been picked.
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(EMMessage.Type.IMAGE, sent(chat, 1).getType());
        // Tapping the sent image opens the large view, and a bitmap width of 40 shows it holds the
        // same picture.
        AppTestSupport.row(chat, R.id.list, 0).findViewById(R.id.iv_sendPicture).performClick();
        ShowBigImage big = AppTestSupport.next(ShowBigImage.class);
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) ((ImageView) big.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());

        // Reports external storage as mounted before the talk area is touched.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        View talk = chat.findViewById(R.id.voice_touch_area);
        // A press released at once gives the too-short toast and sends nothing.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(chat.getString(R.string.The_recording_time_is_too_short), ShadowToast.getTextOfLatestToast());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the main looper by three seconds between press and release, so the voice
        // message sent has a length of 3.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        EMMessage voice = sent(chat, 2);
        assertEquals(3, ((com.easemob.chat.VoiceMessageBody) voice.getBody()).getLength());

        // A long press on the voice row starts the context menu for a result. The test launches
        // that screen from the recorded intent, deletes, and delivers the result, after which both
        // the list and the stored conversation hold one message.
        AppTestSupport.row(chat, R.id.list, 1).findViewById(R.id.chat_txt_layout).performLongClick();
        Intent menu = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        ContextMenu context = AppTestSupport.launch(ContextMenu.class, menu);
        context.delete(null);
        AppTestSupport.deliver(chat, context);
        AppTestSupport.await(() -> chat.getMessageList().getAdapter().getCount() == 1);
        assertEquals(1, EMChatManager.getInstance().getConversation(hx("1")).getAllMsgCount());

        // With the IM client logged out, the new text fails and row 1 shows its status view.
        EMChatManager.getInstance().logout(null);
        type(chat, "在吗");
        AppTestSupport.await(() -> AppTestSupport.row(chat, R.id.list, 1).findViewById(R.id.msg_status).getVisibility() == View.VISIBLE);
        signIn(MALE);
        // After signing in again, tapping the status view opens the resend dialog. Confirming it
        // sends the same text in place, so the list still has 2 rows.
        AppTestSupport.row(chat, R.id.list, 1).findViewById(R.id.msg_status).performClick();
        ReSendDialog resend = AppTestSupport.next(ReSendDialog.class);
        resend.ok(null);
        AppTestSupport.deliver(chat, resend);
        assertEquals("在吗", ((TextMessageBody) sent(chat, 2).getBody()).getMessage());
    }

    /** Opens the goddess's panel on the man from the chat's profile button. */
    static MaleInfoDialog panel(ChatActivity chat) {
        // The profile button starts the panel for a result, and the test launches it from that
        // recorded intent.
        chat.findViewById(R.id.user_profile).performClick();
        Intent panel = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        return AppTestSupport.launch(MaleInfoDialog.class, panel);
    }

    /** A view of the panel's tab pages (each page is a tab screen's own window, searched on its own). */
    @SuppressWarnings("unchecked")
    static <T extends View> T page(MaleInfoDialog panel, int id) {
        // Searches each child of the pager separately and returns the first match in child order,
        // or null when no page has the id.
        android.view.ViewGroup pager = (android.view.ViewGroup) panel.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View found = pager.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Robolectric's own TabHost shadows keep tabs as specs with no views; the panel needs the real ones. */
    @Implements(TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void malePanelAsksShowsHisRecordAndTakesTags() throws Exception {
        signIn(GODDESS);
        ChatActivity chat = chat("5", "Chen Hao");
        MaleInfoDialog panel = panel(chat);
        TabHost tabs = (TabHost) panel.findViewById(R.id.menu_tab);
        // Tab 2 holds his purchase record, and the await waits for its count to be filled.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        TextView bought = page(panel, R.id.tv_record_buy_num);
        AppTestSupport.await(() -> bought.length() > 0);

        // Tab 1 holds the tags. A new tag gives the success toast once the server has answered.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        LinearLayout tags = page(panel, R.id.ll_row);
        AppTestSupport.await(() -> tags.getChildCount() > 0);
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();
        EditText input = page(panel, R.id.et_tag);
        input.setText("暖男");
        page(panel, R.id.btn_send).performClick();
        AppTestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping an existing tag copies its text into the input.
        tags.getChildAt(0).performClick();
        assertEquals(tag, input.getText().toString());
        input.setText("暖男");
        page(panel, R.id.btn_send).performClick();
        // Adding the same tag again gives the already-added toast with no wait, so this duplicate
        // is rejected at once.
        assertEquals("已添加此标签", ShadowToast.getTextOfLatestToast());

        // Tab 0 holds the ask buttons, and a tag on the view shows its data has arrived.
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        View ask = page(panel, R.id.iv_type1);
        AppTestSupport.await(() -> ask.getTag() != null);
        // Robolectric's activity shadow answers getParent() only from setParent, not from the embedding
        Shadows.shadowOf((Activity) ask.getContext()).setParent(panel);
        ask.performClick();
        // his wish is filled in already, so the panel asks before it asks him again
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The panel finishes after the confirmation, and its result makes the chat send a request
        // marked with action "2".
        AppTestSupport.await(panel::isFinishing);
        AppTestSupport.deliver(chat, panel);
        assertEquals("2", sent(chat, 1).getStringAttribute("action"));
    }

    /** The male fills in a red packet and pays; returns the payment screen once Alipay has answered. */
    static PayRedPackageActivity pay(ChatActivity chat, SendRedPackageDialog[] dialog) {
        View send = chat.findViewById(R.id.button_recommend);
        AppTestSupport.await(() -> {
            send.performClick(); // does nothing until the target's profile has arrived
            return Shadows.shadowOf(chat).peekNextStartedActivityForResult() != null;
        });
        // Takes the recorded start off the chat's shadow once the await has seen it.
        Shadows.shadowOf(chat).getNextStartedActivityForResult();
        dialog[0] = AppTestSupport.next(SendRedPackageDialog.class);
        TextView balance = (TextView) dialog[0].findViewById(R.id.red_package_balance);
        // Waits for the balance to load before typing an amount.
        AppTestSupport.await(() -> balance.length() > 0);
        View confirm = dialog[0].findViewById(R.id.refund_apply_start);
        ((EditText) dialog[0].findViewById(R.id.red_package_amount_input)).setText("5.209");
        assertEquals("5.20", ((TextView) dialog[0].findViewById(R.id.red_package_amount_value)).getText().toString());
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        PayRedPackageActivity pay = AppTestSupport.next(PayRedPackageActivity.class);
        // Waits for either outcome, a toast or the payment screen finishing.
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null || pay.isFinishing());
        return pay;
    }

    @Test
    public void redPacketIsPaidSentAndOpened() throws Exception {
        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        SendRedPackageDialog[] dialog = new SendRedPackageDialog[1];
        PayRedPackageActivity pay = pay(chat, dialog);
        // With no payment made, the failure toast appears and no message is sent.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.getMessageList().getAdapter().getCount());

        // The payment is test code alone: the order is marked paid on the server, as Alipay's notice
        // would, and the pay screen gets Alipay's paid answer.
        java.lang.reflect.Field order = PayRedPackageActivity.class.getDeclaredField("orderInfo"), answer = PayRedPackageActivity.class.getDeclaredField("payHandler");
        order.setAccessible(true);
        answer.setAccessible(true);
        standin.server.TestPayment.markPaid(((com.elbevel.handsome.model.pay.PkgOrderModelItem) order.get(pay)).getOrder_id());
        ((android.os.Handler) answer.get(pay)).obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        AppTestSupport.await(pay::isFinishing);
        // The payment result goes to the red-packet dialog and then to the chat, which sends the
        // packet marked with action "7".
        AppTestSupport.deliver(dialog[0], pay);
        AppTestSupport.deliver(chat, dialog[0]);
        EMMessage packet = sent(chat, 1);
        assertEquals("7", packet.getStringAttribute("action"));
        // The sender's look at his own packet shows it and opens nothing.
        ShadowToast.reset();
        AppTestSupport.row(chat, R.id.list, 0).findViewById(R.id.chat_red_package_layout).performClick();
        AppTestSupport.next(RedPackageResultActivity.class);
        // Polls 25 times for a toast and expects none, since the sender's tap only shows the
        // packet.
        AppTestSupport.poll(() -> ShadowToast.getTextOfLatestToast() != null, 25);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        signIn(GODDESS);
        ChatActivity open = chat("5", "Chen Hao");
        AppTestSupport.await(() -> open.getMessageList().getAdapter().getCount() == 1);
        // The goddess's tap opens a dialog, and its open button leads to the result screen with a
        // non-empty amount.
        AppTestSupport.row(open, R.id.list, 0).findViewById(R.id.chat_red_package_layout).performClick();
        AppTestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.red_pkg_open).performClick();
        RedPackageResultActivity result = AppTestSupport.next(RedPackageResultActivity.class);
        assertTrue(((TextView) result.findViewById(R.id.red_package_amount)).getText().toString().length() > 0);
        // Once the open has reached the server, a tap shows the opened packet at once.
        AppTestSupport.await(() -> {
            AppTestSupport.row(open, R.id.list, 0).findViewById(R.id.chat_red_package_layout).performClick();
            // Each attempt taps the row and then polls 10 times for a started activity.
            return AppTestSupport.poll(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        });
        AppTestSupport.next(RedPackageResultActivity.class);
    }

    /** Picks cell i of a dialog's grid, as a tap on it would. */
    static String pick(Activity dialog, int gridId, int i) {
        // Waits until the grid has more than i cells, builds cell i through the adapter, and
        // clicks position i with id i. The cell's tag must be one of the two model types, and its
        // name is returned.
        GridView grid = (GridView) dialog.findViewById(gridId);
        AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > i);
        View cell = grid.getAdapter().getView(i, null, grid);
        grid.performItemClick(cell, i, i);
        Object tag = cell.getTag();
        return tag instanceof com.elbevel.handsome.model.IdNameModelItem ? ((com.elbevel.handsome.model.IdNameModelItem) tag).getName()
                : ((com.elbevel.handsome.model.ProductSubTypeModelItem) tag).getName();
    }

    @Test
    public void maleAnswersWishPhotosAndStyle() throws Exception {
        signIn(MALE);
        ChatActivity chat = chat("1", "Lin Xi");
        // The ask button opens the wish dialog. The second cell is picked, and OK ends the dialog.
        chat.findViewById(R.id.button_ask).performClick();
        WishDialog wish = AppTestSupport.next(WishDialog.class);
        String wanted = pick(wish, R.id.wish_sub_grid, 1);
        wish.ok(null);
        AppTestSupport.await(wish::isFinishing);
        AppTestSupport.deliver(chat, wish);
        EMMessage answer = sent(chat, 1);
        // The answer is marked finish "2", and the chat's need text shows the picked name after
        // its prefix.
        assertEquals("2", answer.getStringAttribute("finish"));
        assertEquals("需求: " + wanted, ((TextView) chat.findViewById(R.id.need_text)).getText().toString());

        File picture = new File(chat.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Opens the photo dialog for uid "5" and waits until his photos have loaded.
        PhotoDialog.start(chat, "5");
        PhotoDialog photos = AppTestSupport.next(PhotoDialog.class);
        GridView grid = (GridView) photos.findViewById(R.id.gv_photos);
        AppTestSupport.loaded(photos); // his photos have come
        int before = grid.getAdapter().getCount();
        // Tapping cell 0 starts a picker, and the picked file adds one cell to the grid.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent pickPhoto = Shadows.shadowOf(photos).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(photos).receiveResult(pickPhoto, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppTestSupport.await(() -> grid.getAdapter().getCount() == before + 1);
        photos.ok(null);
        AppTestSupport.deliver(chat, photos);
        // The photo answer is marked finish "3".
        assertEquals("3", sent(chat, 2).getStringAttribute("finish"));

        // Opens the style dialog for uids "5" and "1" and picks its second cell.
        StyleDialog.start(chat, "5", "1");
        StyleDialog style = AppTestSupport.next(StyleDialog.class);
        String liked = pick(style, R.id.style_grid, 1);
        GridView styles = (GridView) style.findViewById(R.id.style_grid);
        for (int i = 0; i < styles.getAdapter().getCount(); i++) {
            styles.getAdapter().getView(i, null, styles); // the grid rebinds its cells, the saved style's too
        }
        style.ok(null);
        AppTestSupport.await(style::isFinishing);
        AppTestSupport.deliver(chat, style);
        // The style answer's text ends with the picked style's name.
        assertTrue(((TextMessageBody) sent(chat, 3).getBody()).getMessage().endsWith(liked));
    }
}
