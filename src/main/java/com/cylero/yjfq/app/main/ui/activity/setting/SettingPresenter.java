/*
 * Holds the settings screen logic: it builds the row list from parallel arrays, attaches an item
 * touch listener to the list, returns no header or footer view, and logs out by clearing stored
 * user keys and moving to the login screen.
 */
package com.cylero.yjfq.app.main.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.bean.SettingItemBean;
import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.lib.base.interfaces.OnRecyclerItemClickListener;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BasePresenter<SettingContact.View> implements SettingContact.Presenter, View.OnClickListener {
    @Override
    public View getHeaderLayout() {
        // Returns null, so callers get no header view from this presenter.
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {

            }
        });
    }

    @Override
    public List<SettingItemBean> initSettingItem() {
        // The arrays are read by the same index, so each must have at least as many entries as
        // menuNames; with one entry each, the list holds a single row showing the stored phone
        // number.
        String[] menuNames = {"手机号"};
        int[] menuIconIds = { R.drawable.icon_phone};
        // The phone is read when the list is built, so the row shows the value stored at the
        // moment the screen opens.
        String[] Notes = {SPInfoUtil.getPhone()};
        boolean[] isHasRightIcon = {false};
        boolean[] isDivision = {false};
        List<SettingItemBean> ItemBeens = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            SettingItemBean bean = new SettingItemBean(menuIconIds[i], menuNames[i], Notes[i], isHasRightIcon[i], isDivision[i]);
            ItemBeens.add(bean);
        }
        return ItemBeens;
    }

    @Override
    public View getFooterLayout() {
        return null;
    }

    @Override
    public void exitLogin() {
       CommonUtil.spClearKey("cust_no");//    用户id
       CommonUtil.spClearKey("phone");//     手机
        CommonUtil.spClearKey("user_name");//用户昵称
        // Login is started with request code 104 and this activity is then finished, so it is
        // removed from the back stack.
        start2Activity(LoginActivity.class, 104);
        mActivity.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


}
