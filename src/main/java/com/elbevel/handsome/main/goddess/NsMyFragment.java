/*
 * Builds the signed-in user's profile screen. Avatar, star badge and nickname come straight from
 * Common._AccountInfo when init runs. The completion rate, multiplier, message texts and progress
 * bar width wait for an NsUserRequestModel reply: each successful reply goes through
 * handleDataRequestTaskMessage into item and then updateView, which reads item's fields. onClick
 * routes taps on the entry rows to other screens, and the order entry depends on item having been
 * set. getInstance keeps one shared instance in a static field until releaseResource clears it.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.utils.MD5;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseFragment;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.main.more.AboutActivity;
import com.elbevel.handsome.main.more.InviteActivity;
import com.elbevel.handsome.main.more.SettingActivity;
import com.elbevel.handsome.model.NsUserModelItem;
import com.elbevel.handsome.model.request.NsUserRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.web.WebViewActivity;

public class NsMyFragment extends HsBaseFragment implements View.OnClickListener {

    /**
     * 女神主界面
     */
    private static NsMyFragment mNsMyFragment;

    /**
     * 用户头像
     */
    private WebImageView head;
    /**
     * 用户星级
     */
    private ImageView star;
    /**
     * 用户昵称
     */
    private TextView nickName;
    /**
     * 完美度
     */
    private TextView info;
    /**
     * 收益倍数
     */
    private TextView multiple;
    /**
     * 系统消息
     */
    private TextView msg;
    /**
     * 系统消息内容
     */
    private TextView content;
    /**
     * 邀请注册
     */
    private RelativeLayout invite;
    /**
     * 问题反馈
     */
    private RelativeLayout qa;
    /**
     * 关于
     */
    private RelativeLayout about;
    /**
     * 设置
     */
    private RelativeLayout setting;
    /**
     * 进入用户秀
     */
    private RelativeLayout userInfo;
    /**
     * 进入订单记录
     */
    private RelativeLayout orderLayout;
    /**
     * 进度条
     */
    private TextView myProgress;

    /**
     * 女神个人中心的信息
     */
    private NsUserModelItem item;

    /**
     * Creates the instance on the first call and returns the same one after that; once
     * releaseResource sets the field to null, the next call creates a fresh fragment.
     */
    public static NsMyFragment getInstance() {
        if (mNsMyFragment == null) {
            mNsMyFragment = new NsMyFragment();
        }
        return mNsMyFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ns_my;
    }

    @Override
    protected void init() {
        // The flag is set before super.init() so it is already in place while the base class
        // initialises.
        initLoading = true;
        super.init();
        startLoading();
        head = (WebImageView) view.findViewById(R.id.ns_my_head);
        star = (ImageView) view.findViewById(R.id.ns_my_star);
        nickName = (TextView) view.findViewById(R.id.ns_my_nickname);
        info = (TextView) view.findViewById(R.id.ns_my_info);
        multiple = (TextView) view.findViewById(R.id.ns_my_multiple);
        msg = (TextView) view.findViewById(R.id.ns_my_msg);
        content = (TextView) view.findViewById(R.id.ns_my_content);
        invite = (RelativeLayout) view.findViewById(R.id.ns_my_invite);
        qa = (RelativeLayout) view.findViewById(R.id.ns_my_qa);
        about = (RelativeLayout) view.findViewById(R.id.ns_my_about);
        setting = (RelativeLayout) view.findViewById(R.id.ns_my_setting);
        myProgress = (TextView) view.findViewById(R.id.ns_my_progress);
        userInfo = (RelativeLayout) view.findViewById(R.id.ns_my_user_info);
        orderLayout = (RelativeLayout) view.findViewById(R.id.ns_my_order_layout);
        // The avatar URL comes from the cached account, not from the request, so it shows before
        // any reply arrives.
        head.setImageUrl(Common._AccountInfo.getmAvatar(),"-w150");
        // Resolves the badge by resource name: a star value of 3 looks up the drawable
        // icon_female_star_3 in package Common._AppCode, and getIdentifier returns 0 when no such
        // drawable exists.
        star.setImageResource(getResources().getIdentifier("icon_female_star_"+ Common._AccountInfo.getmStar(), "drawable", Common._AppCode));
        nickName.setText(Common._AccountInfo.getmNickName());
        //进入女神秀
        userInfo.setOnClickListener(this);
        //进入订单记录
        orderLayout.setOnClickListener(this);
        //邀请注册
        invite.setOnClickListener(this);
        //常见问题
        qa.setOnClickListener(this);
        //关于
        about.setOnClickListener(this);
        //设置
        setting.setOnClickListener(this);
        //获取女神个人中心的信息
        RequestController.requestData(new NsUserRequestModel(), 2, mDataRequestHandler);
        // Both requests use the same model type and differ only in request type, 2 and 1. The
        // reply handler does not check the request type, so whichever reply succeeds last sets
        // item and the views.
        RequestController.requestData(new NsUserRequestModel(), 1, mDataRequestHandler);
    }

    @Override
    public void onClick(View v) {
        // Only the order entry reads item, so it is ignored until a user-info reply has set item.
            if (v == userInfo) {//进入女神秀界面
                GoddesShowActivity.open(activity, Common._Uid);
            } else if (v == orderLayout && item != null) {//进入订单记录界面
                WebViewActivity.open(activity, item.getLinkwebview(), getString(R.string.my_order));
            } else if (v == invite) {//邀请注册
                activity.startActivity(new Intent(activity, InviteActivity.class));
            } else if (v == qa) {//常见问题和反馈
                // The chat id is the MD5 hex string of "31", lower-cased, then cut to characters 8
                // through 23; for a 32-character hex string that keeps the middle 16. The ternary
                // ends the cut at the string's length when it has fewer than 24 characters.
                String id = new MD5().getMD5ofStr("31");
                id = id.toLowerCase();
                id = id.substring(8, id.length() > 24 ? 24 : id.length());
                // Opens the chat screen with the derived id, the raw id "31", a fixed display
                // name, a fixed avatar URL and the value 3.
                ChatActivity.open(activity,id,"31","小帅(客服大叔)","http://images.example/fetch/20150716145234298100.jpg", 3);
            } else if (v == about) {//关于
                activity.startActivity(new Intent(activity,AboutActivity.class));
            } else if (v == setting) {//设置
                activity.startActivity(new Intent(activity,SettingActivity.class));
            }
    }

    @Override
    protected void handleDataRequestTaskMessage(int mStatus, DataRequestTask task) {
        // The base handler runs first for every reply; only NsUserRequestModel replies get further
        // handling here.
        super.handleDataRequestTaskMessage(mStatus, task);
        RequestModel model = task.getModel();
        if (model instanceof NsUserRequestModel) {
            switch (mStatus) {
                // On success, item is overwritten even when the reply carries null. The views then
                // keep their old text and the order entry stays ignored.
                case 2:
                    stopLoading();
                    item = ((NsUserRequestModel) model).getmItem();
                    if(item!=null) {
                        updateView();
                    }
                    break;
                // Failure statuses only end the loading state; item and the views keep whatever
                // the last success left.
                case 3:
                case 4:
                    stopLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新完美度，收益倍数，系统消息、进度条长度
     */
    private void updateView(){
        // Shows the string resource prefix followed by the completion number and a percent sign,
        // for example the prefix then "80%".
        info.setText(getString(R.string.my_info_state)+item.getInfo_num() + "%");
        // The multiplier is shown with an X suffix, for example "2X".
        multiple.setText(item.getMultiple() + "X");
        msg.setText(item.getMsg());
        content.setText(item.getContent());
        // Bar width in dp is percentage*185/100 + 60 with integer division, then scaled by
        // Common._Density. For example, "50" gives 9250/100 = 92, plus 60 = 152 dp, or 304 px at
        // density 2.0. Widths run from 60 dp at 0 to 245 dp at 100, and the height is a fixed 50
        // dp. Integer.parseInt throws NumberFormatException if getPercentage() is not an integer
        // string.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (((Integer.parseInt(item.getPercentage()) * 185) / 100 + 60) * Common._Density), (int) (50 * Common._Density));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins((int) (5 * Common._Density), 0, 0, 0);
        // The new params replace the old ones entirely, so the vertical centring and the 5 dp left
        // margin must be set on them before they are applied.
        myProgress.setLayoutParams(params);
        myProgress.invalidate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update() {

    }

    @Override
    public void releaseResource() {
        // Drops the shared instance so the next getInstance call builds a new fragment.
        mNsMyFragment = null;
    }

    @Override
    protected boolean needRemove() {
        return false;
    }

}
