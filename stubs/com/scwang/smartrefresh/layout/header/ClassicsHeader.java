// Stand-in for SmartRefreshLayout's ClassicsHeader (not served by the registry): one line of text shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        // Text never changes; the library's changes with the pull state.
        setText("正在刷新...");
    }
}
