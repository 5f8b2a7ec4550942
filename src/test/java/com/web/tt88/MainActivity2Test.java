/*
 * Runs under Robolectric to check app start-up, the main screen and how message extras become
 * dialogs. The tests read the private "web" preferences, the shadowed WebView's last loaded URL,
 * the stub FirebaseMessaging's topic set and the latest AlertDialog, rather than a real browser
 * core or push service.
 */
package com.web.tt88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.smtt.sdk.QbSdk;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void appStartSetsUpX5() {
        // The QbSdk stub only records what start-up passed in, so these asserts check the settings
        // the app chose.
        assertEquals(RuntimeEnvironment.getApplication(), WebApplication.application);
        assertEquals(true, QbSdk.tbsSettings.get("use_speedy_classloader"));
        assertTrue(QbSdk.downloadWithoutWifi);
    }

    @Test
    public void mainScreenShowsSiteAndSubscribes() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("web", 0);
        // Setup is expected to have stored 101 and 112, which the next asserts see in the URL.
        assertEquals(101, preferences.getInt("user_code", 0));
        assertEquals(112, preferences.getInt("version_code", 0));
        // The WebView is the only child placed under the content frame by setContentView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The expected URL is the base address followed by both stored codes as query parameters.
        assertEquals("http://localhost:8080/?user_code=101&version_code=112", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The stub keeps subscribed topics in a set, so this checks that "demo" was subscribed
        // during setup.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("demo"));
    }

    @Test
    public void openMessageShowsDialog() {
        // MessageInfo has no setters, so Gson builds it; passed as Serializable, it takes the
        // instanceof branch of showMessage.
        MessageInfo msgInfo = GsonUtils.getObjFromJSON("{\"title\":\"T\",\"content\":\"C\"}", MessageInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class).putExtra("message", msgInfo);
        Robolectric.buildActivity(MainActivity2.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("T", shadowOf(dialog).getTitle());
        assertEquals("C", shadowOf(dialog).getMessage());
        // "OK" is the text of android.R.string.ok in Robolectric's default locale.
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void newStringMessageIsReadAsJsonElseShownAsItIs() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        // newIntent goes through onNewIntent on the running activity; this String extra parses as
        // JSON, so the dialog text is the content "C".
        controller.newIntent(new Intent().putExtra("message", "{\"title\":\"T\",\"content\":\"C\"}"));
        assertEquals("C", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Text that Gson can't parse is shown unchanged.
        controller.newIntent(new Intent().putExtra("message", "plain text"));
        assertEquals("plain text", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
