/*
 * Phone field that regroups its digits as 3-4-4 after every change, building on ClearEditText's
 * hook so the clear icon updates first.
 */
package com.cylero.yjfq.lib.base.view.editTextView;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * Module: Library
 * Description: 手机号输入框：输入时按 3-4-4 加空格分组，如 138 0013 8000
 */
public class TelEditText extends ClearEditText {

    public TelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String formatted = format(s.toString());
        // 已是分组格式时不再改动，避免死循环
        if (!formatted.equals(s.toString())) {
            setText(formatted);
            // Moves the caret to the end, because setText would otherwise reset it.
            setSelection(formatted.length());
        }
    }

    /**
     * 去掉空格后在第3、7位数字后插入空格
     */
    private static String format(String text) {
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Digits past the eleventh stay in the last group, so 12 digits come out as 3-4-5.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
