package com.cylero.yjfq.app.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylero.yjfq.app.main.api.ApiModule;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import backend.StandInBackend;

/** Test helpers: one stand-in backend on 127.0.0.1 for the run (the URL settings point at it), waits, touches. */
public final class TestSupport {
    private static StandInBackend backend;

    public static synchronized StandInBackend backend() throws Exception {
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

    /** A customer number from the backend: an SMS code asked for and used, as LoginActivity does. */
    public static String login(String phone) throws Exception {
        StandInBackend server = backend();
        ApiModule.getLoginService().getPhoneCode("{\"phoneNum\":\"" + phone + "\"}").blockingFirst();
        return ApiModule.getLoginService().login("{\"phone_num\":\"" + phone + "\",\"newCode\":\""
                + server.lastCode(phone) + "\"}").blockingFirst().getData().getId();
    }

    /** The latest toast's text, a plain one or one of ToastUtil's icon toasts. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View text = toast.getView() == null ? null : toast.getView().findViewById(com.cylero.yjfq.lib.base.R.id.tv_text_message);
        return text != null ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A finger drawn from (x, fromY) to (x, toY) over the view. */
    public static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** A tap on the child's centre, given to its parent as a finger would. */
    public static void tap(View parent, View child) {
        drag(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f,
                child.getTop() + child.getHeight() / 2f);
    }
}
