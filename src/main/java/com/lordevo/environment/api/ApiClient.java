/*
 * Keeps one shared Retrofit client, first built on the app context's child URL, and builds service
 * interfaces from whichever client is current.
 */
package com.lordevo.environment.api;

import com.lordevo.environment.AppContext;
import com.norvabex.baselib.net.RetrofitClient;

public class ApiClient extends RetrofitClient {
    private static ApiClient instance = new ApiClient(AppContext.getInstance().getChildUrl());

    public ApiClient(String baseUrl) {
        super(baseUrl);
    }

    /**
     * 切换baseUrl
     */
    public static void switchBaseUrl(String baseUrl) {
        //先释放之前的资源,然后再重新初始化
        instance.resetRetrofit();
        // Later calls to getDefaultApi and create use this new client.
        instance = new ApiClient(baseUrl);
    }

    public static EnvironmentApi getDefaultApi() {
        return instance.getRetrofit().create(EnvironmentApi.class);
    }

    public static <T> T create(Class<T> clazz) {
        return instance.getRetrofit().create(clazz);
    }

}
