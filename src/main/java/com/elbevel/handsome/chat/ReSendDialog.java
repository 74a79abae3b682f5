/*
 * Fills the title and message from the launching intent. ok returns RESULT_OK with that same
 * intent. cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.elbevel.handsome.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

/** Asks whether to resend a failed message: extras title, msg, cancel (show the cancel button). */
public class ReSendDialog extends HsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resend_alert_dialog);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.btn_cancel).setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
    }

    public void ok(View view) {
        // Passing back getIntent() returns every extra the caller sent, so the caller can tell
        // which message the answer is for.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public void cancel(View view) {
        finish();
    }
}
