/*
 * OkHttp interceptor that, on every request, reads the current token from AppContext and adds it
 * as a token header when it is non-empty, then hands the request on down the chain.
 */
package com.lordevo.environment.api;

import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.norvabex.baselib.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read per call, so a token changed in AppContext applies to the next request
        // without rebuilding the client.
        String token = AppContext.getInstance().getToken();
        Request request = chain.request();
        LogUtils.log("----HeaderInterceptor");
        // TextUtils.isEmpty treats null and an empty string alike, so in both cases the request
        // goes out without the header.
        if (!TextUtils.isEmpty(token)) {
            // addHeader appends rather than replaces, so a token header already on the request
            // would be sent with two values.
            request = request.newBuilder()
                    .addHeader("token", token)
                    .method(request.method(), request.body())
                    .build();
            LogUtils.log("----HeaderInterceptor1");
        } else {
            request = request.newBuilder().method(request.method(), request.body()).build();
            LogUtils.log("----HeaderInterceptor2");
        }
        return chain.proceed(request);
    }
}
