/*
 * Runs a one-to-one chat screen on the Easemob SDK. It loads the conversation named by the
 * intent's userId, shows it through ChatAdapter, and adds outgoing text, image, voice and file
 * messages to that conversation. Text, image and voice messages carry sender and target JSON
 * attributes, and text messages may also carry action, finish and related attributes that
 * handleMessageAction turns into dialogs or screens. Server requests go through RequestExecutor
 * with this activity's handler and come back in onMessage, while results from launched dialogs
 * return through onActivityResult and usually end in sendTextMessage. onCreate must run initViews
 * before initIntentData, and the SDK event listener is registered in onResume and removed in
 * onStop.
 */
package com.elbevel.handsome.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.VoiceRecorder;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.HsHxSdkHelper;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.account.UserInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.redpackage.RedPackageDialog;
import com.elbevel.handsome.chat.redpackage.RedPackageResultActivity;
import com.elbevel.handsome.chat.redpackage.SendRedPackageDialog;
import com.elbevel.handsome.chat.tools.MaleChooseGoodActivity;
import com.elbevel.handsome.chat.tools.MaleInfoDialog;
import com.elbevel.handsome.chat.tools.PhotoDialog;
import com.elbevel.handsome.chat.tools.QuickReplayDialog;
import com.elbevel.handsome.chat.tools.SizeDialog;
import com.elbevel.handsome.chat.tools.StyleDialog;
import com.elbevel.handsome.chat.tools.WishDialog;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.main.goddess.PushGoodsActivity;
import com.elbevel.handsome.main.goddess.SelectionActivity;
import com.elbevel.handsome.model.LackInfoModelItem;
import com.elbevel.handsome.model.pay.PkgInfoModelItem;
import com.elbevel.handsome.model.pay.request.PkgInfoRequestModel;
import com.elbevel.handsome.model.pay.request.PkgSendSuccessRequestModel;
import com.elbevel.handsome.model.request.BoyLackInfoRequestModel;
import com.elbevel.handsome.model.tools.request.UserReplyRequestModel;
import com.elbevel.handsome.widget.ExpandGridView;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.PasteEditText;
import com.elbevel.handsome.widget.ResizeLayout;
import com.elbevel.handsome.widget.TagTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends HsBaseActivity implements View.OnClickListener, EMEventListener {
	/**
	 * Set in onCreate and cleared in onDestroy, so it refers to the chat screen currently alive,
	 * or is null.
	 */
	public static ChatActivity instance = null;
	/**
	 * Read only when a RESULT_OK result arrives for request code 18; sendImage runs only if it is
	 * non-null and the file exists.
	 */
	private File cameraFile;
	/**
	 * resendMessage reads it as the position of the message to resend; it is static, so every
	 * instance shares one value.
	 */
	static int lastPosition;
    public String chatTitle;

    LinearLayout toolbarLayout;
    LinearLayout expressionTabs;
    ImageView emojiButton;
    ImageView keyboardButton;
    View extraPanel;

	private InputMethodManager inputMethodManager;
	private List<String> expressions;
    private View keyboardHint;
    private ViewPager expressionPager;
	private ListView listView;
	View recordingView;
	PasteEditText inputEdit;
	ImageView modeIcon;
	TextView headerText;
	private ImageButton profileButton;
	View sendView;
	View voiceLayout;
	RelativeLayout inputLayout;
	private View voiceTouchArea;
	ProgressBar progressBar;

	Drawable[] expressionDrawables;

    private Button sendButton;
    private LinearLayout lackInfoLayout;
    private TextView needText;
    private Button askButton;
    private TextView bodyTypeText;
    private Button bodyTypeButton;

    RelativeLayout headerLayout;
    private HeadWebImageView avatarView;
    private TextView nicknameText;
    private ImageView goddessIcon;
    private TextView titleInfoText;
    private TagTextView tagText1;
    private TagTextView tagText2;

    ImageButton profileHintButton;
    private LinearLayout boyPanel;
    private LinearLayout goddessPanel;

	private ClipboardManager clipboard;

	/**
	 * Created in initViews with voiceHandler; onPause discards any recording still in progress.
	 */
	VoiceRecorder voiceRecorder;

	ChatAdapter messageAdapter;

	/**
	 * Loaded by loadConversation for toUserId; every send method appends to it, so it must exist
	 * before any message is sent.
	 */
	EMConversation conversation;

	/**
	 * Created in initIntentData; onPause releases it when it is held.
	 */
	PowerManager.WakeLock wakeLock;

	/**
	 * Chat id from the intent's userId extra: it names the conversation, is the receipt of every
	 * outgoing message and is compared with the sender of incoming ones in onEvent.
	 */
	String toUserId;

	/**
	 * Number of messages loadConversation asks the database for when fewer than this many are in
	 * memory.
	 */
	private final int pageSize = 20;

	boolean isLoading;

	boolean autoScroll = true;

	private int fromType = 0;

    boolean hasNewMessage = false;

    /**
     * True until requestUserReply sends its request; the first text, image or voice send clears
     * it, so that request goes out at most once per activity instance.
     */
    private boolean replyPending = true;

    private SharedPreferences preferences;

    /**
     * Seeded from intent extras in initIntentData and overwritten from the server in onMessage; it
     * is attached as the target attribute and its uid is read by the dialogs and requests below.
     */
    public JSONObject targetInfo = new JSONObject();
    private String targetStatus = "";
    private UserInfo targetUser = null;

    private Handler voiceHandler = new ChatImageHandler(this);
    /**
     * Built lazily by buildSenderInfo and reused for every later message.
     */
    private JSONObject senderInfo;
    /**
     * Extra attributes for the next sendTextMessage: selectedGoods goes with action or finish 4,
     * sharedJid and sharedPhoto with action 6, and orderId and orderMsg with action 7.
     */
    private String selectedGoods = "";
    private String sharedJid = "";
    private String sharedPhoto = "";
    private String orderId = "";
    private String orderMsg = "";
    /**
     * Tracks whether the needs panel was last slid in or out.
     */
    boolean lackInfoShown = false;

    /**
     * Moves the needs panel from 50 density-scaled pixels above its place down to its place over
     * 600 ms and records it as shown; with density 2 the start offset is -100 px.
     */
    final void slideInLackInfo() {
        ValueAnimator animator = ObjectAnimator.ofFloat(lackInfoLayout, "translationY", new float[]{-50 * AppConfig.density, 0}).setDuration(600);
        animator.setRepeatMode(2);
        animator.start();
        lackInfoShown = true;
    }

    /**
     * Reverse of slideInLackInfo: moves the panel up by the same 50 density-scaled pixels and
     * clears lackInfoShown.
     */
    final void slideOutLackInfo() {
        ValueAnimator animator = ObjectAnimator.ofFloat(lackInfoLayout, "translationY", new float[]{0, -50 * AppConfig.density}).setDuration(600);
        animator.setRepeatMode(2);
        animator.start();
        lackInfoShown = false;
    }

	/**
	 * Builds the intent this activity reads: userId names the conversation, the target_* extras
	 * seed targetInfo and the title, and from selects the opening messages in initIntentData,
	 * where 0 closes the screen at once.
	 */
	static public void startChat(Context context, String userId, String uid, String nickname, String avatar, int from) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("from", from);
		intent.putExtra("userId", userId);
		intent.putExtra("target_uid", uid);
		intent.putExtra("target_nickname", nickname);
		intent.putExtra("target_avatar", avatar);
		context.startActivity(intent);
	}

	/**
	 * Same as startChat plus a comma-separated gids extra, which initIntentData reads only when
	 * from is 6.
	 */
	static public void startChatWithGids(Context context, String userId, String uid, String nickname, String avatar, String gids, int from) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("from", from);
		intent.putExtra("userId", userId);
        intent.putExtra("gids", gids);
		intent.putExtra("target_uid", uid);
		intent.putExtra("target_nickname", nickname);
		intent.putExtra("target_avatar", avatar);
		context.startActivity(intent);
	}

	/**
	 * Resolves a picked image to a file path. When the resolver returns a cursor, the DATA column
	 * of its first row is used; otherwise the Uri's path is treated as a file path. A null path,
	 * the text "null" or a missing file shows a centered toast and sends nothing.
	 */
	private void sendImageFromUri(Uri selectedImage) {
		Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String imagePath = cursor.getString(idx);
			cursor.close();

			if (imagePath != null && !imagePath.equals("null"))
				sendImage(imagePath);
			else {
				Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}

			sendImage(file.getAbsolutePath());
		}

	}

	/**
	 * Fills the goddess header from the user record and then starts playHeaderAnimation. Tags fill
	 * tagText1 and tagText2 in order; with one tag the second view is hidden, with none both are.
	 */
	private void showTargetInfo(UserInfo user) {
        avatarView.setImageUrlParts(user.getAvatar(), "-w150");
        String title = String.format(getString(R.string.recommendation_2), user.getBuyerNum());
        SpannableStringBuilder spannable = new SpannableStringBuilder(title);
        // Colors from index 1 up to seven characters before the end, so the formatted title needs
        // at least eight characters for setSpan to accept the range.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff72a7")), 1, title.length() - 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        titleInfoText.setText(spannable);
        String nickname = "我的女神:" + user.getNickname();
        spannable = new SpannableStringBuilder(nickname);
        // Index 5 is just past the five-character prefix, so only the nickname itself is colored.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff72a7")), 5, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		nicknameText.setText(spannable);
		if (user.getTags().length > 0) {
            tagText1.setText(user.getTags()[0]);
            if (user.getTags().length > 1) {
                tagText2.setText(user.getTags()[1]);
            } else {
                tagText2.setVisibility(View.GONE);
            }
        } else {
            tagText1.setVisibility(View.GONE);
            tagText2.setVisibility(View.GONE);
        }
		// Only hides the icon; for a VIP user it keeps the visibility set in the layout.
		if (!user.isVip()) goddessIcon.setVisibility(View.GONE);

        playHeaderAnimation();
	}

	/**
	 * After a 2 s delay the header drops in from 80 density-scaled pixels above, over 2 s with a
	 * bounce. The shrink set, which scales the header to zero while moving it half a screen right
	 * and 80 density-scaled pixels up over 600 ms, with its own 2 s delay, is not started here but
	 * handed to ChatAnimationListener on the drop-in animator.
	 */
	private void playHeaderAnimation() {
		ValueAnimator animator = ObjectAnimator.ofFloat(headerLayout, "translationY", new float[]{-80* AppConfig.density, 0}).setDuration(2000);
        animator.setRepeatMode(2);
        animator.setStartDelay(2000);
        animator.setInterpolator(new BounceInterpolator());

		AnimatorSet task = new AnimatorSet();
		task.playTogether(ObjectAnimator.ofFloat(headerLayout, "scaleX", new float[]{1, 0}).setDuration(600)
				, ObjectAnimator.ofFloat(headerLayout, "scaleY", new float[]{1, 0}).setDuration(600)
				, ObjectAnimator.ofFloat(headerLayout, "translationX", new float[]{0, AppConfig.screenWidth / 2}).setDuration(600)
				, ObjectAnimator.ofFloat(headerLayout, "translationY", new float[]{0, -80 * AppConfig.density}).setDuration(600)
		);
		task.setInterpolator(new AccelerateInterpolator());
		task.setStartDelay(2000);
		animator.addListener(new ChatAnimationListener(this, task));
		animator.start();
	}

	/**
	 * Builds a text message whose action and finish attributes tell handleMessageAction which tool
	 * to open. Both strings must be non-null because equals is called on them; callers pass "" for
	 * none. requestUserReply runs before the length check, so even an empty message fires the
	 * one-time reply request while nothing is sent.
	 */
	private void sendTextMessage(String message, String action, String finish) {
        requestUserReply();
		if (message.length() > 0) {
			EMMessage message1 = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody body = new TextMessageBody(message);
			message1.addBody(body);
			if (!TextUtils.isEmpty(action) && action.length() > 0) {
				message1.setAttribute("action", action);
			}
			if (!TextUtils.isEmpty(finish) && finish.length() > 0) {
				message1.setAttribute("finish", finish);
			}
			// Action or finish 4 carries the selected goods ids and then clears the whole
			// chooseDir preferences file, whose keys onActivityResult reads as the chosen goods.
			if (action.equals("4") || finish.equals("4")) {
				message1.setAttribute("goods", selectedGoods);
				preferences.edit().clear().commit();
			}
			// The shared outfit values go out once and are then reset to empty.
			if (action.equals("6")) {
				message1.setAttribute("jid", sharedJid);
				message1.setAttribute("photo", sharedPhoto);
				sharedJid = "";
				sharedPhoto = "";
			}
			// Order id and message are not cleared here; the request 32 branch of onActivityResult
			// sets them before each red-package send.
			if (action.equals("7")) {
				message1.setAttribute("order_id", orderId);
				message1.setAttribute("msg", orderMsg);
			}
			message1.setAttribute("sender", buildSenderInfo());
			message1.setAttribute("target", targetInfo);
			message1.setReceipt(toUserId);
			conversation.addMessage(message1);
			messageAdapter.refreshSelectLast();

			inputEdit.setText("");

			// Marks this activity's result as RESULT_OK for the screen that started it.
			setResult(RESULT_OK);
		}
	}

	/**
	 * Inflates one emoji grid page; because delete_expression is appended last, page 1 has 21
	 * cells and page 2 has 16 when 35 names exist. Clicks go to SmileItemClickListener with the
	 * page's adapter.
	 */
	private View createExpressionView(int type) {
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> data = new ArrayList<String>();
		if (type == 1) {
            // expressions holds 35 names (see initViews). Page 1 gets ee_1 to ee_20 and page 2
            // gets ee_21 to ee_35, which is 15 items. subList(0, 20) needs at least 20 names. Any
            // type other than 1 or 2 yields a page holding only the delete cell.
            data.addAll(expressions.subList(0, 20));
		} else if (type == 2) {
			data.addAll(expressions.subList(20, expressions.size()));
		}
        data.add("delete_expression");
		ExpressionAdapter gridAdapter = new ExpressionAdapter(this, 1, data);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new SmileItemClickListener(this, gridAdapter));
		return view;
	}

	/**
	 * 发送文件
	 */
	private void sendFileFromUri(Uri uri) {
		String filePath = null;
		// Only content and file Uris are handled; any other scheme leaves filePath null and the
		// method returns with no message.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] filePathColumn = { "_data" };
			Cursor cursor = null;

			try {
				cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
				// getColumnIndexOrThrow throws when the provider has no _data column; the catch
				// logs it and leaves filePath null, and finally closes the cursor either way.
				int column_index = cursor.getColumnIndexOrThrow("_data");
				if (cursor.moveToFirst()) {
					filePath = cursor.getString(column_index);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			filePath = uri.getPath();
		}
		if (filePath == null) {
			return;
		}
		File file = new File(filePath);
		if (file == null || !file.exists()) {
			return;
		}
		// The limit is 10 × 1024 × 1024 = 10,485,760 bytes; larger files show a toast instead.
		// Unlike the other send methods, file messages get no sender or target attribute and do
		// not call requestUserReply.
		if (file.length() > 10 * 1024 * 1024) {
			Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
			return;
		}

		// 创建一个文件消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
		message.setReceipt(toUserId);

		// add message body
		NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));
		message.addBody(body);
		conversation.addMessage(message);
		listView.setAdapter(messageAdapter);
		messageAdapter.refreshSelectLast();
		setResult(RESULT_OK);

	}

    /**
     * Sends a recorded voice file with a duration parsed from text, e.g. "12" gives 12. A missing
     * file sends nothing and skips the reply request; a length that is not an integer is caught
     * after the message is created but before it is added, so nothing is sent.
     */
    final void sendVoiceMessage(String filePath, String userNickname, String length) {
		if (new File(filePath).exists()) {
            requestUserReply();
			int len;
			try {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                message.setAttribute("sender", buildSenderInfo());
                message.setAttribute("target", targetInfo);
				message.setReceipt(toUserId);
				len = Integer.parseInt(length);
				VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
				message.addBody(body);
				conversation.addMessage(message);
				messageAdapter.refreshSelectLast();

				setResult(RESULT_OK);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Plain text send with only sender and target attributes; handleMessageAction finds neither
     * action nor finish on it, so tapping it opens nothing.
     */
    private void sendText(String content) {
        requestUserReply();
        if (content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody body = new TextMessageBody(content);
            message.addBody(body);
            message.setAttribute("sender", buildSenderInfo());
            message.setAttribute("target", targetInfo);
            message.setReceipt(toUserId);
            conversation.addMessage(message);
            messageAdapter.refreshSelectLast();

            inputEdit.setText("");

            setResult(RESULT_OK);
        }
    }

	/**
	 * Sends the file at path as an image message without checking it; sendImageFromUri and the
	 * camera branch of onActivityResult check existence before calling.
	 */
	private void sendImage(String path) {
        requestUserReply();
		String to = toUserId;
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.setReceipt(to);
		ImageMessageBody body = new ImageMessageBody(new File(path));
		message.addBody(body);
        message.setAttribute("sender", buildSenderInfo());
        message.setAttribute("target", targetInfo);

		conversation.addMessage(message);
		listView.setAdapter(messageAdapter);
		messageAdapter.refreshSelectLast();
		setResult(RESULT_OK);
	}

    /**
     * Binds the header views that showTargetInfo and playHeaderAnimation write to.
     */
    private void bindHeaderViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        avatarView = (HeadWebImageView) findViewById(R.id.avatar);
        nicknameText = (TextView) findViewById(R.id.nickname);
        goddessIcon = (ImageView) findViewById(R.id.goddess_icon);
        titleInfoText = (TextView) findViewById(R.id.title_info);
        tagText1 = (TagTextView) findViewById(R.id.tag_text1);
        tagText2 = (TagTextView) findViewById(R.id.tag_text2);
    }

	/**
	 * Wires the input buttons and system services, seeds targetInfo and the title from the intent,
	 * loads the conversation and message list, picks the profile icon by sex and then sends
	 * opening messages chosen by the from extra. It needs every view bound by initViews.
	 */
	private void initIntentData() {
        emojiButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        askButton.setOnClickListener(this);
        bodyTypeButton.setOnClickListener(this);

		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		toUserId = getIntent().getStringExtra("userId");

        try {
            targetInfo.put("uid", getIntent().getStringExtra("target_uid"));
            targetInfo.put("nickname", getIntent().getStringExtra("target_nickname"));
            targetInfo.put("avatar", getIntent().getStringExtra("target_avatar"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(getIntent().getStringExtra("target_nickname"));

		// This must follow the toUserId assignment, which names the conversation. initMessageList
		// needs the loaded conversation and the listView bound in initViews.
		loadConversation();
        initMessageList();

		if (AppConfig.currentUser.getSex().equals("0")) {
            profileButton.setImageResource(R.drawable.res_7f0200e8);
        } else {
            profileButton.setImageResource(R.drawable.res_7f02015c);
        }

		// from 0, also the default when the extra is absent, closes the screen right after setup;
		// 1 sends the called text plus either the address wish or a voice message; 4 sends the
		// rank text; 6 asks about the goods in gids.
		fromType = getIntent().getIntExtra("from", 0);
		if (fromType == 0) {
			finish();
		}
		else if (fromType == 1) {
			if (!TextUtils.isEmpty(AppConfig.currentAddress)) {
				sendText(getString(R.string.called_text));
				sendText(getString(R.string.call_wish_text) + AppConfig.currentAddress);
			} else {
				sendText(getString(R.string.called_text));
				sendVoiceMessage(AppConfig.userNickname, AppConfig.userAvatar, "" + AppConfig.unreadCount);
			}
		}
		else if (fromType == 4) {
			sendText(getString(R.string.uprank_text));
		}
        else if (fromType == 6) {
            selectedGoods = getIntent().getStringExtra("gids");
            // The count is the number of comma-separated ids, e.g. "3,8,21" gives 3; finish 4
            // makes sendTextMessage attach those ids and clear the chooseDir preferences.
            sendTextMessage(String.format(getString(R.string.ask_goods), "" + selectedGoods.split(",").length), "", "4");
        }
	}

	/**
	 * Both refresh methods do nothing before initMessageList creates the adapter; they post to the
	 * UI thread and differ only in the runnable, RefreshRunnable for messages from the target and
	 * PostRunnable for receipts and offline messages.
	 */
	private void refreshMessages() {
		if (messageAdapter != null)
			runOnUiThread(new RefreshRunnable(this));
	}
	
	private void refreshMessageList() {
		if (messageAdapter != null)
			runOnUiThread(new PostRunnable(this));
	}

    /**
     * Built on first use from AppConfig.currentUser and reused for every later message, so profile
     * changes made while the screen is open are not picked up. A JSONException leaves whatever
     * fields were put before it.
     */
    private JSONObject buildSenderInfo() {
        if (senderInfo == null) {
            senderInfo = new JSONObject();
            try {
                senderInfo.put("uid", AppConfig.currentUser.getUid());
                senderInfo.put("nickname", AppConfig.currentUser.getNickname());
                senderInfo.put("avatar", AppConfig.currentUser.getAvatar());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return senderInfo;
    }

	/**
	 * Takes the message at the static lastPosition, sets its status back to CREATE and refreshes
	 * the list at that position; onActivityResult calls it for request codes 5, 6, 7, 8, 10 and
	 * 14.
	 */
	private void resendMessage() {
		EMMessage message = conversation.getMessage(lastPosition);
		message.status = EMMessage.Status.CREATE;
        messageAdapter.refreshSeekTo(lastPosition);
	}

    /**
     * Sends one UserReplyRequestModel for the target uid per activity instance and then clears the
     * flag so later sends skip it.
     */
    private void requestUserReply() {
        if (replyPending) {
            RequestExecutor.execute(new UserReplyRequestModel(targetInfo.optString("uid")), 1, handler);
            replyPending = false;
        }
    }

	/**
	 * Skips when the soft input mode is already hidden or nothing has focus, because the window
	 * token comes from the focused view.
	 */
	final void hideKeyboard() {
		if ((ChatActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
				&& (ChatActivity.this.getCurrentFocus() != null))
			inputMethodManager.hideSoftInputFromWindow(
					ChatActivity.this.getCurrentFocus().getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Returns ee_1 through ee_count in order; 35 gives 35 names, and 0 or less gives an empty
	 * list.
	 */
	public List<String> buildExpressionNames(int count) {
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= count; i++) {
			names.add("ee_" + i);
		}
		return names;
	}

	@Override
	protected void onMessage(int code, final Request httpReq) {
		// Results are dispatched by parser type: UserInfoRequest updates targetInfo, the title and
		// the once-per-pair header; BoyLackInfoRequestModel fills the needs panel and slides it
		// in; PkgInfoRequestModel opens the red-package dialog or result screen. For the last two,
		// codes 3 and 4 only hide the loading view, and other codes are ignored.
		super.onMessage(code, httpReq);
		RequestModel reqData = httpReq.getParser();
        if (reqData instanceof UserInfoRequest) {
            switch (code) {
                case 2:
                    targetUser = ((UserInfoRequest) reqData).getUserInfo();
                    try {
                        targetInfo.put("uid", targetUser.getUid());
                        targetInfo.put("nickname", targetUser.getNickname());
                        targetInfo.put("avatar", targetUser.getAvatar());
                        targetStatus = targetUser.getWeather();
                        TextView titleText = (TextView) findViewById(R.id.title);
                        titleText.setText(targetUser.getNickname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.currentUser.getSex().equals("1")) {
                        // The prefsName file is read here, for sex "1" only, leaving the chooseDir
                        // preferences assigned in initViews in place.
                        SharedPreferences prefs = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);
                        // The key joins the current and target uids with a comma, e.g. "12,34", so
                        // the header is shown once per user and target pair.
                        if (!prefs.getBoolean(AppConfig.currentUser.getUid() + "," + targetUser.getUid(), false)) {
                            // showTargetInfo is reached only when sex is "1". That case falls
                            // inside the non-"0" branch of initViews, the only place
                            // bindHeaderViews fills the header fields.
                            showTargetInfo(targetUser);
                            prefs.edit().putBoolean(AppConfig.currentUser.getUid() + "," + targetUser.getUid(), true).commit();
                        }
                    }
                    break;
            }
        } else if (reqData instanceof BoyLackInfoRequestModel) {
            switch (code) {
                case 2:
                    hideLoading();
                    LackInfoModelItem item = ((BoyLackInfoRequestModel) reqData).getmItem();
                    // An empty need shows the not-filled text and keeps the ask button; a filled
                    // need hides it when sex is "0".
                    if (TextUtils.isEmpty(item.getName())) {
                        needText.setText("需求: 未填写");
                    } else {
                        needText.setText("需求: " + item.getName());
                        if (AppConfig.currentUser.getSex().equals("0")) {
                            askButton.setVisibility(View.GONE);
                        }
                    }
                    if (TextUtils.isEmpty(item.getHeight())) {
                        bodyTypeText.setText("体型: 未填写");
                    } else {
                        // Height 170 and weight 60 give "体型: 170cm 60kg"; the size span covers
                        // indices 0 to 4, the label, colon and space, at 15 density-scaled pixels.
                        String body = "体型: " + item.getHeight() + "cm " + item.getWeight() + "kg";
                        Spannable spannable = new SpannableString(body);
                        spannable.setSpan(new AbsoluteSizeSpan((int) (15 * AppConfig.density)), 0, 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bodyTypeText.setText(spannable);
                        if (AppConfig.currentUser.getSex().equals("0")) {
                            bodyTypeButton.setVisibility(View.GONE);
                        }
                    }
                    // slideInLackInfo runs on every result without checking lackInfoShown, so each
                    // new result replays the drop.
                    slideInLackInfo();
                    lackInfoLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } else if (reqData instanceof PkgInfoRequestModel) {
            switch (code) {
                case 2:
                    hideLoading();
                    PkgInfoModelItem pkgInfo = ((PkgInfoRequestModel) reqData).getItem();
                    if (pkgInfo != null) {
                        // Sex "0" with status "1" opens RedPackageDialog; any other combination
                        // opens the result screen. A null item only hides the loading view.
                        if (AppConfig.currentUser.getSex().equals("0") && pkgInfo.getStatus().equals("1")) {
                            RedPackageDialog.show(this, pkgInfo);
                        } else {
                            RedPackageResultActivity.start5(this, pkgInfo);
                        }
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }
	}
	
	/**
	 * Opens the tool named by a tapped message's action attribute: 1 SizeDialog, 2 WishDialog, 3
	 * PhotoDialog, 5 StyleDialog, 4 goods, 6 outfit selection, and 7 a package lookup whose reply
	 * lands in onMessage. For sex "1" most tools get the current user's uid first and the target's
	 * second, otherwise the target uid alone. Action and finish are read in separate try blocks,
	 * so a message with no action can still act on finish 4.
	 */
	public void handleMessageAction(EMMessage message) {
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);

		try {
			String action = message.getStringAttribute("action");
			if (action.equals("1")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    SizeDialog.start(this, AppConfig.currentUser.getUid(), targetInfo.optString("uid"));
                } else {
                    SizeDialog.start(this, targetInfo.optString("uid"), "");
                }
            }
            else if (action.equals("3")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    PhotoDialog.start(this, AppConfig.currentUser.getUid());
                } else {
                    PhotoDialog.start(this, targetInfo.optString("uid"));
                }
            }
			else if (action.equals("2")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    WishDialog.start(this, AppConfig.currentUser.getUid(), targetInfo.optString("uid"));
                } else {
                    WishDialog.start(this, targetInfo.optString("uid"), "");
                }
            }
            else if (action.equals("5")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    StyleDialog.start(this, AppConfig.currentUser.getUid(), targetInfo.optString("uid"));
                } else {
                    StyleDialog.start(this, targetInfo.optString("uid"), "");
                }
            }
			else if (action.equals("4")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    // Request code 29 brings the choice back to the onActivityResult branch that
                    // sends finish 4 with the returned goods.
                    MaleChooseGoodActivity.start(this, targetInfo.optString("uid"), AppConfig.currentUser.getUid(), message.getStringAttribute("goods"), 29);
                } else {
                    PushGoodsActivity.start(this, AppConfig.userToken, targetInfo.optString("uid"), message.getStringAttribute("goods"));
                }
            }
            else if (action.equals("6")) {
                if (AppConfig.currentUser.getSex().equals("0")) {
                    SelectionActivity.launch(this, message.getStringAttribute("jid"), AppConfig.currentUser.getUid());
                } else {
                    SelectionActivity.launch(this, message.getStringAttribute("jid"), targetInfo.optString("uid"));
                }
            }
            else if (action.equals("7")) {
                RequestExecutor.execute(new PkgInfoRequestModel(message.getStringAttribute("order_id")), 1, handler);
            }
		} catch (EaseMobException e) {
		}

		try {
			String finish = message.getStringAttribute("finish");
			if (finish.equals("4")) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    MaleChooseGoodActivity.start(this, targetInfo.optString("uid"), AppConfig.userToken, message.getStringAttribute("goods"), 29);
                } else {
                    PushGoodsActivity.start(this, AppConfig.userToken, targetInfo.optString("uid"), message.getStringAttribute("goods"));
                }
            }
		} catch (EaseMobException e) {
		}
	}

    /**
     * Scrolls to the last message and, if the extra panel is open, closes it and shows the emoji
     * button again.
     */
    public void editClick(View view) {
        listView.setSelection(listView.getCount() - 1);
        if (extraPanel.getVisibility() == View.VISIBLE) {
            extraPanel.setVisibility(View.GONE);
            emojiButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.GONE);
        }
    }

	/**
	 * Binds the views, builds the two emoji pages and the input listeners, then starts two
	 * requests: needs info and the target's UserInfo. Sex "0" shows boyPanel and requests the
	 * target's needs; any other value shows goddessPanel, binds the header and requests the
	 * current user's own needs.
	 */
	protected void initViews() {
		// The cast requires the loading_container view to be a ResizeLayout; ChatResizeListener
		// receives its size changes.
		loadingContainer = findViewById(R.id.loading_container);
		((ResizeLayout) loadingContainer).setListener(new ChatResizeListener(this));

        profileButton = (ImageButton) findViewById(R.id.user_profile);
        profileButton.setOnClickListener(this);
        profileHintButton = (ImageButton) findViewById(R.id.profile_hint);
		recordingView = findViewById(R.id.sending_status_voice_hint);
		modeIcon = (ImageView) findViewById(R.id.recorder_mode_icon);
		headerText = (TextView) findViewById(R.id.textview_time);
		listView = (ListView) findViewById(R.id.list);

		inputEdit = (PasteEditText) findViewById(R.id.et_sendmessage);
		voiceLayout = findViewById(R.id.voice);

		inputLayout = (RelativeLayout) findViewById(R.id.bottom);
		// sendButton and voiceLayout are both bound to R.id.voice; the emoji click passes
		// sendButton to setModeKeyboard, which hides it.
		sendButton = (Button) findViewById(R.id.voice);
		keyboardHint = findViewById(R.id.keyboard_hint);

		sendView = findViewById(R.id.btn_send);
		voiceTouchArea = findViewById(R.id.voice_touch_area);

		progressBar = (ProgressBar) findViewById(R.id.loading_progress);

		inputLayout.setBackgroundResource(R.drawable.res_7f0201a2);

		expressionPager = (ViewPager) findViewById(R.id.expression_pager);
		expressionTabs = (LinearLayout) findViewById(R.id.expression_tabbar);
		toolbarLayout = (LinearLayout) findViewById(R.id.toolbar);
		emojiButton = (ImageView) findViewById(R.id.emoji);
		keyboardButton = (ImageView) findViewById(R.id.keyboard);
        emojiButton.setVisibility(View.VISIBLE);
        keyboardButton.setVisibility(View.GONE);
		extraPanel = findViewById(R.id.extra_panel);
        lackInfoLayout = (LinearLayout) findViewById(R.id.lack_info_layout);
        needText = (TextView) findViewById(R.id.need_text);
        askButton = (Button) findViewById(R.id.button_ask);
        bodyTypeText = (TextView) findViewById(R.id.body_type_text);
        bodyTypeButton = (Button) findViewById(R.id.button_body_type);
        boyPanel = (LinearLayout) findViewById(R.id.boy_panel);
        goddessPanel = (LinearLayout) findViewById(R.id.goddess_panel);

		expressionDrawables = new Drawable[] { getResources().getDrawable(R.drawable.res_7f02021d), getResources().getDrawable(R.drawable.res_7f02021e),
				getResources().getDrawable(R.drawable.res_7f02021f), getResources().getDrawable(R.drawable.res_7f020220),
				getResources().getDrawable(R.drawable.res_7f020221), getResources().getDrawable(R.drawable.res_7f020222),
				getResources().getDrawable(R.drawable.res_7f020223), getResources().getDrawable(R.drawable.res_7f020224),
				getResources().getDrawable(R.drawable.res_7f020225), getResources().getDrawable(R.drawable.res_7f020226),
				getResources().getDrawable(R.drawable.res_7f020227), getResources().getDrawable(R.drawable.res_7f020228),
				getResources().getDrawable(R.drawable.res_7f020229), getResources().getDrawable(R.drawable.res_7f02022a) };

        expressions = buildExpressionNames(35);
		List<View> expressionViews = new ArrayList<View>();
		View gv1 = createExpressionView(1);
		View gv2 = createExpressionView(2);
		expressionViews.add(gv1);
		expressionViews.add(gv2);
		expressionPager.setAdapter(new ExpressionPagerAdapter(expressionViews));
		inputLayout.requestFocus();

		voiceRecorder = new VoiceRecorder(voiceHandler);
		voiceTouchArea.setOnTouchListener(new VoiceRecordTouchListener(this));

		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
		inputEdit.setOnClickListener(new ShowPanelClickListener(this));
		inputEdit.addTextChangedListener(new ChatInputWatcher(this));

        // The chooseDir file stores selected goods as keys; result 7 of request 4 joins them into
        // selectedGoods and sendTextMessage clears the file.
        preferences = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
        if (AppConfig.currentUser.getSex().equals("0")) {
            boyPanel.setVisibility(View.VISIBLE);
            askButton.setText("询问");
            bodyTypeButton.setText("询问");
            RequestExecutor.execute(new BoyLackInfoRequestModel(getIntent().getStringExtra("target_uid")), 1, handler);
        } else {
            goddessPanel.setVisibility(View.VISIBLE);
            bindHeaderViews();
            askButton.setText("修改");
            bodyTypeButton.setText("修改");
            RequestExecutor.execute(new BoyLackInfoRequestModel(AppConfig.currentUser.getUid()), 1, handler);
        }
        RequestExecutor.execute(new UserInfoRequest(getIntent().getStringExtra("target_uid")), 1, handler);
	}

	/**
	 * Gets the conversation for toUserId, marks it read and tops up memory from the database when
	 * fewer than pageSize messages are loaded and more exist. With 5 in memory out of 100 stored,
	 * it loads 20 older than the oldest loaded id; with none in memory, msgId stays null.
	 */
	protected void loadConversation() {
		try {
			conversation = EMChatManager.getInstance().getConversationByType(toUserId, EMConversation.EMConversationType.Chat);
		} catch (Exception e) {
		}
		// 把此会话的未读数置为0
		conversation.markAllMessagesAsRead();
		// 初始化db时，每个用户每次只加载 pageSize 个聊天记录

		List<EMMessage> msgList = conversation.getAllMessages();
		int msgCount = msgList != null ? msgList.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
			String msgId = null;
			if (msgList != null && msgList.size() > 0) {
				msgId = msgList.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, pageSize);
		}
	}

	/**
	 * Three states: a closed panel opens on the toolbar after hiding the keyboard; a panel showing
	 * emoji switches back to the toolbar; a panel showing the toolbar closes.
	 */
	public void more(View view) {
		if (extraPanel.getVisibility() == View.GONE) {
			hideKeyboard();
			extraPanel.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            expressionTabs.setVisibility(View.GONE);
		} else {
			if (expressionTabs.getVisibility() == View.VISIBLE) {
				expressionTabs.setVisibility(View.GONE);
				toolbarLayout.setVisibility(View.VISIBLE);
				emojiButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.GONE);
			} else {
				extraPanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Attaches the adapter for toUserId, then the scroll listener, refreshes, and attaches the
	 * touch listener; toUserId and listView must already be set.
	 */
	protected void initMessageList() {
		messageAdapter = new ChatAdapter(this, toUserId, 1);
		listView.setAdapter(messageAdapter);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));

		messageAdapter.refreshSelectLast();

		listView.setOnTouchListener(new ChatTouchListener(this));
	}

	public void pickImage() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 19);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 3 and 4 are handled for any result code, which picks the action; every
		// other request code is handled only on RESULT_OK. In that chain order matters: any
		// unmatched code refreshes when the conversation has messages, so the 21 branch runs only
		// for an empty conversation.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 3) {// 长按消息弹框
			switch (resultCode) {
			case 1:// 复制文字
				EMMessage messageCopy = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
				clipboard.setText(((TextMessageBody) messageCopy.getBody()).getMessage());
				break;
			case 2:// 删除消息
				EMMessage messageDelete = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
				conversation.removeMessage(messageDelete.getMsgId());
				// Seeks to the entry before the removed one; position 7 refreshes at 6.
				messageAdapter.refreshSeekTo(data.getIntExtra("position", messageAdapter.getCount()) - 1);
				break;
			default:
				break;
			}
		}
        else if (requestCode == 4) {
            // Result codes from the tool chooser map to actions: 4 to 1, 5 to 2, 6 to 3, 8 to 5, 9
            // to the shared outfit action 6, and 7 and 10 send goods with action 4.
            switch (resultCode) {
                case 4:
                    sendTextMessage(getString(R.string.msg_action_txt), "1", "");
                    break;
                case 5:
                    sendTextMessage(getString(R.string.msg_action_txt), "2", "");
                    break;
                case 6:
                    sendTextMessage(getString(R.string.msg_action_txt), "3", "");
                    break;
                case 7:
                    selectedGoods = "";
                    // Keys of the chooseDir file are goods ids; keys a, b and c build "a,b,c" in
                    // the map's iteration order and the text reports 3. An empty file sends
                    // nothing.
                    Map<String,?> keys = preferences.getAll();
                    if(!keys.isEmpty()){
                        for(String key : keys.keySet()) {
                            if (TextUtils.isEmpty(selectedGoods)) {
                                selectedGoods = key;
                            } else {
                                selectedGoods = selectedGoods + "," + key;
                            }
                        }
                        sendTextMessage(String.format(getString(R.string.msg_good_txt), "" + keys.size()), "4", "");
                        // Cleared after the send; sendTextMessage has already cleared the
                        // preferences file because action is 4.
                        selectedGoods = "";
                    }
                    break;
                case 8:
                    sendTextMessage(getString(R.string.msg_action_txt), "5", "");
                    break;
                case 9:
                    sharedJid = data.getStringExtra("jid");
                    sharedPhoto = data.getStringExtra("photo");
                    // Both extras must be non-empty for the recommendation to be sent.
                    if (!TextUtils.isEmpty(sharedJid) && !TextUtils.isEmpty(sharedPhoto)) {
                        sendTextMessage("推荐给你一套搭配", "6", "");
                    }
                    break;
                case 10:
                    selectedGoods = data.getStringExtra("gids");
                    sendTextMessage(String.format(getString(R.string.msg_good_txt), "9"), "4", "");
                    selectedGoods = "";
                    break;
                default:
                    break;
            }
        }
		else if (resultCode == RESULT_OK) {
			// Clears the stored conversation for toUserId and redraws the list.
			if (requestCode == 2) { // 清空会话
				EMChatManager.getInstance().clearConversation(toUserId);
				messageAdapter.refresh();
			} else if (requestCode == 18) { // 发送照片
				if (cameraFile != null && cameraFile.exists())
					sendImage(cameraFile.getAbsolutePath());
			} else if (requestCode == 19) {
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						sendImageFromUri(selectedImage);
					}
				}

			} else if (requestCode == 24) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						sendFileFromUri(uri);
					}
				}

            }
            else if ( // 重发消息
                (requestCode == 5)
                || (requestCode == 6)
                || (requestCode == 7)
                || (requestCode == 8)
                || (requestCode == 14)
                || (requestCode == 10)
            ) {
				resendMessage();
			}
            else if (requestCode == 11) { /*EDITTEXT黏贴文字*/
				if (!TextUtils.isEmpty(clipboard.getText())) {
					String pasteText = clipboard.getText().toString();
					// Clipboard text starting with EASEMOBIMG is treated as an image path: the
					// marker is removed and the rest is sent as an image.
					if (pasteText.startsWith("EASEMOBIMG")) {
						sendImage(pasteText.replace("EASEMOBIMG", ""));
					}
				}
			}
            else if (requestCode == 25) {
				messageAdapter.getMessageAt(data.getIntExtra("position", -1));
			}
            else if (requestCode == 26) {
                if (data != null) {
                    String age = data.getStringExtra("age");
                    String h = data.getStringExtra("height");
                    String w = data.getStringExtra("weight");
                    String body = "体型: " + h + "cm " + w + "kg";
                    Spannable spannable = new SpannableString(body);
                    spannable.setSpan(new AbsoluteSizeSpan((int) (15 * AppConfig.density)), 0, 4,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bodyTypeText.setText(spannable);
                    sendTextMessage(String.format(getString(R.string.complete_size), age, h, w), "", "1");
                }
            }
            else if (requestCode == 27) {
                if (data != null) {
                    // A count of 0, also the default when the extra is absent, sends nothing.
                    int num = data.getIntExtra("num", 0);
                    if (num != 0) {
                        sendTextMessage(String.format(getString(R.string.complete_photo), num), "", "3");
                    }
                }
            }
            else if (requestCode == 28) {
                if (data != null) {
                    String wish = data.getStringExtra("wish");
                    needText.setText("需求: " + wish);
                    sendTextMessage(String.format(getString(R.string.complete_wish), wish), "", "2");
                }
            }
            else if (requestCode == 30) {
                if (data != null) {
                    String style = data.getStringExtra("style");
                    sendTextMessage(String.format(getString(R.string.complete_style), style), "", "5");
                }
            }
            else if (requestCode == 29) {
                if (data != null) {
                    // num 0 uses complete_goods_2; any other value, including -1 when the extra is
                    // absent, is formatted into complete_goods.
                    int num = data.getIntExtra("num", -1);
                    selectedGoods = data.getStringExtra("gids");
                    if (num == 0) {
                        sendTextMessage(getString(R.string.complete_goods_2), "", "4");
                    } else {
                        sendTextMessage(String.format(getString(R.string.complete_goods), "" + num), "", "4");
                    }
                }
            }
            else if (requestCode == 31) {
                if (data != null) {
                    String reply = data.getStringExtra("reply");
                    if (!TextUtils.isEmpty(reply)) {
                        sendText(reply);
                    }
                }
            }
            else if (requestCode == 32) {
                if (data != null) {
                    // orderId and orderMsg must be set before sendTextMessage copies them into the
                    // action 7 message; the send-success request then reports the same order.
                    orderId = data.getStringExtra("order_id");
                    orderMsg = data.getStringExtra("msg");
                    sendTextMessage("【红包】", "7", "");
                    RequestExecutor.execute(new PkgSendSuccessRequestModel(orderId), 1, handler);
                }
            }
            else if (conversation.getMsgCount() > 0) {
				messageAdapter.refresh();
				setResult(RESULT_OK);
			}
            else if (requestCode == 21) {
				messageAdapter.refresh();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes the extra panel and restores the emoji button; only with the panel
		// closed does it leave the screen.
		if (extraPanel.getVisibility() == View.VISIBLE) {
			extraPanel.setVisibility(View.GONE);
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// iv_avatar removes the event listener before leaving, as onStop also does. The profile
		// button clears the new-message hint; sex "0" opens MaleInfoDialog with targetStatus and
		// other values open the goddess page.
		int id = v.getId();
        if (id == R.id.btn_send) {
            sendText(inputEdit.getText().toString());
        } else if (id == R.id.btn_picture) {
			pickImage();
		} else if (id == R.id.iv_avatar) {
            EMChatManager.getInstance().unregisterEventListener(this);
            this.onBackPressed();
        } else if (id == R.id.user_profile) {
            profileHintButton.setVisibility(View.GONE);
            hasNewMessage = false;
            if (AppConfig.currentUser.getSex().equals("0")) {
                MaleInfoDialog.start(this, targetInfo.optString("uid"), targetInfo.optString("nickname"),
                        targetInfo.optString("avatar"), targetStatus, 4);
            } else {
                GoddesShowActivity.start(this, targetInfo.optString("uid"));
            }
        } else if (id == R.id.emoji) {
            // Switches to text mode first, which hides sendButton, then opens the panel on the
            // emoji tabs and hides the keyboard.
            setModeKeyboard(sendButton);
            extraPanel.setVisibility(View.VISIBLE);
            emojiButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            expressionTabs.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else if (id == R.id.keyboard) {
            emojiButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            expressionTabs.setVisibility(View.GONE);
            extraPanel.setVisibility(View.GONE);
        } else {
            // 按钮问询
            if (id == R.id.button_body_type) {
                // The needs buttons open the edit dialog for sex "1" and otherwise send an ask
                // message with action 1 or 2.
                if (AppConfig.currentUser.getSex().equals("1")) {
                    SizeDialog.start(this, AppConfig.currentUser.getUid(), "");
                } else {
                    sendTextMessage(getString(R.string.msg_action_txt), "1", "");
                }
            } else if (id == R.id.button_ask) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    WishDialog.start(this, AppConfig.currentUser.getUid(), "");
                } else {
                    sendTextMessage(getString(R.string.msg_action_txt), "2", "");
                }
            }
            else if (id == R.id.button_recommend) {
                // Does nothing until the UserInfoRequest result has set targetUser.
                if (targetUser != null) {
                    if (targetUser.isEnableRedEnvelope()) {
                        SendRedPackageDialog.start6(this, getIntent().getStringExtra("target_uid"), 32);
                    } else {
                        showToast(targetUser.getNickname() + "的版本暂不支持红包功能，赶快告诉她安装新版本吧");
                    }
                }
            }
            else if (id == R.id.button_private_message) {
                QuickReplayDialog.start(this, 31);
            }
        }
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_chat);
		instance = this;
		// initViews binds every view and must run before initIntentData. initIntentData sets
		// listeners on emojiButton, keyboardButton, askButton and bodyTypeButton, and
		// initMessageList uses listView, so swapping the two calls throws NullPointerException.
		initViews();
		initIntentData();
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep the destroyed activity.
        instance = null;
    }

	/**
	 * 事件触发处理，接收到消息是调用一次
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		// New messages from toUserId refresh the list and others go to the SDK notifier; receipts
		// and offline messages only refresh.
		switch (event.getEvent()) {
		case EventNewMessage: // 收到消息
			EMMessage message = (EMMessage) event.getData();
            if (message.getFrom().equals(getTargetUid())) {
                // 刷新message list
                refreshMessages();
            } else {
                // 弹出提示
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
            }
            try {
                // The value is unused: when reading finish throws EaseMobException, the needs
                // request and the new-message flag are skipped.
                message.getStringAttribute("finish");
                if (AppConfig.currentUser.getSex().equals("0")) {
                    // 男用户获取需求
                    RequestExecutor.execute(new BoyLackInfoRequestModel(getIntent().getStringExtra("target_uid")), 1, handler);
                } else {
                    // 女用户刷新需求
                    RequestExecutor.execute(new BoyLackInfoRequestModel(AppConfig.currentUser.getUid()), 1, handler);
                }
                hasNewMessage = true;
            } catch (EaseMobException e) {} break;
		case EventDeliveryAck: // 收到已送达回执
			message = (EMMessage) event.getData();
			refreshMessageList();
			break;
		case EventReadAck: // 收到已读回执
			message = (EMMessage) event.getData();
			refreshMessageList();
			break;
		case EventOfflineMessage:
			refreshMessageList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// 点击notification bar进入聊天页面，保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		// toUserId must already be set, which onCreate does. A different userId closes this
		// instance and starts a fresh one with the new intent.
		if (toUserId.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases the wake lock, stops any voice clip playing and discards an unfinished
		// recording; exceptions from the recorder are ignored.
		if (wakeLock.isHeld())
			wakeLock.release();
		if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayer != null) {
			VoicePlayClickListener.currentPlayer.stopPlaying();
		}
		try {
			//停止录音
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (messageAdapter != null)
			messageAdapter.refresh();

		HsHxSdkHelper rtxHelper = (HsHxSdkHelper) HsHxSdkHelper.getInstance();
		// Registered on each resume for the four event types onEvent handles and removed in
		// onStop, so the refresh above picks up messages stored while the screen was stopped.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		HsHxSdkHelper rtxHelper = (HsHxSdkHelper) HsHxSdkHelper.getInstance();
		super.onStop();
	}

	// 获取聊天的username
	public String getTargetUid() {
		// Returns toUserId, the conversation id, which onEvent compares with each incoming sender.
		return toUserId;
	}

	public ListView getMessageList() {
		return listView;
	}

	/**
	 * Shows the text input and hides the given view and the extra panel; the send button appears
	 * only when the field has text. toggleSoftInput flips the keyboard, so it opens only if it was
	 * hidden.
	 */
	public void setModeKeyboard(View view) {
		// "点击键盘图标"和"点击编辑框"显示键盘的逻辑一样
		inputLayout.setVisibility(View.VISIBLE);
		extraPanel.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		if (TextUtils.isEmpty(inputEdit.getText())) {
			sendView.setVisibility(View.GONE);
		} else {
			sendView.setVisibility(View.VISIBLE);
		}
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		inputEdit.requestFocus();

		keyboardHint.setVisibility(View.VISIBLE);
		voiceTouchArea.setVisibility(View.GONE);
	}

	/**
	 * Hides the keyboard, text input and panel, shows the voice touch area, and resets the emoji,
	 * keyboard and toolbar views to their default state.
	 */
	public void setModeVoice(View view) {
		hideKeyboard();
		inputLayout.setVisibility(View.GONE);
		extraPanel.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		voiceLayout.setVisibility(View.VISIBLE);
		sendView.setVisibility(View.GONE);

        voiceTouchArea.setVisibility(View.VISIBLE);

		emojiButton.setVisibility(View.VISIBLE);
		keyboardButton.setVisibility(View.GONE);
		toolbarLayout.setVisibility(View.VISIBLE);
		expressionTabs.setVisibility(View.GONE);
	}

}
