/*
 * When scrolling stops with the last row visible, loads up to 10 older messages of the activity's
 * conversation from the local database and tells the adapter how many arrived. It shares
 * conversation, adapter, loadingMore, hasMore and the progress bar with the activity. loadingMore
 * blocks overlapping loads, and hasMore stops further loads once a page comes back short or empty.
 * The work runs inside the scroll callback on the UI thread, including a 300 ms sleep.
 */
package com.elbevel.handsome.message;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class SystemMsgScrollListener implements AbsListView.OnScrollListener {

        final SystemMsgActivity activity;

        SystemMsgScrollListener(SystemMsgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {

            // 当不滚动时
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // An empty conversation skips loading; otherwise get(0) below would have no
                    // message to anchor on.
                    int totalCount = activity.conversation.getAllMessages().size();
                    if (view.getLastVisiblePosition() == activity.adapter.getCount() - 1
                            && !activity.loadingMore && activity.hasMore && totalCount != 0) {
                        activity.loadingMore = true;
                        activity.loadingProgress.setVisibility(View.VISIBLE);
                        // The first in-memory message is the oldest loaded, so its id marks where
                        // the next older page starts.
                        EMMessage firstMsg = activity.conversation.getAllMessages().get(0);
                        List<EMMessage> loadSize = null;
                        try {

                            loadSize = activity.conversation.loadMoreMsgFromDB(firstMsg.getMsgId(),
                                    10);
                        } catch (Exception e2) {
                            activity.loadingProgress.setVisibility(View.GONE);
                            activity.loadingMore = false;
                            break;
                        }

                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }

                        // Example: 25 messages in memory after loading 10 gives
                        // sendProgressMessages(15, 10). A load of 4 messages is passed on too, and
                        // then hasMore becomes false.
                        if (loadSize.size() != 0) {
                            if (loadSize.size() > 0) {
                                activity.adapter.sendProgressMessages(
                                        activity.conversation.getAllMessages().size()
                                                - loadSize.size(), loadSize.size());
                            }
                            if (loadSize.size() != 10) {
                                activity.hasMore = false;
                            }
                        } else {
                            activity.hasMore = false;
                        }
                        // The flag is cleared only after the load is handled, so scroll stops
                        // during the load start nothing new.
                        activity.loadingProgress.setVisibility(View.GONE);
                        activity.loadingMore = false;
                    }
                    break;

            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {

        }

    }
