/*
 * Runs once when the process starts, before any activity, and sets up the shared state the other
 * screens read.
 */
package com.cylero.yjfq.app.main;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.cylero.yjfq.lib.base.util.CommonUtil;

/**
 * The app's Application: gives lib.base its context and starts Fresco (SimpleDraweeView needs it).
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, since CommonUtil's SharedPreferences and version helpers all
        // read this static context.
        CommonUtil.mBaseContext = this;
        Fresco.initialize(this);
    }
}
