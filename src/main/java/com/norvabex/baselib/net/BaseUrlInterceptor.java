/*
 * OkHttp interceptor that sends a request to another server chosen by its "urlname" header. When
 * the header is present it is removed, and its first value picks a fixed base. Only the scheme,
 * host and port of the request URL are replaced, so the path and query stay as built.
 */
package com.norvabex.baselib.net;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态修改baseUrl拦截器
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取原请求
        HttpUrl sourceUrl = request.url();
        Request.Builder newBuilder = request.newBuilder();
        List<String> url = request.headers("urlname");
        if (url != null && url.size() > 0) {
            //删除原有配置中name为"urlName"配置
            newBuilder.removeHeader("urlname");
            //获取新baseurl
            String additionHeader = url.get(0);
            HttpUrl newBaseUrl = null;
            if ("wx".equals(additionHeader)) {
                newBaseUrl = HttpUrl.get("https://api.weixin.qq.com/");
            } else if ("login40".equals(additionHeader)) {
                newBaseUrl = HttpUrl.get("http://app-server.example:8040/");
            } else if ("update10001".equals(additionHeader)) {
                newBaseUrl = HttpUrl.get("http://app-server.example:10001/");
            } else {
                // An unrecognised value keeps the original URL, but the header is still stripped.
                // Any path on a chosen base is ignored, because only its scheme, host and port are
                // copied.
                newBaseUrl = sourceUrl;
            }

            //重建新请求
            HttpUrl newFullUrl = sourceUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            return chain.proceed(newBuilder.url(newFullUrl).build());
        } else {
            return chain.proceed(request);
        }
    }
}
