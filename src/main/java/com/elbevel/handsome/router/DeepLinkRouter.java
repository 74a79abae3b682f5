/*
 * Routes a link to an in-app screen. Only links that contain the splash marker checked below and
 * carry a numeric type query parameter do anything. The type picks either a tab on the current
 * main screen or a new screen opened with an id or address taken from the same link. Tab changes
 * and scene launches depend on whether the context is the male or the goddess main activity; with
 * any other context those types do nothing.
 */
package com.elbevel.handsome.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.goddess.SelectionActivity;
import com.elbevel.handsome.main.male.MaleMainActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.web.WebViewActivity;

/**
 * 深度链接分发
 */
public class DeepLinkRouter {

    public static void dispatch(Context context, String url) {

        // Null or empty input returns before any parsing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        String type = uri.getQueryParameter("type");

        // Uses contains rather than a prefix check, so the marker may appear anywhere in the
        // string.
        if (url.contains("elbevel://splash")) {
            if (type != null) {
                int typeValue;
                try {
                    // A non-numeric type, such as type=abc, ends routing silently.
                    typeValue = Integer.parseInt(type);
                } catch (NumberFormatException e) {
                    return;
                }
                switch (typeValue) {
                    // Types 8, 9 and 4 cast context to Activity, so callers must pass an Activity
                    // for them.
                    case 8:
                        String url2 = uri.getQueryParameter("url");
                        if (!TextUtils.isEmpty(url2)) {
                            WebViewActivity.start((Activity) context, url2, "");
                        }
                        break;
                    // Type 2 applies only on the goddess screen, where it selects tab 4.
                    case 2:
                        if (context instanceof GoddesMainActivityNew) {
                            ((GoddesMainActivityNew) context).selectTab(4);
                        }
                        break;
                    // Types 11, 5 and 6 map to the same tab index on both main screens, 3, 1 and
                    // 2; for example, type=6 on MaleMainActivityNew selects tab 2.
                    case 11:
                        if (context instanceof MaleMainActivityNew) {
                            ((MaleMainActivityNew) context).selectTab(3);
                        } else {
                            if (context instanceof GoddesMainActivityNew) {
                                ((GoddesMainActivityNew) context).selectTab(3);
                            }
                        }
                        break;
                    case 5:
                        if (context instanceof MaleMainActivityNew) {
                            ((MaleMainActivityNew) context).selectTab(1);
                        } else {
                            if (context instanceof GoddesMainActivityNew) {
                                ((GoddesMainActivityNew) context).selectTab(1);
                            }
                        }
                        break;
                    case 6:
                        if (context instanceof MaleMainActivityNew) {
                            ((MaleMainActivityNew) context).selectTab(2);
                        } else {
                            if (context instanceof GoddesMainActivityNew) {
                                ((GoddesMainActivityNew) context).selectTab(2);
                            }
                        }
                        break;
                    case 10:
                        // Type 10 opens a scene by sid, using a different product activity for
                        // each main screen, with the extra arguments passed empty.
                        String sid = uri.getQueryParameter("sid");
                        if (!TextUtils.isEmpty(sid)) {
                            if (context instanceof MaleMainActivityNew) {
                                MaleProductActivity.startBySceneId(context, sid, "", "");
                            } else if (context instanceof GoddesMainActivityNew) {
                                ProductActivityNew.startForScene(context, sid, "");
                            }
                        }
                        break;
                    case 9:
                        // Type 9 launches the selection screen for jid.
                        String jid = uri.getQueryParameter("jid");
                        if (!TextUtils.isEmpty(jid)) {
                            SelectionActivity.launch((Activity) context, jid, "");
                        }
                        break;
                    case 4:
                        // Type 4 opens the url in the web view like type 8, but with a fixed title
                        // instead of an empty one.
                        String url3 = uri.getQueryParameter("url");
                        if (!TextUtils.isEmpty(url3)) {
                            WebViewActivity.start((Activity) context, url3, "新增订单");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
