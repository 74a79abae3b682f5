/*
 * View holder for one home list row: package-visible references to the row's views, plus its model
 * item. CountdownHandler reads item and the four countdown text views from adapter.currentHolder.
 */
package com.elbevel.handsome.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.model.HomeListModelItem;
import com.elbevel.handsome.widget.AutoLinearLayout;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.HsGridViewForScrollView;

public class HomeListHolder
{

    RelativeLayout container;
    HeadWebImageView avatarView;
    /**
     * CountdownHandler casts item.getItem() to HomeClassModelItem. So for the holder in
     * adapter.currentHolder, this must wrap a class item, or the cast throws.
     */
    HomeListModelItem item;
    HsGridViewForScrollView nineGrid;
    HsGridViewForScrollView userGrid;
    AutoLinearLayout tagsLayout;
    HeadWebImageView shareAvatarView;
    TextView nicknameView;
    TextView infoView;
    TextView priceView;
    TextView moreView;
    WebImageView bannerView;
    ImageView iconView;
    TextView labelView;
    TextView titleView;
    TextView hintView;
    WebImageView coverView;
    TextView stateView;
    /**
     * The four countdown views get either the values from splitToDigits or "0" each once the time
     * is up, both written by CountdownHandler.
     */
    TextView hoursView;
    TextView minutesView;
    TextView secondsView;
    TextView tenthsView;
    LinearLayout countdownLayout;
    TextView footerView;

    public HomeListHolder()
    {
    }
}
