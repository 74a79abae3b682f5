/*
 * Shows one product with its photo, owner, description and a paged list of replies. From here the
 * user can love the product, reply by text or voice, delete a reply and play voice clips. onCreate
 * issues the product request and the first reply-page request. Results arrive through onMessage,
 * which binds the product, appends reply pages, or applies add, delete and love results to the
 * replies list before notifying the adapter. A reply goes to the product owner, to the author of
 * selectedReply, or to no one in particular, depending on replyingToUser and replyMode. Sending a
 * reply reads product, so the product response must have arrived first.
 */
package com.elbevel.handsome.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.VoiceRecorder;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.ProductModelItem;
import com.elbevel.handsome.model.ReplyModelItem;
import com.elbevel.handsome.model.request.AddReplyRequestModel;
import com.elbevel.handsome.model.request.DelReplyRequestModel;
import com.elbevel.handsome.model.request.LoveProductReplyRequestModel;
import com.elbevel.handsome.model.request.ProductRequestModel;
import com.elbevel.handsome.model.request.ReplyRequestModel;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.PasteEditText;
import com.elbevel.handsome.widget.WebImageViewWithDefault;
import com.elbevel.handsome.widget.XListView;
import com.elbevel.handsome.widget.XScrollView;

import java.util.ArrayList;

@Deprecated
public class ProductActivity extends HsBaseActivity implements View.OnClickListener, OnXListActionListener {
    /**
     * replyMode is only ever compared with MODE_OWNER. That value aims replies, hints and voice
     * playback at the product owner; any other value aims them at selectedReply.
     */
    static int MODE_OWNER = 1;
    static int MODE_REPLY = 2;
    
    private HeadWebImageView avatarView;

    ImageButton backButton;
    ImageButton moreButton;
    ImageButton loveButton;
    private XListView replyList;
    LinearLayout headerLayout;
    RelativeLayout voiceBar;
    RelativeLayout keyboardBar;
    Button sendButton;
    private ImageButton voiceButton;
    private ImageButton closeButton;
    private ImageButton keyboardToggle;
    private PasteEditText inputEdit;
    private ImageButton voiceToggle;
    
    boolean isVoiceMode = true;

    private LinearLayout listContainer;
    private LinearLayout bottomContainer;
    private LinearLayout topContainer;
    
    XScrollView scrollView;
    
    /**
     * The reply that reply, delete and playback act on when replyMode is not MODE_OWNER. A
     * successful delete removes this same object from replies, so it must not be reassigned while
     * a delete is pending.
     */
    ReplyModelItem selectedReply;
    
    View voiceItemView;
    AnimationDrawable voiceAnimation;
    TextView voiceDuration;
    ImageView voiceIcon;
    
    private TextView infoText;
    
    ProductModelItem product;
    private WebImageViewWithDefault photoView;

    private TextView nicknameView;
    private ReplyListAdapter replyAdapter;
    
    private TextView replyLink;
    private TextView replyLink2;
    
    /**
     * Sizes in pixels that bindProduct computes from measured views, the screen height and
     * AppConfig.avatarSize.
     */
    private int headerHeight;
    private int listHeight;
    private int listContainerHeight;
    
    /**
     * Private and never reassigned in this class, so every reply request sends page 1. Paging
     * advances through replyCount instead.
     */
    private int page = 1;
    /**
     * After a page reports more results, this holds the server's page value. It is also raised or
     * lowered by one for each added or deleted reply, so it must stay a decimal integer string,
     * because those branches parse it.
     */
    private String replyCount = "0";
    
    ArrayList<BaseModelItem> replies = new ArrayList<BaseModelItem>();
    
    /**
     * Only prepareReply sets this to true. setModeKeyboard resets it and setModeVoice keeps it, so
     * a voice reply sent after prepareReply still goes to the chosen person.
     */
    private boolean replyingToUser = false;
    
    int replyMode;
    
    VoiceRecorder voiceRecorder;

    /**
     * Handed to the VoiceRecorder created in onCreate.
     */
    private Handler recorderHandler = new ProductImageHandler(this);
    Drawable[] voiceFrames;
    PowerManager.WakeLock wakeLock;
    
