/*
 * Shows the goods the user has liked in a window that fills the bottom part of the screen. The
 * goods come from the SharedPreferences file named by AppConfig.goodsForChatDir, where each key is
 * a goods id and each value is that goods item as a JSON string. The launcher passes from and
 * nsid. When from is 1, a share link appears and the confirm button toggles a popup of follow-up
 * actions; any other value makes confirm return RESULT_OK and close. Share and chat-check requests
 * go out through RequestExecutor with this activity's handler, and their results come back in
 * onMessage.
 */
package com.elbevel.handsome.main.male;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CheckAskModelItem;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.ShareContentModelItem;
import com.elbevel.handsome.model.request.CheckAskRequestModel;
import com.elbevel.handsome.model.request.ShareConvertRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.share.ShareCallback;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaleCollectionActivity extends HsBaseActivity implements View.OnClickListener {

    private XListView listView;

    private GoodsGridAdapter adapter;
    /**
     * Filled once in onCreate from the preferences and not reloaded afterwards, so later changes
     * to the liked set do not appear here.
     */
    ArrayList<GoodsModelItem> goods = new ArrayList<GoodsModelItem>();
    private Button confirmButton;
    private TextView shareText;
    private View popupView;

    SharedPreferences likePrefs;
    /**
     * Snapshot of the liked entries, taken in onCreate and refreshed each time updateConfirmButton
     * runs.
     */
    Map<String, String> likeMap;
    /**
     * 1 turns on the share link and popup mode; 0, the default when the extra is absent, makes
     * confirm set RESULT_OK and finish.
     */
    private int from = 0;

    /**
     * Started for a result so that, outside mode 1, the caller learns through RESULT_OK that the
     * user confirmed.
     */
    public static void start(Activity activity, String nsid, int from,int requestCode){
        Intent intent = new Intent(activity,MaleCollectionActivity.class);
        intent.putExtra("from",from);
        intent.putExtra("nsid",nsid);
        activity.startActivityForResult(intent,requestCode);
    }

    String nsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView=true;
        setContentView(R.layout.activity_male_collection);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the display: a 1920 px tall, 1080 px wide display gives a 1344
        // by 1080 window, pinned to the bottom with the screen behind dimmed by half.
        p.height = (int) ((display.getHeight()) * 0.7);
        p.width = (int) ((display.getWidth()) * 1.0);
        p.alpha = 1.0f;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);

        from = getIntent().getIntExtra("from",0);
        nsid = getIntent().getStringExtra("nsid");

        confirmButton = (Button)findViewById(R.id.check_ask_confirm_btn);
        confirmButton.setOnClickListener(this);
        shareText= (TextView)findViewById(R.id.male_collection_share_tv);
        shareText.setOnClickListener(this);
        // The popup is built only in mode 1, so popupWindow stays null otherwise; onClick and
        // onDestroy both check for that.
        if(from==1){
            shareText.setVisibility(View.VISIBLE);
            initPopup();
        }

        likePrefs = getSharedPreferences(AppConfig.goodsForChatDir, MODE_PRIVATE);
        // getAll is cast to string values because every entry is read back with new
        // JSONObject(String).
        likeMap = (Map<String, String>) likePrefs.getAll();
        // The try wraps the whole loop, so the first malformed entry stops it: goods read before
        // it are kept and the rest are skipped.
        try{
            for(String key:likeMap.keySet()){
                GoodsModelItem item = new GoodsModelItem(new JSONObject(likeMap.get(key)));
                goods.add(item);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        listView = (XListView)findViewById(R.id.typeGridView);
        adapter =new GoodsGridAdapter(this);
        // Both pull gestures are off because the list comes from local preferences and has no
        // pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);

        updateConfirmButton();
    }

    // Sends the like to the server and notifies the other screens about the liked goods
    void likeGood(String gid, String likeType){
        RequestExecutor.execute(new LikePushGoodRequestModel(gid, likeType, nsid), 1, handler);
        Intent intent = new Intent();
        if(from==1){
            intent.setAction("male.choose.like.product");
        }else{
            intent.setAction("male.choose.like.chat");
        }
        intent.putExtra("gid", gid);
        sendBroadcast(intent);
        // The same intent, still carrying the gid extra, is sent a second time under another
        // action, so both the mode-specific receiver and the similar-goods receiver get it.
        intent.setAction("male.choose.like.similar");
        sendBroadcast(intent);
    }

    /**
     * Re-reads the preferences so the button reflects the current liked set; with no entries,
     * confirm is disabled.
     */
    final void updateConfirmButton(){
        likeMap = (Map<String, String>) likePrefs.getAll();
        if(likeMap.size()>0){
            confirmButton.setEnabled(true);
        }else{
            confirmButton.setEnabled(false);
        }
    }

    private void share(ShareContentModelItem model){
        ShareContent content = new ShareContent();
        content.setImageUrl(model.getShare_img());
        content.setText(model.getShare_msg());
        content.setTitle(model.getShare_title());
        content.setUrl(model.getShare_url());
        content.setTitleUrl(model.getShare_url());
        ShareUtil.showShareDialog(this,content, new ShareCallback(this));
    }

    /**
     * Joins every key with commas, for example keys a1 and b2 give "a1,b2" and no entries give an
     * empty string; the order is whatever the map's key set yields.
     */
    final String getLikedIds(){
        Map<String,String> likeAll = (Map<String,String>)likePrefs.getAll();
        String likedIds = "";
        for(String gid:likeAll.keySet()){
            if(TextUtils.isEmpty(likedIds)){
                likedIds += gid;
            }else{
                likedIds +=","+gid;
            }
        }
        return likedIds;
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so that this close uses the zoom animations.
        overridePendingTransition(R.anim.act_close_zoom_enter,R.anim.act_close_zoom_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the returned intent must carry the chat partner in its uid
        // extra, the key MaleFansActivity sets when it acts as a picker, and the current liked ids
        // are checked against that user.
        if(resultCode==RESULT_OK&&data!=null){
            String uid = data.getStringExtra("uid");
            RequestExecutor.execute(new CheckAskRequestModel(uid,getLikedIds()),1,handler);
        }
    }

    @Override
    protected void onMessage(int what, Request request) {
        super.onMessage(what, request);
        RequestModel parser = request.getParser();
        // Requests are told apart by the type of their parser. Code 2 carries a parsed result;
        // codes 3 and 4 only hide the loading view.
        if(parser instanceof CheckAskRequestModel){
            switch (what) {
                case 2:
                    hideLoading();
                    checkAskItem = ((CheckAskRequestModel) parser).getmItem();
                    if(checkAskItem!=null) {
                        // Status "1" with no message opens the chat directly, status "1" with a
                        // message asks first, and any other status shows the message with a button
                        // that leads to MaleShowDialogListener.
                        if (checkAskItem.getUser_status().equals("1")) {
                            if (TextUtils.isEmpty(checkAskItem.getMsg())) {
                                // The chat id is a part of the hashed uid
                                String uid1 = new HashUtil().hash(checkAskItem.getUid()).toLowerCase();
                                // Keeps characters 8 up to, but not including, 24 of the lowercase
                                // hash: for a 32-character hash that is 16 characters, while a
                                // 20-character hash gives the 12 characters from 8 to 19.
                                int len = uid1.length() > 24 ? 24 : uid1.length();
                                uid1 = uid1.substring(8, len);
                                ChatActivity.startChatWithGids(MaleCollectionActivity.this, uid1, checkAskItem.getUid(), checkAskItem.getNickname(), checkAskItem.getAvatar(), getLikedIds(), 6);
                                // The chat screen replaces this one, so the close animation is
                                // skipped.
                                finishWithoutAnimation();
                            } else {
                                // The negative button starts the chat through
                                // MaleCollectionChatListener; the positive button has no listener
                                // and only closes the dialog.
                                new AlertDialog.Builder(this).setMessage(checkAskItem.getMsg())
                                        .setNegativeButton("发起", new MaleCollectionChatListener(MaleCollectionActivity.this))
                                        .setPositiveButton("取消", null).show();
                            }
                        } else {
                            new AlertDialog.Builder(this).setMessage(checkAskItem.getMsg())
                                    .setNegativeButton("完善信息",new MaleShowDialogListener(MaleCollectionActivity.this))
                                    .setPositiveButton("取消", null).show();
                        }
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }else if(parser instanceof ShareConvertRequestModel){
            switch (what) {
                case 2:
                    ShareContentModelItem mItem = ((ShareConvertRequestModel) parser).getmItem();
                    // The share dialog opens only when the server returned a non-empty share URL;
                    // otherwise nothing happens.
                    if(mItem!=null&&!TextUtils.isEmpty(mItem.getShare_url())){
                        share(mItem);
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }
    }

    PopupWindow  popupWindow;
    private void initPopup(){
        popupView = getLayoutInflater().inflate(R.layout.layout_pop_male_show, null);
        Button view = (Button)popupView.findViewById(R.id.male_check_ask_btn);
        Button collectionShow = (Button)popupView.findViewById(R.id.male_collection_btn);
        Button fansShow = (Button)popupView.findViewById(R.id.male_fans_show_btn);
        RelativeLayout dismissLayout = (RelativeLayout)popupView.findViewById(R.id.popupwindow_main);
        dismissLayout.setOnClickListener(new MaleDismissListener(this));
        view.setOnClickListener(new CheckAskClickListener(this));
        collectionShow.setOnClickListener(new MaleFansClickListener(this));
        fansShow.setOnClickListener(new CollectionCheckAskListener(MaleCollectionActivity.this));

        // Sized from AppConfig values rather than the view: for example, a screen height of 1920
        // with an avatarSize of 120 gives a popup 1800 px tall.
        popupWindow = new PopupWindow(popupView, AppConfig.screenWidth, AppConfig.screenHeight-AppConfig.avatarSize);
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.haf_alpha_color));
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.update();
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        // Outside touches go to OutsideTouchListener, and closing the popup is reported to
        // PopupDismissListener.
        popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        if(view == shareText){
            Map<String, String> likeAll = (Map<String, String>) likePrefs.getAll();
            if(likeAll.size()>0){
                // A share needs at least one liked item; the request sends the fixed type "1" with
                // the joined ids, nsid and the user token.
                RequestExecutor.execute(new ShareConvertRequestModel("1",getLikedIds(),nsid, AppConfig.userToken),1,handler);
            }else{
                showToast("至少喜欢一件哦~~");
            }
        }else if(view == confirmButton){
            //判断是否有商品
            if(likePrefs.getAll().size()==0){
                return;
            }

            // In mode 1, confirm shows the popup or hides it if it is already showing; in other
            // modes it ends the screen with RESULT_OK.
            if(from ==1){
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }else {
                        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    }
                }
            }else{
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed here so its window does not outlive the
        // activity.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Holds the last chat-check result parsed in onMessage and stays null until the first one
     * arrives.
     */
    CheckAskModelItem checkAskItem = null;
}
