package com.cylero.yjfq.app.main.api;

import com.cylero.yjfq.app.main.data.home.HomeService;
import com.cylero.yjfq.app.main.data.login.LoginService;
import com.cylero.yjfq.app.main.data.main.MainService;
import com.cylero.yjfq.lib.base.data.AppModule;
import com.cylero.yjfq.lib.base.util.ModuleUtil;

public class ApiModule {
    public static MainService getMainService(){
        return  ModuleUtil.getInstant( "http://203.0.113.10:8888/YJJQWeb/" ).createService( AppModule.getOkHttpClient(), MainService.class );
    }

    public  static HomeService getHomeService(){
        return  ModuleUtil.getInstant("http://203.0.113.10:8888/YJJQWeb/").createService( AppModule.getOkHttpClient( ),HomeService.class);
    }

    public  static LoginService getLoginService(){
        return  ModuleUtil.getInstant("http://203.0.113.10:8888/YJJQWeb/").createService( AppModule.getOkHttpClient( ),LoginService.class);
    }
}