    /**
     * Passed to VoicePlayer as the handler for each playback started in playVoice.
     */
    Handler voiceHandler = new AnimationStartHandler(this);
    
    View voiceItemBar;

    private String productId;
    private InputMethodManager inputMethodManager;
    /**
     * The replyCount value most recently sent by onLoadMore. It starts at "0", matching the first
     * request from onCreate, so a pull before the server supplies a new value is ignored.
     */
    private String lastRequestedPage = "0";
    /**
     * Stored only from a page that reports more results, which is also when load-more gets
     * enabled. onLoadMore therefore sends a value that came from the server.
     */
    private String refreshTime;
    
    /**
     * Passes the id under "sid", the key onCreate reads into productId.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("sid", productId);
        context.startActivity(intent);
    }
    
    private void bindProduct(ProductModelItem item) {
        photoView.setImageUrl(item.getmPhoto());
        avatarView.setImageUrlParts(item.getmAvatar(), "-w150");
        nicknameView.setText(item.getmNickName());
        
        if (item.getmIsLove()) {
            loveButton.setImageResource(R.drawable.screen_main_btn_part_zine_btn_img_love);
        } else {
            loveButton.setImageResource(R.drawable.screen_main_btn_part_zine_btn_img);
        }
        
        // Without a description the info text keeps its layout visibility. Nothing here hides it;
        // this only ever reveals it.
        if (!TextUtils.isEmpty(item.getmInfo())) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(item.getmInfo());
        }
        
        // measure(0, 0) uses UNSPECIFIED specs, which gives the natural height of the header.
        // Example: with a screen height of 1920, a header of 600 and an avatarSize of 75, the
        // reply list gets 1245 pixels.
        topContainer.measure(0, 0);
        headerHeight = topContainer.getMeasuredHeight();
        
        listHeight = AppConfig.screenHeight - headerHeight - AppConfig.avatarSize;
        
        ViewGroup.LayoutParams params1 = replyList.getLayoutParams();
        params1.height = listHeight;
        replyList.setLayoutParams(params1);
        
        bottomContainer.measure(0, 0);
        // Replaces the provisional height set in initViews. Example: screen 1920, bottom bar 150,
        // avatarSize 75 and density 3 give 1920 - 150 - 75 - 45 = 1650; the cast drops any
        // fraction.
        listContainerHeight = (int) (AppConfig.screenHeight - bottomContainer.getMeasuredHeight() - AppConfig.avatarSize - (15.0f * AppConfig.density));
        
        ViewGroup.LayoutParams params2 = listContainer.getLayoutParams();
        params2.height = listContainerHeight;
        listContainer.setLayoutParams(params2);
    }
    
    /**
     * Posts a voice reply of type "2" with voiceUrl, voiceLength and empty text. The third
     * argument is the target user id: the owner's in MODE_OWNER, selectedReply's author's
     * otherwise, or empty for a plain reply. sendText uses the same argument layout with type "1".
     */
    void sendReply(String voiceUrl, String voiceLength) {
        showLoading();
        
        if (replyingToUser) {
            if (replyMode == MODE_OWNER) {
                RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), product.getmUid(), "2", voiceLength, "", voiceUrl), 1, handler);
            } else {
                RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), selectedReply.getSe_uid(), "2", voiceLength, "", voiceUrl), 1, handler);
            }
        } else {
            RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), "", "2", voiceLength, "", voiceUrl), 1, handler);
        }
    }

    /**
     * Looks up the views and attaches the listeners. Load-more starts disabled and is only enabled
     * once a reply page reports more results.
     */
    private void initViews() {
        photoView = (WebImageViewWithDefault) findViewById(R.id.image_product);
        backButton = (ImageButton) findViewById(R.id.button_back);
        backButton.setOnClickListener(this);

        listContainer = (LinearLayout) findViewById(R.id.container_scroll);
        bottomContainer = (LinearLayout) findViewById(R.id.container_bottom);
        topContainer = (LinearLayout) findViewById(R.id.container_top);
        avatarView = (HeadWebImageView) findViewById(R.id.image_avatar);
        avatarView.setOnClickListener(this);
        nicknameView = (TextView) findViewById(R.id.text_nickname);
        headerLayout = (LinearLayout) findViewById(R.id.layout_header);
        replyLink = (TextView) findViewById(R.id.link_reply);
        replyLink.setOnClickListener(this);
        replyLink2 = (TextView) findViewById(R.id.link_reply_2);
        replyLink2.setOnClickListener(this);
        moreButton = (ImageButton) findViewById(R.id.button_more);
        moreButton.setOnClickListener(this);
        loveButton = (ImageButton) findViewById(R.id.button_love);
        loveButton.setOnClickListener(this);
        infoText = (TextView) findViewById(R.id.text_info);
        replyList = (XListView) findViewById(R.id.list_reply);
        replyList.setPullLoadEnable(false);
        replyList.setPullRefreshEnable(false);
        replyList.setXListViewListener(this);

        voiceBar = (RelativeLayout) findViewById(R.id.layout_voice);
        keyboardBar = (RelativeLayout) findViewById(R.id.layout_keyboard);
        voiceButton = (ImageButton) findViewById(R.id.button_left);
        closeButton = (ImageButton) findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);
        keyboardToggle = (ImageButton) findViewById(R.id.button_keyboard);
        keyboardToggle.setOnClickListener(this);
        inputEdit = (PasteEditText) findViewById(R.id.edittext_input);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(new FlyImageLoadListener(this));
        voiceToggle = (ImageButton) findViewById(R.id.button_voice);
        voiceToggle.setOnClickListener(this);

        scrollView = (XScrollView) findViewById(R.id.scroll_view);
        scrollView.setTheTitle(topContainer);
        scrollView.setTitle(null);
        scrollView.setCurrentView(replyList);
        scrollView.setEventListener(new ProductScrollListener(this));
        
        voiceItemBar = findViewById(R.id.layout_play_voice);
        voiceIcon = (ImageView) findViewById(R.id.image_speaker);
        voiceDuration = (TextView) findViewById(R.id.text_duration);

        // The fourteen frames v1 to v14, kept in order in voiceFrames.
        voiceFrames = new Drawable[] { getResources().getDrawable(R.drawable.v1), getResources().getDrawable(R.drawable.v2), getResources().getDrawable(R.drawable.v3),
                getResources().getDrawable(R.drawable.v4), getResources().getDrawable(R.drawable.v5), getResources().getDrawable(R.drawable.v6),
                getResources().getDrawable(R.drawable.v7), getResources().getDrawable(R.drawable.v8), getResources().getDrawable(R.drawable.v9),
                getResources().getDrawable(R.drawable.v10), getResources().getDrawable(R.drawable.v11), getResources().getDrawable(R.drawable.v12),
                getResources().getDrawable(R.drawable.v13), getResources().getDrawable(R.drawable.v14) };

        // Provisional height until the product arrives. Example: screen 1920, avatarSize 75 and
        // density 3 give 1920 - 75 - 360 = 1485 pixels.
        listContainerHeight = (int) (AppConfig.screenHeight - AppConfig.avatarSize - (120.0f * AppConfig.density));
        
        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
        params.height = listContainerHeight;
        listContainer.setLayoutParams(params);
    }
    
    private void hideKeyboard() {
        // Compares the window's whole soft input mode with SOFT_INPUT_STATE_HIDDEN. It then hides
        // only when some view has focus, because the hide call needs that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    final void prepareReply() {
        // setModeKeyboard clears replyingToUser, so it must run before the flag is set below. In
        // the reverse order the text would go out as a plain reply.
        setModeKeyboard();
        
        replyingToUser = true;
        if (replyMode == MODE_OWNER) {
            // The hint names the reply target: the owner in MODE_OWNER, otherwise selectedReply's
            // author. Whichever of product or selectedReply is used must therefore be non-null.
            inputEdit.setHint("回复" + product.getmNickName() + ":");
        } else {
            inputEdit.setHint("回复" + selectedReply.getSe_nickname() + ":");
        }
    }
    
    final void deleteReply() {
        showLoading();
        // The matching success branch in onMessage removes selectedReply from replies and lowers
        // replyCount by one.
        RequestExecutor.execute(new DelReplyRequestModel(selectedReply.getMsid()), 1, handler);
    }

    private void loveProduct() {
        showLoading();
        // On success onMessage marks the product as loved and swaps the icon. onClick only calls
        // this while product is loaded and not yet loved.
        RequestExecutor.execute(new LoveProductReplyRequestModel(product.getmSid()), 1, handler);
    }

    private void sendText() {
        showLoading();
        if (replyingToUser) {
            if (replyMode == MODE_OWNER) {
                RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), product.getmUid(), "1", "", inputEdit.getText().toString().trim(), ""),
                        1,
                        handler);
            } else {
                RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), selectedReply.getSe_uid(), "1", "", inputEdit.getText().toString().trim(), ""),
                        1,
                        handler);
            }
        } else {
            RequestExecutor.execute(new AddReplyRequestModel(productId, product.getmUid(), "", "1", "", inputEdit.getText().toString().trim(), ""), 1, handler);
        }

        hideKeyboard();
        // The text was already read into the request above, so clearing the field here does not
        // change what was sent.
        inputEdit.setText("");
    }

    /**
     * Plays the owner's clip or selectedReply's clip, then starts a looping speaker animation
     * inside voiceItemView. voiceItemView must be set beforehand. Any exception, such as a null
     * view or a background that is not an AnimationDrawable, ends the method silently at that
     * point.
     */
    final void playVoice() {
        try {
            if (replyMode == MODE_OWNER) {
                VoicePlayer.playVoice(this, voiceHandler, product.getmVoice());
            } else {
                VoicePlayer.playVoice(this, voiceHandler, selectedReply.getVoice());
            }

            // Stops the previously animated speaker, which may belong to another item, before the
            // new one is chosen.
            if (voiceAnimation != null && voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }

            voiceItemView.setBackgroundResource(R.drawable.play_voice_default);

            if (replyMode == MODE_OWNER) {
                voiceAnimation = (AnimationDrawable) voiceItemView.findViewById(R.id.image_speaker_owner).getBackground();
            } else {
                voiceAnimation = (AnimationDrawable) voiceItemView.findViewById(R.id.image_speaker_reply).getBackground();
            }

            // A running animation is stopped first; either way it is set to loop and started.
            if (voiceAnimation.isRunning()) {
                voiceAnimation.stop();
                voiceAnimation.setOneShot(false);
                voiceAnimation.start();
            } else {
                voiceAnimation.setOneShot(false);
                voiceAnimation.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pull-to-refresh is disabled in initViews, so nothing calls for this here.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Skips a repeat request for the same page value. Example: once a page returns pagevalue
        // "20", the first pull sends "20" and records it, and another pull before a different
        // value arrives is skipped.
        if (!lastRequestedPage.equals(replyCount)) {
            lastRequestedPage = replyCount;
            RequestExecutor.execute(new ReplyRequestModel(productId, page, refreshTime, replyCount), 1, handler);
        }
    }
    
    @Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		
		RequestModel model = request.getParser();
		// For each request type only status 2 is acted on; other statuses change nothing here.
		if(model instanceof AddReplyRequestModel) {
			switch(what) {
			case 2:
				ReplyModelItem item = ((AddReplyRequestModel) model).getmItem();
				// New replies go to the top of the list and raise replyCount, which the next
				// load-more request also sends.
				replies.add(0, item);
				replyCount = Integer.toString(Integer.parseInt(replyCount) + 1);
				replyAdapter.notifyDataSetChanged();
				hideLoading();
				break;
			}
		} else if (model instanceof DelReplyRequestModel) {
			switch(what) {
			case 2:
			    // Removes by object equality, so selectedReply must be the same instance held in
			    // replies.
			    replies.remove(selectedReply);
			    replyCount = Integer.toString(Integer.parseInt(replyCount) - 1);
			    replyAdapter.notifyDataSetChanged();
			    hideLoading();
			    break;
			}
		} else if(model instanceof LoveProductReplyRequestModel) {
			switch(what) {
			case 2:
				product.setmIsLove(true);
				loveButton.setImageResource(R.drawable.screen_main_btn_part_zine_btn_img_love);
				hideLoading();
				break;
			}
		} else if(model instanceof ProductRequestModel) {
			switch(what) {
			case 2:
			    product = ((ProductRequestModel) model).getmItem();
			    // Binding needs a non-null item; with null, the header and list sizes stay as
			    // initViews left them.
			    if (product != null) {
			        bindProduct(product);
			        replyAdapter.notifyDataSetChanged();
			    }
			    break;
			}
		} else if(model instanceof ReplyRequestModel) {
			switch(what) {
			case 2:
				// When more pages exist, the server's page value and refresh time are kept for the
				// next onLoadMore and pull-to-load is enabled; otherwise pull-to-load is disabled.
				if(((ReplyRequestModel) model).isHasMore()) {
					replyCount = ((ReplyRequestModel) model).getPagevalue();
					refreshTime = ((ReplyRequestModel) model).getRefreshTime();
					replyList.setPullLoadEnable(true);
				} else {
				    replyList.setPullLoadEnable(false);
				}
			    
			    ArrayList<BaseModelItem> modelItems = ((ReplyRequestModel) model).getModelItemList();
			    // Load-more is stopped on every successful page, but the loading view is only
			    // hidden when the page has items.
			    replyList.stopLoadMore();
			    
			    if (modelItems != null && modelItems.size() != 0) {
			    	replies.addAll(modelItems);
			    	replyAdapter.notifyDataSetChanged();
			    	hideLoading();
			    }
			    break;
			}
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.button_love:
            if (product != null && !product.getmIsLove()) {
                loveProduct();
            }
            break;

        case R.id.button_close:
        // Both close and back simply leave the screen.
        case R.id.button_back:
            onBackPressed();
            break;

        case R.id.button_voice:
            setModeVoice();
            break;

        case R.id.button_keyboard:
            setModeKeyboard();
            break;

        case R.id.send_button:
            sendText();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	useLoadingView = true;
        setContentView(R.layout.activity_main_show_details);
        
        initViews();

        productId = getIntent().getStringExtra("sid");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	// The keyboard stays hidden when the screen opens; setModeKeyboard opens it on demand.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        voiceRecorder = new VoiceRecorder(recorderHandler);
        // bind touch listener
        voiceButton.setOnTouchListener(new VoiceTouchListener(this));

        // initiate reply list adapter
        replyAdapter = new ReplyListAdapter(this);
        replyList.setAdapter(replyAdapter);
        
        // The initial animation object comes from play_voice_default. playVoice replaces it with a
        // speaker image's background before starting it.
        voiceAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.play_voice_default);
        
        // Both the product request and the first reply-page request are issued here. The first
        // page sends the current time and page value "0", which matches the starting
        // lastRequestedPage.
        RequestExecutor.execute(new ProductRequestModel(productId), 1, handler);

        // load default page
        RequestExecutor.execute(new ReplyRequestModel(productId, page, System.currentTimeMillis() + "", "0"), 1, handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setModeKeyboard() {
        // Switching to the keyboard always drops a pending reply target, so a plain toggle leads
        // to a reply without a target user.
        replyingToUser = false;
        isVoiceMode = false;
        keyboardBar.setVisibility(View.VISIBLE);
        voiceBar.setVisibility(View.GONE);
        
        // Whether the send button shows depends on the input text at the moment of the switch.
        if (TextUtils.isEmpty(inputEdit.getText())) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }
        
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        inputEdit.requestFocus();
    }

    public void setModeVoice() {
        // Leaves replyingToUser unchanged, so a target chosen in prepareReply still applies to a
        // voice reply.
        isVoiceMode = true;
        hideKeyboard();
        keyboardBar.setVisibility(View.GONE);
        voiceBar.setVisibility(View.VISIBLE);
    }
}
