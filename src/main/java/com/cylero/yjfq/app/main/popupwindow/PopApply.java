/*
 * Shows a bottom popup describing one partner product and reports which button was pressed. show()
 * fills the views from a PartnersBean, stores the callback and the bean, and opens the popup. A
 * click on apply or close passes an index and that bean to the callback, then dismisses the popup.
 */
package com.cylero.yjfq.app.main.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.PartnersBean;

import razerdp.basepopup.BasePopupWindow;

public class PopApply extends BasePopupWindow implements View.OnClickListener{
    /**
     * Set by each show(); onClick calls it, so show() must run before any button click is handled.
     */
    private OptionDialogCallBack callBack;
    /**
     * Field initializers run after super(context) returns, so these lookups see the view the base
     * constructor set up. They all finish before the constructor body calls bindEvent().
     */
    private SimpleDraweeView partnerIcon = (SimpleDraweeView) findViewById(R.id.iv_partnerIcon_in_popApply);
    private TextView partnerName = (TextView) findViewById(R.id.iv_partnerName_in_popApply);
    private TextView partnerDescribe = (TextView) findViewById(R.id.iv_partnerDescribe_in_popApply);
    private TextView partnerQuota = (TextView) findViewById(R.id.iv_partnerQuota_in_popApply);
    private TextView partnerTerm = (TextView) findViewById(R.id.iv_partnerTerm_in_popApply);
    private TextView partnerRate = (TextView) findViewById(R.id.iv_partnerRate_in_popApply);
    private TextView partnerCondition = (TextView) findViewById(R.id.iv_partnerCondition_in_popApply);
    private Button applyBtn = (Button) findViewById(R.id.bt_applyBtn_in_popApply);
    private ImageView closeBtn = (ImageView) findViewById(R.id.iv_closeBtn_in_popApply);

    private PartnersBean partnersBean;


    public interface OptionDialogCallBack<T> {
        void popBtnClick(int btnIndex, T t);
    }


    public PopApply(Activity context) {
        super(context);
        bindEvent();
    }


    public void show(OptionDialogCallBack callBack, PartnersBean partnersBean) {
        this.callBack = callBack;
        this.partnersBean = partnersBean;
        /************************设置数据**************************/
        Uri uri = Uri.parse(ApiModule.baseUrl()+partnersBean.getProduct_icon_path());
        partnerIcon.setImageURI(uri);
        partnerName.setText(partnersBean.getProduct_name());
        partnerDescribe.setText(partnersBean.getProduct_detail());
        // Min and max are joined by a hyphen: 500 and 3000 give "500-3000元". The term line does
        // the same in days.
        partnerQuota.setText(partnersBean.getProduct_min_amount()+"-"+partnersBean.getProduct_max_amount()+"元");
        partnerTerm.setText(partnersBean.getProduct_min_day()+"-"+partnersBean.getProduct_max_day()+"天");
        partnerRate.setText(partnersBean.getProduct_month_rate()+"%");
        partnerCondition.setText(partnersBean.getProduct_apply_info());
        /*********************************************************/
        showPopupWindow();
    }


    /**
     * No view Animation is supplied; the entry effect comes from the animator in initShowAnimator.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {
        applyBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public Animator initShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.pop__apply, null);

    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // Below API 11 this returns null. From API 11 on, the set stays empty if no popup_anima
        // view is found.
        if (Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (initAnimaView() != null) {
                // The panel slides down 250 px over 400 ms while fading from full to 0.4 opacity
                // over 375 ms.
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
        case R.id.bt_applyBtn_in_popApply:
            // Index 0 means apply and 1 means close; both carry the bean from the latest show().
            callBack.popBtnClick(0, partnersBean);
            break;
        case R.id.iv_closeBtn_in_popApply:
            callBack.popBtnClick(1, partnersBean);
            break;
        default:
            break;
    }
        // Runs after every click, including unmatched ids, and skips the exit animator.
        dismissWithOutAnima();
    }
}
