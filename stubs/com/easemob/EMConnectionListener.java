// Stand-in for the Easemob IM SDK interface EMConnectionListener: connection state of the IM
// session, told on the main thread (HXSDKHelper turns it into its onConnection* hooks).
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    /** error is EMChatManager.CONNECTION_CONFLICT when the user logged in elsewhere. */
    void onDisconnected(int error);
}
