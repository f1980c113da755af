/*
 * Contract for a network setup that hands out a Retrofit instance and accepts extra OkHttp
 * interceptors and call adapter factories, returning the builders.
 */
package com.norvabex.baselib.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 网络配置：取得Retrofit，添加拦截器和CallAdapter
 */
public interface HttpConfig {

    Retrofit getRetrofit();

    OkHttpClient.Builder addInterceptor(Interceptor interceptor);

    Retrofit.Builder addCallAdapterFactory(CallAdapter.Factory factory);
}
