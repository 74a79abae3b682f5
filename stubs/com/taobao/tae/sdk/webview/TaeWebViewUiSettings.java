// Stand-in for the Taobao TAE SDK class TaeWebViewUiSettings: the look of the trade page (defaults).
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
}
