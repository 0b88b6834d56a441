/*
 * Shows toasts through two cached instances built on CommonUtil.mBaseContext. One is a plain long
 * toast. The other is a centred short toast with an icon-and-text layout, shared by both icon
 * overloads. A cached toast is reused by swapping its text and icon, so repeated calls do not
 * create a new Toast each time. CommonUtil.mBaseContext must be set before the first call.
 */
package com.cylero.yjfq.lib.base.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylero.yjfq.lib.base.R;

/**
 * Module: Library
 * Description: 吐丝提示工具类
 */
public class ToastUtil {
    /**
     * Created on first use and reused after that; its duration stays LENGTH_LONG.
     */
    private static Toast toast;
    /**
     * Whichever icon overload runs first inflates the layout and fixes the centred gravity and
     * short duration for all later calls.
     */
    private static Toast customToast;

    /**
     * 弹出Toast提示
     *
     * @param text 提示值
     */
    public static void showToast(final String text) {
        if (toast == null) {
            toast = Toast.makeText(CommonUtil.mBaseContext, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * 显示带图标的自定义Toast
     *
     * @param text
     * @param iconId
     */
    public static void showToast(final String text, final int iconId) {
        if (customToast == null) {
            LayoutInflater inflater = LayoutInflater.from(CommonUtil.mBaseContext);
            // Inflated without a parent because the toast owns the view. dialog_message must
            // contain iv_icon_message and tv_text_message.
            View view = inflater.inflate(R.layout.dialog_message, null);

            ImageView iv = view.findViewById(R.id.iv_icon_message);
            iv.setBackgroundResource(iconId);

            TextView tv = view.findViewById(R.id.tv_text_message);
            tv.setText(text);

            customToast = new Toast(CommonUtil.mBaseContext);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setView(view);
        } else {
            // This is the view inflated on the first call, so only the icon and the text change
            // here.
            View view = customToast.getView();
            ImageView iv = view.findViewById(R.id.iv_icon_message);
            iv.setBackgroundResource(iconId);

            TextView tv = view.findViewById(R.id.tv_text_message);
            tv.setText(text);
        }

        customToast.show();
    }

    /**
     * Toast显示的类型
     */
    public enum PromptType {
        /**
         * Passed to the third overload, which picks an icon resource in its switch.
         */
        success, error, warning;
    }

    /**
     * 显示 Toast
     *
     * @param msg         消息内容
     * @param promptType  PromptType说明
     */
    public static void showToast(final String msg, final PromptType promptType) {
        // This initial value is kept if no case matches. A null promptType makes the switch throw
        // a NullPointerException.
        int resource = R.drawable.icon_point;

        switch (promptType) {
            case success:
                resource = R.drawable.icon_point;
                break;
            case error:
                resource = R.drawable.icon_point;
                break;
            case warning:
                resource = R.drawable.icon_point;
                break;
        }

        if (customToast == null) {
            LayoutInflater inflater = LayoutInflater.from(CommonUtil.mBaseContext);
            View view = inflater.inflate(R.layout.dialog_message, null);

            ImageView iv = view.findViewById(R.id.iv_icon_message);
            iv.setBackgroundResource(resource);

            TextView tv = view.findViewById(R.id.tv_text_message);
            tv.setText(msg);

            customToast = new Toast(CommonUtil.mBaseContext);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setView(view);
        } else {
            View view = customToast.getView();
            ImageView iv = view.findViewById(R.id.iv_icon_message);
            iv.setBackgroundResource(resource);

            TextView tv = view.findViewById(R.id.tv_text_message);
            tv.setText(msg);
        }
        customToast.show();
    }
}
