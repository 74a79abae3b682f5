/*
 * Receives results for analytics requests submitted by AnalyticsReporter and casts each message's
 * obj to HttpRequestTask; the switch has only a default branch, so no message value leads to any
 * action.
 */
package com.elbevel.handsome.analytics;

import android.os.Handler;
import android.os.Message;

import com.elbevel.base.http.HttpRequestTask;

// Referenced classes of package com.elbevel.handsome.analytics:
//            AnalyticsReporter

class ReportHandler extends Handler {

    final AnalyticsReporter tracker;

    ReportHandler(AnalyticsReporter tracker) {
        this.tracker = tracker;
    }

    public void handleMessage(Message msg) {

        HttpRequestTask task = (HttpRequestTask) msg.obj;
        switch (msg.what) {
            default:
                break;
        }
    }
}
