/*
 * Posted on the UI thread for offline messages and receipts; asks the activity's adapter to
 * refresh its rows.
 */
package com.elbevel.handsome.message;

class SystemMsgRefreshRunnable implements Runnable {

        final SystemMsgActivity activity;

        SystemMsgRefreshRunnable(SystemMsgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.adapter.requestRefresh();
        }
    }
