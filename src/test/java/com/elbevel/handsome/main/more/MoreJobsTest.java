/*
 * Drives the More-tab screens through Robolectric against the backend that AppTestSupport starts
 * before each test, signed in with one phone number. Each test builds an activity, clicks or types
 * into its views, and waits with AppTestSupport.await for answers that arrive off the main thread.
 * It then checks toasts, dialogs, preferences, content-resolver inserts or the Intent of the next
 * started activity. Static state such as AppConfig, HyCommon._AppVerName and the ShareSDK
 * platforms carries from one step of a test to the next, so the steps must run in the order
 * written.
 */
package com.elbevel.handsome.main.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevel.base.common.HyCommon;
import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ReportActivity;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.web.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, about, report, fan search and the shared web screens, signed in as Chen Hao (uid 5). */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * Runs before each test, so every test starts with the backend up and the same account signed
     * in.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login("13800000005");
    }

    /**
     * Reads a TextView's text by id; an id missing from the layout makes findViewById return null
     * and this throws, and a view of another type fails the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsClearTheCacheSwitchAlertsAndLogOut() throws Exception {
        // Writes 4096 zero bytes under cacheDir/imagecache, so the size label cannot read "0B"
        // before the clear.
        File cache = new File(AppConfig.cacheDir, "imagecache/a.jpg");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[4096]);
        }
        // setup() drives the activity through create, start and resume, so the size label is
        // filled before it is read.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0B", text(settings, R.id.setting_memary_size));
        settings.findViewById(R.id.setting_clear_memary).performClick();
        assertEquals("0B", text(settings, R.id.setting_memary_size));
        assertFalse(cache.exists());
        // Clearing deletes the files but keeps the cache directory itself.
        assertTrue(new File(AppConfig.cacheDir).isDirectory());

        ((CompoundButton) settings.findViewById(R.id.setting_voice_check)).setChecked(false);
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedBySound());
        assertTrue(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());

        settings.findViewById(R.id.logout).performClick();
        AppTestSupport.started(LoginActivity.class);
        assertFalse(AppConfig.isLoggedIn);
        // The default passed to getBoolean is true, so this fails unless logout actually wrote
        // isLogin as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, 0).getBoolean("isLogin", true));
    }

    @Test
    public void aboutOffersTheNewerVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_update).performClick();
        // The first click runs with the installed version name, which gets the up-to-date toast
        // rather than a dialog.
        AppTestSupport.await(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // an older build installed: every request carries its version
        HyCommon._AppVerName = "0.9";
        about.findViewById(R.id.about_update).performClick();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button of the update dialog starts a view Intent; started(null) names no
        // activity class, so the Intent is checked only by its action and an .apk data string.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent view = AppTestSupport.started(null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(".apk"));
    }

    @Test
    public void reportsAUserAndRefusesAnEmptyReason() {
        // The uid extra "1" names the user being reported.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("uid", "1")).setup().get();
        // With etContent still empty, the submit is refused with a toast and no dialog appears.
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.etContent)).setText("spam");
        report.findViewById(R.id.btnSubmit).performClick();
        // The report answer comes back asynchronously, so the test waits for the dialog before
        // reading its message.
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals(report.getString(R.string.dialog_report_success_msg),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void searchFindsAGoddessByNicknameAndOpensHerPage() {
        SearchFansActivity search = Robolectric.buildActivity(SearchFansActivity.class, new Intent().putExtra("sex", "1")).setup().get();
        ((TextView) search.findViewById(R.id.search_fans_edit)).setText("lin");
        // Only an ACTION_DOWN Enter is dispatched, and that alone must start the search.
        search.findViewById(R.id.search_fans_edit).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTestSupport.await(() -> search.items.size() > 0);
        ListView list = (ListView) search.findViewById(R.id.search_fans_list);
        // ListView positions count header views first, so with one header the first data row sits
        // at position 1, not 0.
        int first = list.getHeaderViewsCount();
        View found = AppTestSupport.row(search, R.id.search_fans_list, 0);
        assertTrue(((TextView) found.findViewById(R.id.goddess_fans_nickname)).getText().toString().toLowerCase().contains("lin"));
        // The same number is passed as both position and id.
        list.performItemClick(found, first, first);
        AppTestSupport.started(GoddesShowActivity.class);
    }

    /** Clicks the button of the open share dialog that carries this label. */
    private static void choose(String label) {
        // The share dialog's content frame holds one LinearLayout, the first child read on the
        // next line, whose children are Buttons (TextViews) labelled by platform or custom logo.
        android.view.ViewGroup list = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        list = (android.view.ViewGroup) list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no button carries the label, rather than clicking nothing.
        throw new AssertionError("no " + label);
    }

    /**
     * NATIVE graphics mode makes Robolectric decode and draw bitmaps with native code instead of
     * the legacy shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void webPageSharesAndSavesItsImage() throws Exception {
        String img = "http://images.example/share.png";
        // the picture shown in the app first, through its image loader, which keeps it on disk
        com.elbevel.base.widget.WebImageView shown = new com.elbevel.base.widget.WebImageView(RuntimeEnvironment.getApplication());
        shown.setImageUrl(img);
        AppTestSupport.await(() -> shown.getRequestState() == 1);
        // A throwaway activity launches the web screen, and AppTestSupport.next then supplies the
        // WebViewActivity it started.
        WebViewActivity.startWithShare(Robolectric.buildActivity(Activity.class).setup().get(), "http://api.app.example/show/ad/invite",
                "", img, "Invite", "Come and see", "http://api.app.example/show/ad/invite");
        WebViewActivity web = AppTestSupport.next(WebViewActivity.class);
        web.findViewById(R.id.shareButton).performClick();
        // The stub platform reports the share from a main-thread post, so the success toast has to
        // be awaited.
        choose("Wechat");
        AppTestSupport.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        web.findViewById(R.id.shareButton).performClick();
        // The save button is a custom logo added by the web screen, found by its string resource.
        choose(web.getString(R.string.save_to_device));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The shadow content resolver records each insert; the last one is checked, and its
        // display name must be the last path segment of the image URL.
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> saved =
                shadowOf(web.getContentResolver()).getInsertStatements();
        assertFalse("nothing saved to the gallery", saved.isEmpty());
        assertEquals("share.png", saved.get(saved.size() - 1).getContentValues().getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void webPagesRouteAppLinksAndOpenTheirPhotos() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://api.app.example/show/msg/rules").putExtra("title", "rules")).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webView);
        // Returning true means the WebView does not load the link itself; the percent-encoded url
        // parameter reaches the next screen decoded.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "elbevel://splash?type=8&url=http%3A%2F%2Fapi.app.example%2Fshow%2Fad%2Finvite"));
        Intent next = AppTestSupport.started(WebViewActivity.class);
        assertEquals("http://api.app.example/show/ad/invite", next.getStringExtra("url"));
        // a link whose type is no number opens nothing
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "elbevel://splash?type=news"));
        // getNextStartedActivity consumes what it returns, and the earlier started() call already
        // took the type-8 Intent, so null here means the non-numeric type started nothing.
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        BigPhotoActivity.start(web, "http://images.example/a.jpg");
        BigPhotoActivity photo = AppTestSupport.next(BigPhotoActivity.class);
        // Tapping the big photo finishes its activity.
        photo.findViewById(R.id.big_photo).performClick();
        assertTrue(photo.isFinishing());

        com.elbevel.handsome.web.GoodInfoActivity.start(web, "http://api.shop.example/show/ad/detail?gid=1");
        Activity info = AppTestSupport.next(com.elbevel.handsome.web.GoodInfoActivity.class);
        // GoodInfoActivity must load exactly the URL it was started with, query included.
        assertEquals("http://api.shop.example/show/ad/detail?gid=1", shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
