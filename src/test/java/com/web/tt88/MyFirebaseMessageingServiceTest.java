/*
 * Calls the messaging service's onMessageReceived directly with stub messages, then checks the
 * notifications posted, their title and text, and the intent each opens. Both a data message
 * holding a "message" entry and a notification message post one notification. Its tap intent
 * targets MainActivity2 and carries the message as a parsed MessageInfo for data messages, or as
 * the raw body string for notification messages.
 */
package com.web.tt88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.web.base.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageingServiceTest {

    /**
     * Returns every notification posted so far through the app's shadowed NotificationManager, not
     * only the ones from this call.
     */
    private List<Notification> receive(Map<String, String> data, RemoteMessage.Notification notification) {
        Robolectric.setupService(MyFirebaseMessageingService.class).onMessageReceived(new RemoteMessage(data, notification));
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent tap(Notification notification) {
        // getSavedIntent reads the intent wrapped inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void dataPushPostsItsMessage() {
        Notification notification = receive(Map.of("message", "{\"title\":\"T\",\"content\":\"C\"}"), null).get(0);
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", notification.extras.getString(Notification.EXTRA_TEXT));
        // For a data message, the extra is the parsed MessageInfo, not the JSON string.
        MessageInfo msgInfo = (MessageInfo) tap(notification).getSerializableExtra("message");
        assertEquals("C", msgInfo.getContent());
    }

    @Test
    public void notificationPushShowsContentOfJsonBody() {
        String body = "{\"title\":\"X\",\"content\":\"C\"}";
        // The notification title "T" is used rather than the JSON title "X", while the text comes
        // from the JSON content "C".
        Notification notification = receive(Map.of(), new RemoteMessage.Notification("T", body)).get(0);
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", notification.extras.getString(Notification.EXTRA_TEXT));
        // Here the extra stays the unparsed body string.
        assertEquals(body, tap(notification).getStringExtra("message"));
    }

    @Test
    public void plainNotificationBodyIsShownAsItIs() {
        // A body that isn't JSON becomes the notification text as it is.
        Notification notification = receive(Map.of(), new RemoteMessage.Notification("T", "plain text")).get(0);
        assertEquals("plain text", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushWithoutMessageOrNotificationPostsNothing() {
        // A data map without a "message" key and no notification posts nothing.
        assertTrue(receive(Map.of("other", "x"), null).isEmpty());
    }
}
