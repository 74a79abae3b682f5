/*
 * Posted on the UI thread when a message from the open conversation arrives; calls the adapter's
 * sendProgressMessages with 0 and 1.
 */
package com.elbevel.handsome.message;

class SystemMsgInsertRunnable implements Runnable {

        final SystemMsgActivity activity;

        SystemMsgInsertRunnable(SystemMsgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.adapter.sendProgressMessages(0, 1);
        }
    }
