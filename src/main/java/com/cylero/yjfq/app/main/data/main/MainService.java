package com.cylero.yjfq.app.main.data.main;

import com.cylero.yjfq.app.main.bean.UpDataBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 宿主MainService
 */
public interface MainService {
    /**
     * 获取APK宿主更新信息
     */
    @POST("CheckUpdateA.spring")
    Observable<HttpResult<UpDataBean>> getUpdateInfo();
}
