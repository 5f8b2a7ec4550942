/*
 * Shows a web page in a full-screen WebView with JavaScript on, and pops up a dialog for any
 * "message" extra in the launching or a later intent. The page URL carries two integers read from
 * the private "web" preferences file, the same file saveInt writes to, so values saved before
 * onCreate reach the URL. A message extra may be a MessageInfo, or any Serializable whose text is
 * JSON; if that text doesn't parse, it is shown as it is.
 */
package com.web.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.Serializable;

public class MainActivity2 extends Activity {
    protected int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps page navigation inside this view instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        SharedPreferences preferences = preferences(this);
        // Missing keys read as 0, giving "?user_code=0&version_code=0"; with 101 and 112 stored,
        // the query is "?user_code=101&version_code=112".
        webView.loadUrl(getString(R.string.web_url) + "?user_code=" + preferences.getInt("user_code", 0)
                + "&version_code=" + preferences.getInt("version_code", 0));
        // onCreate covers the launch intent, while onNewIntent covers intents delivered to an
        // instance that already exists.
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        Serializable extra = intent.getSerializableExtra("message");
        if (extra == null) {
            return;
        }
        // A String extra such as {"title":"T","content":"C"} parses to a MessageInfo; text Gson
        // can't parse gives null and falls to the raw-text branch.
        MessageInfo msgInfo = extra instanceof MessageInfo ? (MessageInfo) extra
                : GsonUtils.getObjFromJSON(extra.toString(), MessageInfo.class);
        // The null listener means OK only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setPositiveButton(android.R.string.ok, null);
        if (msgInfo != null) {
            builder.setTitle(msgInfo.getTitle()).setMessage(msgInfo.getContent());
        } else {
            builder.setMessage(extra.toString());
        }
        builder.show();
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("web", Context.MODE_PRIVATE);
    }
}
