/*
 * Writes error-level Android log entries under the fixed tag "yjfq" unless a tag is passed,
 * optionally with a throwable's stack trace.
 */
package com.cylero.yjfq.lib.base.util;

import android.util.Log;

/**
 * Module: Library
 * Description: 日志工具类
 */
public class LogUtil {
    private static final String TAG = "yjfq";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
