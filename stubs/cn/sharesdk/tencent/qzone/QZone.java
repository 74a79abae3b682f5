// Stand-in for the ShareSDK class QZone: the name of the QQ Zone platform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
