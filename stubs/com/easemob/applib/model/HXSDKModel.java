// Stand-in for the Easemob demo library (applib) class HXSDKModel: the settings the IM helper reads.
package com.easemob.applib.model;

public abstract class HXSDKModel {
    public abstract boolean getSettingMsgSpeaker();

    public abstract boolean getUseHXRoster();

    public abstract String getAppProcessName();

    public abstract boolean isDebugMode();
}
