package com.cylero.yjfq.app.main;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric: SoLoader (called by Fresco.initialize) needs its test mode there,
 * because Robolectric's ApplicationInfo has no nativeLibraryDir.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
