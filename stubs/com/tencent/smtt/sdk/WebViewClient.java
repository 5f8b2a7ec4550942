// Stand-in for Tencent's X5 WebViewClient, which can't be had here: the system one under X5's name.
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {
}
