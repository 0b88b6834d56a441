/*
 * Shows a titled confirm popup with two buttons and an optional message, then passes the pressed
 * button to a callback and closes. show() stores the callback and flag, sets the texts and the
 * message visibility, and opens the popup. onClick reads those stored values, so each show()
 * replaces what the next click reports.
 */
package com.cylero.yjfq.app.main.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.cylero.yjfq.app.main.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A two-button confirm popup. flag is handed back unchanged so one callback can tell prompts
 * apart.
 */
public class PopExitConfirm extends BasePopupWindow implements View.OnClickListener{
    /**
     * Replaced on every show(); onClick calls it, so show() must come before any click is handled.
     */
    private OptionDialogCallBack callBack;
    private Button leftButton = (Button) findViewById(R.id.btn_left);
    private Button rightButton = (Button) findViewById(R.id.btn_right);
    private TextView promptContent = (TextView) findViewById(R.id.tv_promptContent);
    private TextView titleText = (TextView) findViewById(R.id.tv_title);
    private View topLine = findViewById(R.id.top_line);
    private View bottomLine = findViewById(R.id.bottom_line);
    private int flag;


    public interface OptionDialogCallBack{
        void popBtnClick(int btnIndex,int flag);
    }

    public PopExitConfirm(Activity context) {
        super(context);
        bindEvent();

    }

    public void show(String title, String text, String btn1, String btn2, OptionDialogCallBack callBack,int flag) {
        this.callBack = callBack;
        this.flag = flag;
        // A null or empty message hides both the message view and the divider under it. Any other
        // text shows both, so reusing the popup with a message after an empty one makes them
        // visible again.
        if (TextUtils.isEmpty(text)){
            bottomLine.setVisibility(View.GONE);
        }else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        promptContent.setVisibility(TextUtils.isEmpty(text)?(View.GONE):(View.VISIBLE));
        titleText.setText(title);
        promptContent.setText(text);
        // btn1 labels the left button and btn2 the right one.
        leftButton.setText(btn1);
        rightButton.setText(btn2);
        showPopupWindow();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public Animator initShowAnimator() {
        // Entry uses the library's slide-from-bottom animator, since initShowAnimation supplies
        // none.
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.pop__exit_confirm, null);

    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // Below API 11 this returns null. From API 11 on, the set stays empty if popup_anima is
        // missing; otherwise it slides the panel down 250 px over 400 ms while fading to 0.4
        // opacity over 375 ms.
        if (Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (initAnimaView() != null) {
                set.playTogether(
                        ObjectAnimator.ofFloat(initAnimaView(), "translationY", 0, 250).setDuration(400),
                        ObjectAnimator.ofFloat(initAnimaView(), "alpha", 1.0f, 0.4f).setDuration(375)
                );
            }
        }
        return set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button reports 0 and the right reports 1, each with the flag from the
            // latest show().
            case R.id.btn_left:
                //左
                callBack.popBtnClick(0, flag);
                break;
            case R.id.btn_right:
                //右
                callBack.popBtnClick(1, flag);
                break;
            default:
                break;
        }
        // Closes without the exit animator after any click, matched or not.
        dismissWithOutAnima();
    }
}
