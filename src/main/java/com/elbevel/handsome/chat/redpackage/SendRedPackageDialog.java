/*
 * Runs a bottom-anchored, full-screen dialog-style activity for sending a red packet to the target
 * id passed by start6. onCreate sizes the window, wires the views and requests the pay type;
 * onMessage then fills payInfo and the balance line. AmountTextWatcher keeps amountView and the
 * confirm button in step with the amount input. onClick hands payInfo, with message and price, to
 * PayRedPackageActivity, and this activity forwards that activity's OK result to its own caller.
 */
package com.elbevel.handsome.chat.redpackage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.pay.PayTypeModelItem;
import com.elbevel.handsome.model.pay.request.PayTypeRequestModel;

public class SendRedPackageDialog extends HsBaseActivity implements
        View.OnClickListener {
    private TextView closeView;
    private EditText amountInput, msgInput;
    private TextView balanceView;
    /**
     * Package-visible so AmountTextWatcher can update this label and toggle the confirm button.
     */
    TextView amountView;
    Button confirmButton;

    /**
     * Null until the pay-type response arrives; onClick ignores the confirm button until then.
     */
    private PayTypeModelItem payInfo;

    private String targetId = "";

    /**
     * The target id travels under "nsid", the key onCreate reads back; the caller receives the
     * forwarded payment result for requestCode.
     */
    public static void start6(Activity activity, String targetId, int requestCode) {
        Intent intent = new Intent(activity, SendRedPackageDialog.class);
        intent.putExtra("nsid", targetId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        confirmButton = (Button) this.findViewById(R.id.refund_apply_start);
        closeView = (TextView) findViewById(R.id.red_package_close);
        amountInput = (EditText) findViewById(R.id.red_package_amount_input);
        balanceView = (TextView) this.findViewById(R.id.red_package_balance);
        amountView = (TextView) this.findViewById(R.id.red_package_amount_value);
        msgInput = (EditText) this.findViewById(R.id.red_package_msg_input);

        confirmButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        amountInput.addTextChangedListener(new AmountTextWatcher(this));

    }

    @Override
    protected void onMessage(int code, Request request) {
        super.onMessage(code, request);
        RequestModel model = request.getParser();
        if (model instanceof PayTypeRequestModel) {
            switch (code) {

                case 2:

                    hideLoading();
                    // Stored even when null, which makes onClick ignore confirm again; the balance
                    // text is updated only for a non-null item.
                    payInfo = ((PayTypeRequestModel) model).getItem();
                    if (payInfo != null) {
                        String text = String.format(getString(R.string.red_package_balance), payInfo.getUnused_num());
                        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
                        // Colors orange from index 5 up to, but excluding, the final character of
                        // the formatted string.
                        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9600")), 5, text.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        balanceView.setText(styledText);
                    }

                    break;

                case 3:
                case 4:

                    // Codes 3 and 4 only clear the loading view, leaving the balance and payInfo
                    // as they were.
                    hideLoading();
                    break;
            }
        }
    }

    public void cancel(View v) {
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish applies the slide animation on every exit path, including the touch
        // close and the forwarded-result close.
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; a successful payment's data is passed through unchanged to
        // whoever started this dialog, and the dialog closes.
        if (resultCode == RESULT_OK && data != null) {
            this.setResult(RESULT_OK, data);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            this.onBackPressed();
        } else if (v == confirmButton && payInfo != null) {

            // A blank message falls back to the input's hint text.
            if (TextUtils.isEmpty(msgInput.getText().toString().trim())) {
                payInfo.setMsg(msgInput.getHint().toString().trim());
            } else {
                payInfo.setMsg(msgInput.getText().toString().trim());
            }
            // Price comes from the mirrored amount label rather than the input field.
            payInfo.setPrice(amountView.getText().toString().trim());
            // Request code 100 yields the payment result that onActivityResult forwards.
            PayRedPackageActivity.startForResult(this, targetId, payInfo, 100);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        this.setContentView(R.layout.dialog_pay);
        // The loading view stays until onMessage handles code 2, 3 or 4 for the pay-type request.
        showLoading();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        p.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕的1.0

        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0

        p.alpha = 1.0f; // 设置本身透明度

        p.dimAmount = 0.5f; // 设置黑暗度

        getWindow().setAttributes(p); // 设置生效

        getWindow().setGravity(Gravity.BOTTOM); // 设置靠在屏幕底部

        // Null if the activity was started without the "nsid" extra, replacing the empty default.
        targetId = getIntent().getStringExtra("nsid");
        initViews();
        RequestExecutor.execute(new PayTypeRequestModel(), 1, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed, so tapping outside the
        // dialog's controls closes it.
        this.finish();
        return true;
    }

}
