/*
 * Title bar that inflates its back button, title and right button into itself and wires their
 * clicks. By default only the back button reacts, and only when the hosting context is itself a
 * click listener. setOnclickListener replaces that with a callback pair for both buttons and makes
 * the right button visible.
 */
package com.cylero.yjfq.lib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylero.yjfq.lib.base.R;

/**
 * Module: Library
 * Description: 标题栏：返回按钮（back1）、标题、右侧按钮（right1）
 */
public class HeaderView extends RelativeLayout {
    private TextView back;
    private TextView title;
    private TextView right;

    /**
     * 标题栏点击回调
     */
    public interface HeaderViewOnclickListener {
        void leftClick();

        void rightClick();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        back = findViewById(R.id.back1);
        title = findViewById(R.id.tv_title_header);
        right = findViewById(R.id.right1);
        // 未设置监听时，返回按钮的点击交给宿主Activity的onClick
        if (context instanceof OnClickListener) {
            back.setOnClickListener((OnClickListener) context);
        }
    }

    /**
     * 设置标题
     */
    public void setHeadText(String text) {
        title.setText(text);
    }

    /**
     * 设置左右按钮的监听，右侧按钮随之显示
     */
    public void setOnclickListener(final HeaderViewOnclickListener listener) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightClick();
            }
        });
        // This class makes the right button visible only here, so it appears only once a listener
        // pair is set.
        right.setVisibility(VISIBLE);
    }
}
