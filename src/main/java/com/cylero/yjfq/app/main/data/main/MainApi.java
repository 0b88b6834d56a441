/*
 * Implements the update-check service by delegating to the instance from ApiModule. It applies the
 * RxSchedulers.io_main() transformer and a pass-through map that logs the update result as JSON
 * before subscribers receive it.
 */
package com.cylero.yjfq.app.main.data.main;

import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.UpDataBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.rxjava.RxSchedulers;
import com.cylero.yjfq.lib.base.util.JsonUtil;
import com.cylero.yjfq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 更新APK接口实现类
 */

public class MainApi implements MainService{

    /**
     * Looked up once when MainApi is constructed and reused for every update check.
     */
    private MainService mMainService = ApiModule.getMainService();

    @Override
    public Observable<HttpResult<UpDataBean>> getUpdateInfo() {
        return mMainService.getUpdateInfo()
                .compose(RxSchedulers.io_main())
                .map(new Function<HttpResult<UpDataBean>, HttpResult<UpDataBean>>() {
                    @Override
                    public HttpResult<UpDataBean> apply(@NonNull HttpResult<UpDataBean> upDataBeanHttpResult) throws Exception {
                        // The map returns its input unchanged; it exists only for this log line.
                        LogUtil.e("获取APK宿主更新信息 : getUpdateInfo -> " +  JsonUtil.parseBeanToJson(upDataBeanHttpResult.toString()));
                        return upDataBeanHttpResult;
                    }
                });
    }
}
