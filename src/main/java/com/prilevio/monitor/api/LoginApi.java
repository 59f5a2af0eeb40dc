/*
 * Single login endpoint that sends username and pwd as a form-encoded POST body rather than as
 * query parameters.
 */
package com.prilevio.monitor.api;

import com.prilevio.monitor.common.bean.RespLoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @FormUrlEncoded
    @POST("user.do")
    Observable<RespLoginBean> login(@Field("username") String username,
                                    @Field("pwd") String pwd);

}
