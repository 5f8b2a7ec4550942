/*
 * Launcher screen for this build: before handing off to the shared base activity, it stores a
 * fixed user code and the installed version code through saveInt, then subscribes the device to
 * the "demo" push topic.
 */
package com.web.tt88;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity2 extends com.web.base.MainActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values are written before super.onCreate, so they are already stored when the base
        // activity's setup runs.
        userId =101;
        saveInt(this, "user_code", userId);
        saveInt(this,"version_code", getVersion());
        super.onCreate(savedInstanceState);

        // The subscription result is not acted on; failure to join the topic is silent.
        FirebaseMessaging.getInstance().subscribeToTopic("demo").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

    /**
     * Reads the versionCode of this app's own package and falls back to 0 when the lookup throws
     * NameNotFoundException.
     */
    public int getVersion() {
        int versionCode=0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode =packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e){

        }
        return versionCode;
    }
}
