/*
 * Defines how the main screen and its presenter talk. The view receives the built pager adapter
 * and a request to ask for permissions. The presenter builds the pages, switches between them and
 * returns them, checks for a new version and supplies the permission list.
 */
package com.cylero.yjfq.app.main.ui.activity.main;

import android.support.v4.app.FragmentManager;

import com.cylero.yjfq.app.main.view.MyNoScrollViewPager;
import com.cylero.yjfq.lib.base.adapter.commonadapter.BasePagerAdapter;
import com.cylero.yjfq.lib.base.ui.base.BaseFragment;
import com.cylero.yjfq.lib.base.ui.base.IPresenter;
import com.cylero.yjfq.lib.base.ui.base.IView;

import java.util.List;

import me.weyye.hipermission.PermissionItem;

public interface MainContract {
    interface View extends IView {

        /**
         * Called by the presenter once the adapter exists; the view sets it on its pager.
         */
        void initAdapter(BasePagerAdapter basePagerAdapter);

        /**
         * flag is the request code that the view later matches in its permission result callback.
         */
        void applicationAuthority(int flag);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 初始化适配器
         *
         * @param mContainer
         * @param fm
         */
        void initAdapter(MyNoScrollViewPager mContainer, FragmentManager fm);

        /**
         * 设置当前底部导航点击的item
         *
         * @param tabNum
         */
        void setCurrentShowingPage(int tabNum);

        /**
         * 获取当前fragment
         *
         * @param i
         * @return
         */
        BaseFragment getFragment(int i);

        /**
         * 进行apk的下载及更新
         */
        void checkNewVersion();

        /**
         * 初始化权限
         * @return
         */
        List<PermissionItem> initPermission();
    }
}
