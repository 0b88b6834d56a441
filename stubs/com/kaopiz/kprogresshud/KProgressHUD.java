// Stand-in for KProgressHUD (not served by the registry): a modal, non-cancelable dialog with a spinner and an optional label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    private final Dialog mDialog;
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        mLabel = new TextView(context);
        mLabel.setVisibility(View.GONE);
        box.addView(mLabel);
        mDialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
