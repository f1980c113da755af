/*
 * Retrofit interface whose single GET call sends the account as query parameter value and emits a
 * BaseBean-wrapped GetChildUrl through an RxJava Observable.
 */
package com.lordevo.environment.api;

import com.lordevo.environment.bean.GetChildUrl;
import com.norvabex.baselib.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChildUrlService {

    @GET("meiyongdaoguozhegejiekou")
    Observable<BaseBean<GetChildUrl>> getChildUrl(@Query("value") String account);

}
