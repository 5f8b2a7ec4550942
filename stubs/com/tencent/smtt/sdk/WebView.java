// Stand-in for Tencent's X5 WebView, which can't be had here: the system WebView under X5's name.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
