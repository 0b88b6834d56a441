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
        return mBaseContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取SP中的值，类型与默认值一致（String/Integer/Boolean/Long/Float）
     */
    public static Object get4SP(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * 按值的类型存入SP；其他类型按字符串存
     */
    public static void set2SP(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // null 即删除该键
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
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
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 是否含有中文
     */
    public static boolean checkTextIsChinese(String text) {
        return text != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
    }

    /**
     * 获取APK版本名（清单中的versionName）
     */
    public static String getAPKVersonName() throws PackageManager.NameNotFoundException {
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
