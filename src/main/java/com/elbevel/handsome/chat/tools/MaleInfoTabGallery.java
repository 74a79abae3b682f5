/*
 * Shows a gallery page for the id passed in the "boyid" extra: it sends a BarrageRequestModel and,
 * when the result arrives in onMessage with what 2, bindBarrage stores its words, starts an
 * auto-playing photo slideshow and lays its tags out as clickable labels in two rows. Once words
 * are present, a Timer runs a TickTask every 1000 ms from time 0. The words array is shared by
 * showDanmaku, addTag and the send-tag result handling. Pressing Enter or Search calls addTag,
 * which sends a SendTagRequestModel; when that result arrives with what 2, the tag is appended to
 * words and shown at once. The lifecycle methods pause, resume and release the danmaku view,
 * cancel the timer and stop the slideshow.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.KeyboardUtil;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.BarrageModelItem;
import com.elbevel.handsome.model.request.BarrageRequestModel;
import com.elbevel.handsome.model.tools.request.SendTagRequestModel;
import com.elbevel.handsome.widget.SlideShowView;

import java.io.InputStream;
import java.util.Timer;

public class MaleInfoTabGallery extends HsBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_maleinfo_tab_gallery);
		// Asks for key events to be delivered to this activity, so that dispatchKeyEvent below
		// sees Enter and Search.
		takeKeyEvents(true);
		
		boyId = getIntent().getStringExtra("boyid");
		// With a null or empty id, no view field is assigned and no request is sent, so onResume,
		// onPause and onDestroy check their fields for null before use.
		if (!TextUtils.isEmpty(boyId)) {
			danmakuView = (master.flame.danmaku.a.x) findViewById(R.id.sv_danmaku);
			master.flame.danmaku.b.b.a.b_2.a.a(2, 3.0f).a(false).a(8);
			master.flame.danmaku.b.b.a.b_2.a.a(true);	
			master.flame.danmaku.b.b.a.b_2.a.a(2.0f);
			
			if (danmakuView != null) {
				danmakuParser = createDanmakuParser(getResources().openRawResource(R.raw.comments));
		        danmakuView.setCallback(new DanmakuListener(this));
		        danmakuView.a(danmakuParser);
		        danmakuView.a(true);
		    }
			
			photoSlideShow = (SlideShowView) findViewById(R.id.iv_slideshow);
			
			sendButton = (Button) findViewById(R.id.btn_send);
			sendButton.setOnClickListener(new SearchClickListener(this));
			
			tagInput = (EditText) findViewById(R.id.et_tag);
			tagInput.addTextChangedListener(new TagTextWatcher(this));
			
			firstTagRow = (LinearLayout) findViewById(R.id.ll_row);
			secondTagRow = (LinearLayout) findViewById(R.id.ll_row2);
			
			// The result comes back through handler into onMessage, where the BarrageRequestModel
			// branch hands the item to bindBarrage.
			RequestExecutor.execute(
					new BarrageRequestModel(boyId), 
					1, 
					handler);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (danmakuView != null && danmakuView.a() && danmakuView.b()) {
            danmakuView.e();
        }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (danmakuView != null && danmakuView.a()) {
            danmakuView.d();
        }
		
		KeyboardUtil.hideKeyboard(this, tagInput);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling and clearing the timer stops further TickTask runs. showDanmaku still checks
		// danmakuView for null, because a tick that is already running can reach it after the view
		// is cleared below.
		if (rotateTimer != null) {
			rotateTimer.cancel();
			rotateTimer = null;
		}
		
		if (danmakuView != null) {
			danmakuView.f();
			danmakuView = null;
		}
		
		if (photoSlideShow != null) {
			photoSlideShow.stopAutoPlay();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		
		if (model instanceof BarrageRequestModel) {
			switch (what) {
			case 2:
				BarrageModelItem barrage = ((BarrageRequestModel) model).getmItem();
				if (barrage != null) {
					bindBarrage(barrage);
				}
				break;
			default:
				break;
			}
		}
		else if (model instanceof SendTagRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				// Builds a copy one slot longer with the new tag at the end; for example,
				// {"a","b"} becomes {"a","b",tagToAdd}, and showDanmaku(2) then shows the new tag
				// straight away.
				String[] newWords = new String[words.length + 1];
				for (int i = 0; i < words.length; i++) {
					newWords[i] = words[i];
				}
				newWords[words.length] = tagToAdd;
				words = newWords;
				showDanmaku(words.length - 1);
				
				showToast("添加成功");
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}
	}
	
	private void bindBarrage(BarrageModelItem item) {
		// Replaces any earlier words. The timer is created only on the first non-empty list, so a
		// second result does not start a second timer.
		words = item.getWords();
		if (words != null && words.length > 0) {
			if (rotateTimer == null) {
				rotateTimer = new Timer();
				rotateTimer.schedule(new TickTask(this), 0, 1000);
			}
		}
		
		photoSlideShow.setWithAnim(true);
		photoSlideShow.setmPageDuration(4);
		photoSlideShow.setmAnimDuration(1000);
		if (item.getPhotos() != null && item.getPhotos().length != 0) {
			photoSlideShow.loadImages(item.getPhotos(), R.layout.include_photoslideshow);
			photoSlideShow.startAutoPlay();
		}
		
		String[] tags = item.getTags();
		// Each label is screenWidth/4 wide with weight 1 and 10 px margins, and carries its own
		// text as its view tag for TagClickListener.
		for (String tag : tags) {
			TextView textView = new TextView(this);

			textView.setText(tag);
			textView.setBackgroundResource(R.drawable.male_tab_gallery_hobby_bg_normal);
			textView.setTextColor(getResources().getColor(R.color.red));
			textView.setTextSize(14);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					AppConfig.screenWidth / 4,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 10, 10, 10);
			params.weight = 1;
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(0, 5, 0, 5);

			textView.setTag(tag);
			textView.setOnClickListener(new TagClickListener(this));
			
			// put the tag into the first row that still has room, drop it if neither fits
			firstTagRow.measure(0, 0);
			secondTagRow.measure(0, 0);
			if (firstTagRow.getMeasuredWidth() < AppConfig.screenWidth) {
				firstTagRow.addView(textView);

				firstTagRow.measure(0, 0);
				if (firstTagRow.getMeasuredWidth() >= AppConfig.screenWidth) {
					firstTagRow.removeView(textView);

					// The second row's width comes from the measure taken above; it is still
					// current, because only the first row changed since then.
					if (secondTagRow.getMeasuredWidth() < AppConfig.screenWidth) {
						secondTagRow.addView(textView);

						secondTagRow.measure(0, 0);
						if (secondTagRow.getMeasuredWidth() >= AppConfig.screenWidth) {
							secondTagRow.removeView(textView);
						}
					}
				}
			} else {
				if (secondTagRow.getMeasuredWidth() < AppConfig.screenWidth) {
					secondTagRow.addView(textView);

					secondTagRow.measure(0, 0);
					if (secondTagRow.getMeasuredWidth() >= AppConfig.screenWidth) {
						secondTagRow.removeView(textView);
					}
				}
			}
			
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN of Enter or Search is consumed, even when the trimmed text is empty;
		// the matching ACTION_UP and all other keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_SEARCH:
				String newTag = tagInput.getText().toString().trim();
				if (!TextUtils.isEmpty(newTag)) {
					addTag(newTag);
				}
				return true;
			default:
				break;
			}
		}
		
		return super.dispatchKeyEvent(event);
	}
	
    /**
     * A null stream gives a DanmakuDrawerProvider, which parses to no comments. A load failure is
     * only printed, and the parser is still built from whatever the loader holds.
     */
    private master.flame.danmaku.b.c.a_2 createDanmakuParser(InputStream inputStream) {
    	master.flame.danmaku.b.c.a_2 parser;
    	if (inputStream == null) {
    		parser = new DanmakuDrawerProvider(this);
    	}
    	else {
    		master.flame.danmaku.b.a.a_2 loader = master.flame.danmaku.b.a.a.c.a(master.flame.danmaku.b.a.a.c.a);
            try {
                loader.a(inputStream);
            } catch (master.flame.danmaku.b.a.b_2 e) {
                e.printStackTrace();
            }

            parser = new master.flame.danmaku.b.c.a.b_2();
            parser.a(loader.a());
    	}

        return parser;
    }
	
	/**
	 * The index wraps modulo words.length; for example, index 7 with 3 words shows words[1]. An
	 * empty words array makes the modulo throw ArithmeticException.
	 */
	private void showDanmaku(int currentWordsIndex) {
		master.flame.danmaku.b.b.c danmaku = master.flame.danmaku.b.c.b_2.a(1);
		if (danmaku != null && danmakuView != null) {
            danmaku.b = words[currentWordsIndex % words.length];
            // Takes a random value in [0, half the view height).
            danmaku.k = (int) (danmakuView.getHeight() / 2 * Math.random());
            danmaku.l = 1;
            danmaku.s = true;
            danmaku.a = danmakuView.getCurrentTime() + 1200;
            // Computes 16 times a random factor in [1, 1.5) times the screen density; for example,
            // density 2 gives a value from 32 to just under 48.
            danmaku.i_2 = (float) (16 * (1 + Math.random() * 0.5) * AppConfig.density);
            danmaku.d = Color.parseColor("#00aee6");
            
            danmakuView.a(danmaku);
        }
	}
	
	/**
	 * Package-level static entry that forwards to the private method, so other classes can show a
	 * word by its index.
	 */
	static void showDanmaku(MaleInfoTabGallery gallery, int index) {
		gallery.showDanmaku(index);
	}
	
	/**
	 * tagToAdd is set before the duplicate check, and the onMessage branch for SendTagRequestModel
	 * appends whatever it holds when the result arrives. Duplicates are found by exact,
	 * case-sensitive equals.
	 */
	final void addTag(String tag) {
		tagToAdd = tag;
		
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals(tagToAdd)) {
				showToast("已添加此标签");
				return;
			}
		}
		
		showLoading();
		RequestExecutor.execute(
				new SendTagRequestModel(boyId, AppConfig.currentUser.getUid(), tag), 
				1, 
				handler);
		// The input is cleared and the keyboard hidden only when a request is sent; on a
		// duplicate, the typed text stays.
		tagInput.setText("");
		KeyboardUtil.hideKeyboard(this, tagInput);
	}
	
	master.flame.danmaku.a.x danmakuView;
	private master.flame.danmaku.b.c.a_2 danmakuParser;
	private SlideShowView photoSlideShow;
	Button sendButton;
	EditText tagInput;
	private LinearLayout firstTagRow;
	private LinearLayout secondTagRow;
	
	private String boyId = "";
	/**
	 * Starts empty rather than null, so addTag's loop can run before any barrage result has
	 * arrived.
	 */
	private String[] words = new String[0];
	int wordCursor = 0;
	private String tagToAdd;
	private Timer rotateTimer;
}
