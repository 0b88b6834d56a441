/*
 * Edit text that shows a 16dp grey square as its right compound drawable while it holds text, and
 * empties itself when a touch is released over that square. Every text change passes through the
 * overridable afterTextChanged hook, which recomputes the icon. The touch check first confirms the
 * icon is present.
 */
package com.cylero.yjfq.lib.base.view.editTextView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cylero.yjfq.lib.base.util.DensityUtil;

/**
 * Module: Library
 * Description: 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtil.dp2px(context, 16);
        clearDrawable = new ColorDrawable(0xFFBBBBBB);
        clearDrawable.setBounds(0, 0, size, size);
        // Runs once before the watcher exists, so text that super's constructor set from
        // attributes still gets its icon.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dispatches virtually, so a subclass override such as TelEditText's sees every
                // change.
                ClearEditText.this.afterTextChanged(s);
            }
        });
    }

    /** Called after each change of the text; subclasses that change the text further call this first. */
    protected void afterTextChanged(Editable s) {
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在清除图标区域内则清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
