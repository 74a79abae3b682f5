// Stand-in for the ShareSDK OnekeyShare enum OnekeyShareTheme: the look of the share dialog.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme { CLASSIC }
