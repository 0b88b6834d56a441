// Plain stand-in for Baidu Mobile Statistics (an analytics service, not rebuilt): accepts the calls and reports nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    /** Set by start(), so a test can see that the app started it. */
    public static boolean started;

    public static void setDebugOn(boolean debugOn) {
    }

    public static void start(Context context) {
        started = true;
    }
}
