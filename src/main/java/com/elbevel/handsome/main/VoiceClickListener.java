package com.elbevel.handsome.main;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.HomeNewListModelItem;

/**
 * playVoiceAnimation() takes no arguments, so the row's item and its icon are handed over through fragment
 * fields first.
 */
class VoiceClickListener implements View.OnClickListener {
    final HomeNewListAdapter adapter;
    final HomeNewListModelItem item;
    final ImageView voiceImage;

    VoiceClickListener(HomeNewListAdapter adapter, HomeNewListModelItem item, ImageView voiceImage) {
        this.adapter = adapter;
        this.item = item;
        this.voiceImage = voiceImage;
    }

    public void onClick(View v) {
        adapter.fragment.currentItem = item;
        adapter.fragment.loadingView2 = voiceImage;
        adapter.fragment.playVoiceAnimation();
    }
}
