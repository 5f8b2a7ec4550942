/*
 * Application startup that keeps a static reference to itself in application and prepares the
 * Tencent X5 browser core. It passes loader settings, starts core initialization with empty
 * callbacks, and lets the core download over mobile data.
 */
package com.web.tt88;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebApplication extends Application {
    public static Context application;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        HashMap<String, Object> map = new HashMap<String, Object>();
        // These settings are applied before initX5Environment so that the initialization can use
        // them.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks do nothing, so startup neither waits for nor checks whether the X5 core
        // loaded.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {

            }


            @Override
            public void onViewInitFinished(boolean isX5Core) {

            }
        });

        /* 是否在使用移动数据的情况下 允许下载  */
        QbSdk.setDownloadWithoutWifi(true);
    }
}
