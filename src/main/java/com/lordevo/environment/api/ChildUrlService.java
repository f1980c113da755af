package com.lordevo.environment.api;

import com.lordevo.environment.bean.GetChildUrl;
import com.norvabex.baselib.bean.BaseBean;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.t;

/**
 * Obtained through ApiClient2, so requests follow whichever base URL is current there.
 */
public interface ChildUrlService {

    @f("meiyongdaoguozhegejiekou")
    z<BaseBean<GetChildUrl>> getChildUrl(@t("value") String account);

}
