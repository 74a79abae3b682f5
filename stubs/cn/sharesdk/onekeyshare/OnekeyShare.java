// Stand-in for the ShareSDK class OnekeyShare: the share dialog, here a plain dialog with a button
// per visible platform and per custom logo. A platform button shares the content through that
// platform and reports to the callback; a custom logo button runs its listener. With setPlatform the
// content goes straight to that platform without the dialog.
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the real share grid with a plain Dialog: one Button for each name in Platform.NAMES
 * that is not hidden, then one for each custom logo. A platform button dismisses the dialog and
 * hands the collected ShareParams to that platform, with the callback as its listener; setPlatform
 * skips the dialog. setSilent, setTheme, setDialogMode and disableSSOWhenAuthorize only store
 * flags that show never reads, and setCustomerLogo drops the disabled logo.
 */
public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> hidden = new ArrayList<String>();
    private final List<Object[]> logos = new ArrayList<Object[]>();
    private PlatformActionListener callback;
    private String platform;
    private boolean silent;
    private boolean dialogMode;
    private boolean ssoDisabled;
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.set("siteUrl", siteUrl);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void addHiddenPlatform(String platform) {
        hidden.add(platform);
    }

    public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
        logos.add(new Object[] {enableLogo, label, listener});
    }

    public void show(Context context) {
        if (platform != null) {
            share(platform);
            return;
        }
        final Dialog dialog = new Dialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final String name : Platform.NAMES) {
            if (hidden.contains(name)) {
                continue;
            }
            Button button = new Button(context);
            button.setText(name);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    share(name);
                }
            });
            list.addView(button);
        }
        for (final Object[] logo : logos) {
            Button button = new Button(context);
            button.setText((String) logo[1]);
            if (logo[0] != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), (Bitmap) logo[0]), null, null, null);
            }
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    ((View.OnClickListener) logo[2]).onClick(v);
                }
            });
            list.addView(button);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    private void share(String name) {
        Platform target = ShareSDK.getPlatform(name);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
