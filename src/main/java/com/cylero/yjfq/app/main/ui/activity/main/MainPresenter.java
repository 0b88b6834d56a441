/*
 * Drives the main screen. It builds a one-page fragment list and its pager adapter, moves the
 * pager on request and supplies the storage permission list. It can also download a plugin APK,
 * install it with RePlugin and open the login activity inside it. initAdapter must run before
 * setCurrentShowingPage or getFragment, because both read the list and the pager it stores.
 * Download progress goes out as a broadcast rather than to the view.
 */
package com.cylero.yjfq.app.main.ui.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.qihoo360.replugin.RePlugin;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.data.main.MainApi;
import com.cylero.yjfq.app.main.ui.fragment.home.HomeFragment;
import com.cylero.yjfq.app.main.view.MyNoScrollViewPager;
import com.cylero.yjfq.lib.base.adapter.commonadapter.BasePagerAdapter;
import com.cylero.yjfq.lib.base.ui.base.BaseFragment;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Filled in initAdapter with only the home page, so 0 is the only valid index afterwards.
     */
    private List<BaseFragment> mFragmentList;
    private BasePagerAdapter mBasePagerAdapter;
    private MyNoScrollViewPager mMyNoScrollViewPager;
    private MainApi mMainApi =new MainApi();
    private BroadcastReceiver broadcastReceiver;
    /**
     * Built lazily by initPermission and reused on every later call.
     */
    private ArrayList<PermissionItem> permissionItems;
    @Override
    public void initAdapter(MyNoScrollViewPager mContainer, FragmentManager fm) {
        // Kept so setCurrentShowingPage can move the same pager later.
        mMyNoScrollViewPager = mContainer;
        mFragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        mFragmentList.add(homeFragment);

        mBasePagerAdapter = new BasePagerAdapter(fm, mFragmentList);
        mContainer.setAdapter(mBasePagerAdapter);
        // The adapter is set on the pager above and then handed to the view, which sets it again.
        mView.initAdapter(mBasePagerAdapter);

    }

    /**
     * 设置点击tab后界面切换
     *
     * @param tabNum
     */
    @Override
    public void setCurrentShowingPage(int tabNum) {
        if (tabNum <= mFragmentList.size()) {
            mMyNoScrollViewPager.setCurrentItem(tabNum);
        }
    }

    /**
     * 获取fragment
     *
     * @param index
     * @return
     */
    @Override
    public BaseFragment getFragment(int index) {
        // An index outside the list throws IndexOutOfBoundsException; with only the home page,
        // only 0 works.
        return mFragmentList.get(index);
    }


    /**
     * 更新apk
     */
    @Override
    public void checkNewVersion() {
        // The download address can be overridden through the yjfq.plugin.url system property;
        // otherwise the built-in default is used.
        String s = System.getProperty("yjfq.plugin.url", "https://downloads.example:8081/YJJQWeb/download/app.login-release.apk");
        // The file is saved as demo3.apk in a plugins folder under the app's private files
        // directory.
        OkGo.<File>get(s).execute(new FileCallback(mActivity.getFilesDir().getAbsolutePath() + File.separator + "plugins","demo3.apk") {
            @Override
            public void onSuccess(Response<File> response) {

                // The install runs only if the saved file exists, but the plugin activity launch
                // below runs either way.
                if (response.body().exists()) {
                    RePlugin.install(response.body().getAbsolutePath());
                }
                RePlugin.startActivity(mActivity,
                        RePlugin.createIntent("com.cylero.yjfq.app.login","com.cylero.yjfq.app.login.ui.login.LoginActivity"));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (response.getException().toString().contains("SocketTimeoutException")) {
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Casting to double keeps the ratio fractional: 512 of 2048 bytes gives 0.25. A
                // zero totalSize gives NaN or Infinity instead of an exception.
                double proce = (double) progress.currentSize / (double) progress.totalSize;
                Log.e("process", "proce-------->" + progress.totalSize);
                // Receivers registered for the updateServiceApk action get the ratio under the
                // progress extra.
                Intent intent = new Intent("updateServiceApk");
                intent.putExtra("progress", proce);
                mActivity.sendBroadcast(intent);
            }
        });
    }


    private KProgressHUD progressHud;

    private void broadcastReceiverListener() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                switch (intent.getIntExtra("state", 0)) {
                    case 1:
                        mView.onSuccess();
                        break;

                    case 0:
                        mView.onError();
                        break;
                }
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                context.unregisterReceiver(this);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cylero");
        mActivity.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public List<PermissionItem> initPermission() {
        // The list is built only on the first call, so later calls return the same list with its
        // single storage item.
        if (permissionItems == null) {
            permissionItems = new ArrayList<>();
            //存储
            PermissionItem storagePermissionItem = new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "手机存储", R.drawable.permission_ic_storage, false);
            permissionItems.add(storagePermissionItem);

        }

        return permissionItems;
    }
}
