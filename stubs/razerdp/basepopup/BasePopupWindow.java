// Stand-in for BasePopup's BasePopupWindow 1.x (not served by the registry): a full-window popup over an activity.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity mContext;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;

    /** The popup view exists when this returns, so subclass field initialisers can look views up. */
    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        View content = initAnimaView();
        View dismissView = getClickToDismissView();
        if (content != null) {
            // Clicks on the content stop there and never reach the dismiss view behind it.
            content.setClickable(true);
        }
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** A view Animation played on initAnimaView() when shown, or null. */
    protected abstract Animation initShowAnimation();

    /** Clicks on this view that land outside initAnimaView() close the popup. */
    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    /** The content that animates; null for none. */
    public abstract View initAnimaView();

    public Animator initShowAnimator() {
        return null;
    }

    public Animator initExitAnimator() {
        return null;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        if (isShowing()) return;
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View content = initAnimaView();
        Animation animation = initShowAnimation();
        if (content != null && animation != null) content.startAnimation(animation);
        Animator animator = initShowAnimator();
        if (animator != null) animator.start();
    }

    /** Plays initExitAnimator() (if any) and closes when it ends. */
    public void dismiss() {
        Animator animator = initExitAnimator();
        if (animator == null) {
            dismissWithOutAnima();
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissWithOutAnima();
            }
        });
        animator.start();
    }

    public void dismissWithOutAnima() {
        if (isShowing()) mPopupWindow.dismiss();
    }

    /** Slides initAnimaView() up from below (its height, or 250px before layout) while fading it in. */
    protected AnimatorSet getDefaultSlideFromBottomAnimationSet() {
        AnimatorSet set = new AnimatorSet();
        View content = initAnimaView();
        if (content != null) {
            int from = content.getHeight() > 0 ? content.getHeight() : 250;
            set.playTogether(
                    ObjectAnimator.ofFloat(content, "translationY", from, 0).setDuration(400),
                    ObjectAnimator.ofFloat(content, "alpha", 0.4f, 1f).setDuration(375));
        }
        return set;
    }
}
