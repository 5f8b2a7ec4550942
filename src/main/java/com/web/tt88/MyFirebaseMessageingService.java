/*
 * Turns incoming Firebase push messages into system notifications that reopen the app's launcher
 * activity. onMessageReceived picks one of two showNotification overloads. A data payload's
 * "message" JSON is parsed into a MessageInfo and shown by its title and content; otherwise a
 * notification payload's title and body are shown. Both overloads build the same kind of intent,
 * pending intent, channel and builder, and both post under notification id 0, so a new message
 * replaces the one on screen.
 */
package com.web.tt88;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessageingService extends FirebaseMessagingService {

    public MyFirebaseMessageingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> msgData = remoteMessage.getData();
        // The data payload takes priority: when it carries a "message" key, any notification
        // payload in the same message is not used.
        if(msgData!=null && msgData.containsKey("message")){
            String message = msgData.get("message");
            MessageInfo msgInfo = new Gson().fromJson(message, MessageInfo.class);
            showNotification(msgInfo);
        }else if (remoteMessage.getNotification() != null) {
            // Reached only when there is no "message" data entry; if neither payload is present,
            // nothing is shown.
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    private void  showNotification(MessageInfo msgInfo){
        final Intent intent = new Intent(this, com.web.base.MainActivity2.class);
        // CUPCAKE is API level 3, so on any device that can run this app the explicit class is
        // replaced by the component of the package's launch intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole MessageInfo goes under the "message" extra, while the other overload puts a
        // String under the same key, so the opened activity can receive either type.
        intent.putExtra("message",msgInfo);
        // A random request code from 0 to 9999 makes it unlikely that two notifications resolve to
        // one existing PendingIntent, which would keep the earlier extras. FLAG_IMMUTABLE is
        // required for pending intents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,new Random().nextInt(10000),intent,PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The app name string serves as the channel id. Calling createNotificationChannel
            // again with an existing id does not reset importance or other settings the user has
            // changed.
            NotificationChannel notificationChannel=new NotificationChannel(getString(R.string.app_name),"notify", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder=new NotificationCompat.Builder(this,notificationChannel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(msgInfo.getTitle())
                    .setContentText(msgInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

        }else{
            // Below Android O the system ignores the channel id passed here.
            builder=new NotificationCompat.Builder(this,getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(msgInfo.getTitle())
                    .setContentText(msgInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

        }
        notificationManager.notify(0,builder.build());
    }

    private void  showNotification(String title, String msg){
        final Intent intent = new Intent(this, com.web.base.MainActivity2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        intent.putExtra("message", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,new Random().nextInt(10000),intent,PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // The body may itself be JSON. When GsonUtils yields a non-null MessageInfo, its content
        // becomes the text; otherwise the raw body is shown as sent. The title always comes from
        // the notification payload.
        MessageInfo msgJson= GsonUtils.getObjFromJSON(msg,MessageInfo.class);
        String showMsg= msgJson!=null? msgJson.getContent():msg;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel(getString(R.string.app_name),"notify", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder=new NotificationCompat.Builder(this,notificationChannel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(showMsg)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

        }else{
            builder=new NotificationCompat.Builder(this,getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(showMsg)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

        }
        notificationManager.notify(0,builder.build());
    }

}
