/*
 * Declares the contract between the settings screen and its presenter: the view adds nothing to
 * IView, while the presenter builds the rows, attaches item clicks, offers header and footer
 * views, and logs the user out.
 */
package com.cylero.yjfq.app.main.ui.activity.setting;

import android.support.v7.widget.RecyclerView;

import com.cylero.yjfq.app.main.bean.SettingItemBean;
import com.cylero.yjfq.lib.base.ui.base.IPresenter;
import com.cylero.yjfq.lib.base.ui.base.IView;

import java.util.List;

public interface SettingContact {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {
        List<SettingItemBean> initSettingItem();
        void initInfoItemclickListener(RecyclerView view);
        android.view.View getHeaderLayout();
        android.view.View getFooterLayout();
        void exitLogin();
    }
}
