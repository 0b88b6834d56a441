/*
 * Holds the backend base URL and builds the Retrofit service interfaces against it. Each getter
 * passes the current base URL to ModuleUtil.getInstance and creates the service with the client
 * from AppModule.getOkHttpClient.
 */
package com.cylero.yjfq.app.main.api;

import com.cylero.yjfq.app.main.data.home.HomeService;
import com.cylero.yjfq.app.main.data.login.LoginService;
import com.cylero.yjfq.app.main.data.main.MainService;
import com.cylero.yjfq.lib.base.data.AppModule;
import com.cylero.yjfq.lib.base.util.ModuleUtil;

public class ApiModule {
    // Backend base URL; the property lets runs and tests point it at the stand-in on 127.0.0.1.
    public static String baseUrl() {
        return System.getProperty("yjfq.base.url", "https://203.0.113.10:8888/YJJQWeb/");
    }

    /**
     * The base URL is read again on every call, so a changed property affects only services
     * created after the change.
     */
    public static MainService getMainService(){
        return  ModuleUtil.getInstance( baseUrl() ).createService( AppModule.getOkHttpClient(), MainService.class );
    }

    public  static HomeService getHomeService(){
        return  ModuleUtil.getInstance(baseUrl()).createService( AppModule.getOkHttpClient( ),HomeService.class);
    }

    public  static LoginService getLoginService(){
        return  ModuleUtil.getInstance(baseUrl()).createService( AppModule.getOkHttpClient( ),LoginService.class);
    }
}
