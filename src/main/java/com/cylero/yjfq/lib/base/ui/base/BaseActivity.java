/*
 * The base for every screen. onCreate wires the layout, view binding, presenter and form
 * validation, then hands control to the subclass through initEventAndData. Subclasses supply the
 * layout id, the presenter and click handling, and clicks reach processClick whenever the activity
 * is set as a listener. It also owns one shared progress dialog and a permission helper that calls
 * onFinish once all permissions are granted. onDestroy undoes this setup and unregisters from
 * AppManager.
 */
package com.cylero.yjfq.lib.base.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylero.yjfq.lib.base.AppManager;
import com.cylero.yjfq.lib.base.saripaar.Verification;
import com.cylero.yjfq.lib.base.util.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.weyye.hipermission.PermissionItem;

/**
 * Module: Library
 * Description: Activity 基类
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity
        implements IView, View.OnClickListener, Validator.ValidationListener {

    static {
        // 自定义校验注解，需在创建 Validator 前注册一次
        Validator.registerAnnotation(Verification.class);
    }

    /**
     * Non-null from onCreate on. initPresent must not return null, since attachView,
     * onActivityResult and onDestroy all call it directly.
     */
    protected P mPresenter;
    protected Validator validator;
    private Unbinder unbinder;
    /**
     * Created on first show and reused afterwards, so one dialog serves both labels.
     */
    private KProgressHUD hud;

    protected abstract int getLayoutId();

    protected abstract P initPresent();

    protected abstract void initEventAndData();

    protected abstract void processClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before binding so ButterKnife can find the ids.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The presenter is created after binding, so bound fields already exist when it attaches.
        // initEventAndData comes last so everything is ready.
        mPresenter = initPresent();
        mPresenter.attachView(this, this);
        // The Validator scans this activity's annotated fields, such as those carrying
        // Verification. Calling validator.validate() triggers the callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);
        initEventAndData();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    @Override
    public void onValidationSucceeded() {
    }

    /**
     * 校验失败：提示第一条错误
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error's message is shown, and the rest are dropped.
        ToastUtil.showToast(errors.get(0).getCollatedErrorMessage(this));
    }

    public void showLoadDialog() {
        showHud("加载中...");
    }

    public void showDialog() {
        showHud("请稍候...");
    }

    private void showHud(String label) {
        // 只保留一个进度框，重复调用不会叠加
        if (hud == null) {
            hud = KProgressHUD.create(this);
        }
        hud.setLabel(label).show();
    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * 申请尚未授予的权限，全部授予后回调 onFinish(requestCode)
     */
    public void applicationAuthority(List<PermissionItem> items, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (PermissionItem item : items) {
            // Only permissions not yet granted are requested. For example, camera granted and
            // storage not yields a one-item request.
            if (ContextCompat.checkSelfPermission(this, item.permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(item.permission);
            }
        }
        // When everything is already granted, onFinish runs right away and no system dialog
        // appears.
        if (denied.isEmpty()) {
            onFinish(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial returns without calling onFinish. An empty result array has no
        // denials, so it still reaches onFinish.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onFinish(requestCode);
    }

    /**
     * 权限全部授予后的回调
     */
    public void onFinish(int code) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that a presenter which started an activity through start2Activity receives
        // the result.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed, the presenter cancels its requests, and only then are the bound
        // views cleared.
        dismissDialog();
        mPresenter.detachView();
        unbinder.unbind();
        // Removed last, matching the add at the very start of onCreate.
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * This throws if the id is not in the layout or is not a TextView. The same holds for the
     * accessors below.
     */
    @Override
    public void setText(int id, CharSequence charText) {
        ((TextView) findViewById(id)).setText(charText);
    }

    @Override
    public CharSequence getTextZ(int id) {
        return ((TextView) findViewById(id)).getText();
    }

    @Override
    public CharSequence getHint(int id) {
        return ((TextView) findViewById(id)).getHint();
    }

    @Override
    public void setHint(int id, CharSequence charText) {
        ((TextView) findViewById(id)).setHint(charText);
    }

    @Override
    public View getView(int id) {
        // Returns null when no view has this id.
        return findViewById(id);
    }

    @Override
    public void setChecked(int id, boolean isChecked) {
        ((CompoundButton) findViewById(id)).setChecked(isChecked);
    }

    @Override
    public boolean getChecked(int id) {
        return ((CompoundButton) findViewById(id)).isChecked();
    }
}
