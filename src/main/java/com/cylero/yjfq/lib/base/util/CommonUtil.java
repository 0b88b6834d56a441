/*
 * Static helpers that share one application context: string storage in a private SharedPreferences
 * file, format checks, and an app version lookup. mBaseContext must be set before any storage or
 * version call, or those calls throw NullPointerException.
 */
package com.cylero.yjfq.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Module: Library
 * Description: 通用工具类
 */
public class CommonUtil {
    /**
     * 应用上下文，由 Application 设置
     */
    public static Context mBaseContext;

    /**
     * SharedPreferences 文件名
     */
    public static final String SP_NAME = "yjfq_sp";

    private static SharedPreferences sp() {
        // Every call fetches the same named file, so all keys share one namespace.
        return mBaseContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取SP中的字符串值
     */
    public static Object get4SP(String key, Object defaultValue) {
        // Stored values are strings. defaultValue must be a String or null, because the cast
        // throws for any other type.
        return sp().getString(key, (String) defaultValue);
    }

    /**
     * 以字符串存入SP（null 即删除该键）
     */
    public static void set2SP(String key, Object value) {
        // Any object is stored through toString, so 5 becomes "5". apply writes to disk in the
        // background.
        sp().edit().putString(key, value == null ? null : value.toString()).apply();
    }

    /**
     * 删除SP中的键
     */
    public static void spClearKey(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 非空判断
     *
     * @return 不为null且不为空串时返回true
     */
    public static boolean judgeNull(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * 校验11位大陆手机号
     */
    public static boolean checkPhone(String phone) {
        // For example, "13800138000" passes and "12800138000" fails on its second digit. Spaces
        // must be removed first, as VerificationRule does.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 是否含有中文
     */
    public static boolean checkTextIsChinese(String text) {
        // find stops at the first character in that range, so a single one is enough to return
        // true.
        return text != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
    }

    /**
     * 获取APK版本名（清单中的versionName）
     */
    public static String getAPKVersionName() throws PackageManager.NameNotFoundException {
        // Reads this app's own package entry with no extra flags.
        return mBaseContext.getPackageManager()
                .getPackageInfo(mBaseContext.getPackageName(), 0).versionName;
    }

    /**
     * 集合是否为null或空
     */
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
