/*
 * A Dialog reachable only through the static show. It binds the sender's avatar, nickname and
 * message from PkgInfoModelItem and sends both buttons to onClick. Either button dismisses it, and
 * the open button then starts RedPackageResultActivity with the same info.
 */
package com.elbevel.handsome.chat.redpackage;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.pay.PkgInfoModelItem;
import com.squareup.picasso.Picasso;

/**
 * The unopened red packet a goddess received: the sender and message, "open" shows the packet
 * (RedPackageResultActivity opens it on the server), "close" leaves it for later.
 */
public class RedPackageDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final PkgInfoModelItem info;

    /**
     * Private, so every instance is created and shown in one step by show.
     */
    private RedPackageDialog(Activity activity, PkgInfoModelItem info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        // Must come before the findViewById calls below, which search this content.
        setContentView(R.layout.dialog_red_pkg);
        ImageView head = (ImageView) findViewById(R.id.red_pkg_head);
        // Picasso loads asynchronously. With no avatar url, the layout's own image stays in place.
        if (!TextUtils.isEmpty(info.getAvatar())) Picasso.with(activity).load(info.getAvatar()).into(head);
        ((TextView) findViewById(R.id.red_pkg_name)).setText(info.getNickname());
        ((TextView) findViewById(R.id.red_pkg_msg)).setText(info.getMsg());
        findViewById(R.id.red_pkg_close).setOnClickListener(this);
        findViewById(R.id.red_pkg_open).setOnClickListener(this);
    }

    public static void show(Activity activity, PkgInfoModelItem info) {
        new RedPackageDialog(activity, info).show();
    }

    @Override
    public void onClick(View v) {
        // Dismissed before starting the next screen, so the dialog does not linger behind it.
        dismiss();
        if (v.getId() == R.id.red_pkg_open) RedPackageResultActivity.start5(activity, info);
    }
}
