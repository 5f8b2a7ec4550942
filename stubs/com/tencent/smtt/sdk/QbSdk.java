// Stand-in for Tencent's X5 SDK, which can't be had here: there is no X5 core, so the system WebView serves.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public static Map<String, Object> tbsSettings;
    public static boolean downloadWithoutWifi;

    public static void initTbsSettings(Map<String, Object> settings) {
        tbsSettings = settings;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Reports at once, always without an X5 core.
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
