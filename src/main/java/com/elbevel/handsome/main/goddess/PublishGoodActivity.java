/*
 * Publishes a goods item, received as a serialized "good" extra, with a text description, a
 * recorded voice clip or both. The voice clip lives in the cache directory as goodVoice.amr; the
 * hint plays it and the delete button removes it and resets voiceLength. Layout resize callbacks
 * from the ResizeLayout container hide or restore the recording area. On a response with a
 * non-empty sid it opens ProductActivityNew for that scene and finishes with RESULT_OK.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.media.AudioRecorder;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.request.PublishGoodRequestModel;
import com.elbevel.handsome.widget.CircleWaveView;
import com.elbevel.handsome.widget.OnRangeChangeListener;
import com.elbevel.handsome.widget.ResizeLayout;

import java.io.File;
import java.util.Timer;

/**
 * 发布宝贝，可添加文字描述或语音
 */
public class PublishGoodActivity extends HsBaseActivity implements View.OnClickListener, OnRangeChangeListener {

	private TextView submitButton;
	private ImageButton backButton;

	private WebImageView photoView;
	private TextView titleView;
	private TextView priceView;

	private EditText contentEdit;

	LinearLayout voiceLayout;

	private RelativeLayout recordLayout;

	ImageButton voiceButton;
	private ImageButton voiceDeleteButton;

	CircleWaveView waveView;

	RecordTimerTask uploadHelper;
	Timer timer;
	AudioRecorder voiceRecorder;
	TextView voiceHint;
	private GoodsModelItem goods;
	/**
	 * Recorded clip length; 0 means no clip, which makes text required and shows the record button
	 * instead of the clip.
	 */
	int voiceLength = 0;

	public static void start(Activity activity, GoodsModelItem item) {
		Intent intent = new Intent(activity, PublishGoodActivity.class);
		intent.putExtra("good", item);
		// Request code 4 is what the caller's onActivityResult sees when this screen finishes.
		activity.startActivityForResult(intent, 4);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_good_info);
		goods = (GoodsModelItem) getIntent().getSerializableExtra("good");
		((ResizeLayout) loadingContainer).setListener(this);
		photoView = (WebImageView) findViewById(R.id.photo);
		photoView.setImageUrl(goods.getPhoto());
		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(goods.getTitle());
		priceView = (TextView) findViewById(R.id.price);
		priceView.setText("￥" + goods.getPrice());
		contentEdit = (EditText) findViewById(R.id.content);

		voiceLayout = (LinearLayout) findViewById(R.id.layout_voice);
		recordLayout = (RelativeLayout) findViewById(R.id.layout_record);
		voiceButton = (ImageButton) findViewById(R.id.btn_record_voice);
		voiceButton.setOnTouchListener(new VoiceTouchListener(this));
		
		waveView = (CircleWaveView) findViewById(R.id.wave);
		voiceHint = (TextView) findViewById(R.id.voice_hint);
		voiceHint.setOnClickListener(this);
		voiceDeleteButton = (ImageButton) findViewById(R.id.voice_delete);
		voiceDeleteButton.setOnClickListener(this);
		voiceRecorder = AudioRecorder.getInstance();
		timer = new Timer();
	}	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			publishGood();
			break;
		case R.id.back:
			onBackPressed();
			break;
		case R.id.voice_hint:
			voiceRecorder.playRecording("goodVoice.amr");
			break;
		case R.id.voice_delete:
			File file = new File(AppConfig.cacheDir + "goodVoice.amr");
			if (file.exists())
				file.delete();
			voiceLayout.setVisibility(View.INVISIBLE);
			voiceButton.setVisibility(View.VISIBLE);
			voiceLength = 0;
			break;
		}
	}

	// 校验输入后提交
	private void publishGood() {
		String content = contentEdit.getText().toString().trim();
		// Text is optional only when a clip exists: "abc" with no clip is rejected as shorter than
		// 10 characters, while "abc" with a 5-second clip is accepted, as is empty text with a
		// clip.
		if (TextUtils.isEmpty(content) && voiceLength == 0)
			showToast("请录入语音或添加描述");
		else if (content.length() < 10 && content.length() > 0 && voiceLength == 0)
			showToast("输入字符最少为10字");
		else {
			showLoading();
			// The clip length and file path are sent only while the clip row is visible; otherwise
			// both go as empty strings.
			if (voiceLayout.isShown())
				RequestExecutor.execute(
						new PublishGoodRequestModel(goods.getId(), goods.getPhoto(), content, voiceLength + "",
								(new File(AppConfig.cacheDir + "goodVoice.amr")).getPath()), 1, handler);
			else
				RequestExecutor.execute(new PublishGoodRequestModel(goods.getId(), goods.getPhoto(), content, "", ""),
						1, handler);
		}
	}

	@Override
	public void onEndIndexChanged(int y) {
		// Restores the recording area, showing the clip if voiceLength is non-zero and the record
		// button otherwise.
		recordLayout.setVisibility(View.VISIBLE);
		if (voiceLength != 0)
			voiceLayout.setVisibility(View.VISIBLE);
		else
			voiceButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStartIndexChanged(int y) {
		// Hides the clip row and recording area when the layout range starts changing;
		// onEndIndexChanged brings them back.
		voiceLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof PublishGoodRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				String sid = ((PublishGoodRequestModel) model).getSid();
				// With an empty sid the loading view is hidden but the screen stays open.
				if (!TextUtils.isEmpty(sid)) {
					ProductActivityNew.startForScene(this, sid, "");
					setResult(RESULT_OK);
					finishWithoutAnimation();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}
	}
}
