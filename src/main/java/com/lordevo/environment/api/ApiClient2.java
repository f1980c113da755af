/*
 * Builds one shared client from AppContext's root URL when the class loads and creates Retrofit
 * service proxies from it. resetBaseUrl replaces that client, so proxies created before the call
 * stay bound to the old Retrofit and its old base URL.
 */
package com.lordevo.environment.api;

import com.lordevo.environment.AppContext;
import com.norvabex.baselib.net.RetrofitClient;

public class ApiClient2 extends RetrofitClient {

    private static ApiClient2 instance = new ApiClient2(AppContext.getInstance().getRootUrl());

    public ApiClient2(String baseUrl) {
        super(baseUrl);
    }

    public static void resetBaseUrl(String baseUrl) {
        instance.resetRetrofit();
        instance = new ApiClient2(baseUrl);
    }

    public static <T> T createService(Class<T> service) {
        return instance.getRetrofit().create(service);
    }


    public static ChildUrlService getChildUrlService(){
        return instance.getRetrofit().create(ChildUrlService.class);
    }



}
