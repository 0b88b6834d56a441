// Plain stand-in for TalkingData's TCAgent (an analytics service, not rebuilt): accepts the calls and reports nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static boolean LOG_ON;
    /** Set by init(), so a test can see that the app started it. */
    public static boolean started;

    public static void init(Context context) {
        started = true;
    }

    /**
     * Ignored here; TalkingData reports crashes when this is true.
     */
    public static void setReportUncaughtExceptions(boolean report) {
    }
}
