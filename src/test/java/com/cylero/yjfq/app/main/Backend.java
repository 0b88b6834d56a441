package com.cylero.yjfq.app.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import backend.StandInBackend;

/** Test helper: one stand-in backend on 127.0.0.1 for the run, and the app's URL settings pointed at it. */
public final class Backend {
    private static StandInBackend backend;

    public static synchronized StandInBackend get() throws Exception {
        if (backend == null) {
            backend = StandInBackend.start(new File("stubs/backend/sample-data.json"));
            System.setProperty("yjfq.base.url", backend.baseUrl());
            System.setProperty("yjfq.plugin.url", backend.baseUrl() + "download/app.login-release.apk");
        }
        return backend;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
