/*
 * Reads and writes the user's ID, name and phone as strings in shared preferences through
 * CommonUtil, under the keys cust_no, user_name and phone. The getters pass an empty string as the
 * default.
 */
package com.cylero.yjfq.lib.base.util;

/**
 * Module: Library
 * Description: SharedPreferences 值获取和设置
 */
public class SPInfoUtil {
    /**
     * 获取用户ID（本地存储SP中）
     *
     * @return
     */
    public static String getUserID() {
        // The cast relies on the stored value being a String; the setters here only store Strings.
        return (String) CommonUtil.get4SP("cust_no", "");
    }

    /**
     * 获取用户名（本地存储SP中）
     *
     * @return
     */
    public static String getUserName() {
        return (String) CommonUtil.get4SP("user_name", "");
    }


    /**
     * 获取手机号（本地存储SP中）
     *
     * @return
     */
    public static String getPhone() {
        return (String) CommonUtil.get4SP("phone", "");
    }

    /**
     * 设置用户ID（本地存储SP中）
     *
     * @param userID
     */
    public static void setUserID(String userID) {
        CommonUtil.set2SP("cust_no", userID);
    }

    /**
     * 设置用户名（本地存储SP中）
     *
     * @param userName
     */
    public static void setUserName(String userName) {
        CommonUtil.set2SP("user_name", userName);
    }

    /**
     * 设置手机号（本地存储SP中）
     *
     * @param phone
     */
    public static void setPhone(String phone) {
        CommonUtil.set2SP("phone", phone);
    }

}
