/*
 * Converts dp to whole pixels by multiplying by the display density, adding 0.5 and truncating, so
 * 16dp at density 1.5 gives 24.
 */
package com.cylero.yjfq.lib.base.util;

import android.content.Context;

/**
 * Module: Library
 * Description: 尺寸转换工具类
 */
public class DensityUtil {
    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
