/*
 * Handles two behaviors of the chat list. When scrolling stops at the top, it loads up to 20 older
 * messages from the local database, starting before the oldest one held. It stops trying once a
 * page comes back short. It also tracks the first visible row index: the missing-info bar slides
 * in when that index grows and out when it shrinks.
 */
package com.elbevel.handsome.chat;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final ChatActivity activity;
    private int firstVisibleItem;

    LoadMoreScrollListener(ChatActivity activity) {
        this.activity = activity;
        this.firstVisibleItem = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Case 0 is SCROLL_STATE_IDLE. A load runs only at the top, with no load in progress,
            // while autoScroll still allows more history, and when the conversation is not empty.
            case 0:
                if (view.getFirstVisiblePosition() == 0 && !this.activity.isLoading && this.activity.autoScroll && this.activity.conversation.getAllMessages().size() != 0) {
                    this.activity.isLoading = true;
                    this.activity.progressBar.setVisibility(View.VISIBLE);
                    EMMessage firstMessage = (EMMessage) this.activity.conversation.getAllMessages().get(0);
                    List<EMMessage> messages;
                    try {
                        messages = this.activity.conversation.loadMoreMsgFromDB(firstMessage.getMsgId(), 20);
                    } catch (Exception e2) {
                        this.activity.progressBar.setVisibility(View.GONE);
                        this.activity.isLoading = false;
                        // A database error hides the spinner and clears isLoading, so a later idle
                        // at the top tries again.
                        return;
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }
                    if (messages.size() != 0) {
                        if (messages.size() > 0) {
                            // The adapter refreshes and seeks to index size - 1, the newest
                            // message of the loaded page; for example, 20 loaded messages give 19.
                            this.activity.messageAdapter.refreshSeekTo(messages.size() - 1);
                        }
                        // A page shorter than 20, or an empty one, is treated as the end of
                        // history: autoScroll turns off and later idles at the top load nothing.
                        if (messages.size() != 20) {
                            this.activity.autoScroll = false;
                        }
                    } else {
                        this.activity.autoScroll = false;
                    }
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.isLoading = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A stored 0 counts as no previous position, so this callback only records the index.
        // Leaving the top row therefore never slides the bar in.
        if (this.firstVisibleItem == 0) {
            this.firstVisibleItem = firstVisibleItem;
            return;
        }
        if (firstVisibleItem > this.firstVisibleItem && !this.activity.lackInfoShown) {
            this.activity.slideInLackInfo();
        }
        if (firstVisibleItem < this.firstVisibleItem && this.activity.lackInfoShown) {
            this.activity.slideOutLackInfo();
        }
        this.firstVisibleItem = firstVisibleItem;
    }
}
