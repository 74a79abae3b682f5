/*
 * Customises the chat SDK helper by supplying a ChatSdkModel, a notifier and a notification-info
 * provider, and by registering a global event listener after the base listeners. On logout it
 * first ends any active call, then wraps the caller's callback so the user cache and model cache
 * are cleared on success. A connection conflict triggers a logout through ConflictLogoutCallback.
 * On disconnect, the network check decides between a log line and a toast.
 */
package com.elbevel.handsome;

import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.elbevel.handsome.database.model.User;

import java.util.Map;

public class HsHxSdkHelper extends HXSDKHelper {

    /**
     * Set through setUserCache; LogoutCallback sets it back to null on a successful logout.
     */
    private Map<String,User> userCache;
    /**
     * 全局事件listener
     */
    protected EMEventListener eventListener = null;

    /**
     * 设置全局事件监听
     */
    protected void initEventListener() {
        // The listener keeps a reference to this helper so it can reach appContext for toasts and
        // broadcasts.
        eventListener = new HxEventListener(this);
        EMChatManager.getInstance().registerEventListener(eventListener);

    }

    /**
     * 设置内存好友user list
     *
     */
    public void setUserCache(Map<String,User> userCache){
        this.userCache = userCache;
    }

    /**
     * The cast holds because createModel always returns a ChatSdkModel.
     */
    public ChatSdkModel getHxModel() {
        return (ChatSdkModel) hxModel;
    }

    /**
     * 退出登录
     *
     * @param callback          callback
     */
    @Override
    public void logout(final EMCallBack callback) {

        // Runs before the base logout. endCurrentCall prints and swallows any exception, so a
        // failure here never blocks the logout.
        endCurrentCall();

        // Wrapping the caller's callback lets LogoutCallback clear the caches before the caller's
        // onSuccess runs; a null callback is allowed.
        super.logout(new LogoutCallback(this,callback));
    }

    void endCurrentCall() {
        try {
            //结束当前的通话
            EMChatManager.getInstance().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public HXNotifier createNotifier() {
        return new HxNotifier(this);
    }

    @Override
    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        //可以覆盖默认的设置
        return new HxNotificationInfoProvider(this);
    }

    @Override
    protected HXSDKModel createModel() {
        return new ChatSdkModel(appContext);
    }

    @Override
    protected void initHXOptions() {
        super.initHXOptions();

        // Runs after super.initHXOptions and reads the chatroom-owner-leave flag from the
        // ChatSdkModel that createModel produced.
        EMChatManager.getInstance().getChatOptions()
                .allowChatroomOwnerLeave(getHxModel().isChatroomOwnerLeaveAllowed());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Base listeners go first, then the app-wide event listener is registered with
        // EMChatManager.
        initEventListener();
    }


    @Override
    protected void onConnectionConflict() {
        // A conflict logs this client out; ConflictLogoutCallback receives the result.
        logout(new ConflictLogoutCallback(this));
    }

    @Override
    protected void onCurrentAccountRemoved() {

    }

    @Override
    protected void onConnectionConnected() {
        super.onConnectionConnected();
        Log.e("HsHxSDKHelper", "连接聊天服务器success ");
    }

    @Override
    protected void onConnectionDisconnected(int error) {
        super.onConnectionDisconnected(error);
        // With a network present, the chat server is treated as unreachable and the event is only
        // logged. Without a network, the user sees a toast.
        if (NetUtils.hasNetwork(appContext)) {
            //连接不到聊天服务器
            Log.e("HsHxSDKHelper", "连接不到聊天服务器 ");
        } else {
            //当前网络不可用，请检查网络设置
            Toast.makeText(appContext, appContext.getString(R.string.network_isnot_available), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public HXSDKModel getModel() {
        // Returns the same object as getHxModel, typed as the base model.
        return getHxModel();
    }
}
