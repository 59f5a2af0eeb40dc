package com.prilevio.monitor.api;

import com.prilevio.monitor.common.bean.RespLoginBean;

import retrofit2.b.n;

import rx.b_2;

public interface LoginApi {

    /**
     * Request keys are "username" and "pwd", set by the annotation strings, not by the Java
     * parameter names.
     */
    @retrofit2.b.e
    @n(a = "user.do")
    b_2<RespLoginBean> login(@retrofit2.b.c(a = "username") String username,
                             @retrofit2.b.c(a = "pwd") String pwd);

}
