/*
 * Builds a Retrofit instance for one base URL. It uses Gson conversion, RxJava 2 call adapters,
 * and an OkHttp client with the platform's default trust store, the base-URL interceptor,
 * header-level logging and 20-second connect and read timeouts. getRetrofit creates the instance
 * lazily from the shared builders. Interceptors or call adapters added through this class change
 * those builders, so they take effect only at the first build or after resetRetrofit.
 */
package com.norvabex.baselib.net;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.norvabex.baselib.utils.LogUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 封装 Retrofit 可对其配置的类
 */

public class RetrofitClient implements HttpConfig {
    private static final long TIMEOUT_SECONDS = 20;//超时时间
    // Volatile 保证线程间的可见性
    private volatile Retrofit retrofit;
    protected Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    protected OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

    //指定域名
    public RetrofitClient(String baseUrl) {
        try {//创建 ssl 的上下文对象 使用系统默认的证书校验
            SSLContext sslContext = SSLContext.getInstance("SSL");//SSL/TLS “加密会话协议” 协议
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates. The
            // first trust manager it returns goes both into the SSL context and to OkHttp, which
            // needs the X509TrustManager alongside the socket factory.
            trustManagerFactory.init((KeyStore) null);//系统默认的证书
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // The OkHttpClient.Builder calls change okHttpBuilder in place, so these settings stay
            // on it and survive when getRetrofit builds a fresh client from it. If any step above
            // throws, the exception is only printed and none of this configuration, including the
            // base URL, is applied.
            retrofitBuilder
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//retrofit配置RxJava适配器
                    .client(okHttpBuilder
                            //https
                            .sslSocketFactory(sslSocketFactory, trustManager)
                            .addInterceptor(new BaseUrlInterceptor())//动态更换baseurl
                            .addInterceptor(createLoggingInterceptor())//配置打印日志
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build())
                    .baseUrl(baseUrl);//配置通用BaseUrl
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Retrofit getRetrofit() {
        // Double-checked locking on the volatile field, so concurrent first calls build one
        // instance. The lock is the class object, which all instances share.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = retrofitBuilder.client(okHttpBuilder.build()).build();
                }
            }
        }
        return retrofit;
    }

    /**
     * 重新实例化Retrofit网络访问层
     */
    public void resetRetrofit() {
        // The next getRetrofit call rebuilds from the current builders and picks up anything added
        // since.
        retrofit = null;
    }
    /**
     * 创建OkHttp日志拦截器
     */
    public HttpLoggingInterceptor createLoggingInterceptor() {
        // HEADERS logs request and response lines with their headers, but no bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.HEADERS;//日志显示级别
        HttpLoggingInterceptor.Logger listener = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                // Only when LogUtils.isDebug is set. Lines that start like a JSON object go to
                // Logger.json, and request or response start lines or lines containing "&=" go to
                // LogUtils.log. Every other line, such as a single header, is dropped.
                if(LogUtils.isDebug){
                    try {
                        if(message.startsWith("{\"")){//json信息
                            Logger.json(message);
                        } else if(message.startsWith("<--")||message.startsWith("-->")||message.contains("&=")){//okhttp请求信息
                            LogUtils.log(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(listener);
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }


    @Override
    public OkHttpClient.Builder addInterceptor(Interceptor interceptor) {
        // Changes the same builder that getRetrofit uses, so call it before the first getRetrofit
        // or follow it with resetRetrofit.
        return okHttpBuilder.addInterceptor(interceptor);
    }

    @Override
    public Retrofit.Builder addCallAdapterFactory(CallAdapter.Factory factory) {
        return retrofitBuilder.addCallAdapterFactory(factory);
    }

}
