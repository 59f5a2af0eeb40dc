/*
 * Declares the Retrofit endpoints for vehicle file lists, file details, newly added cars and car
 * search. Every method POSTs to a relative path, writes the caller's map entries into the URL
 * query string and returns an rx Observable of the parsed bean.
 */
package com.prilevio.monitor.api;

import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.bean.RespNewAddBean;
import com.prilevio.monitor.file.bean.RespVehicleFileBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getCarBySearch parses into RespBranchDataBean from the risk package, the same bean VehicleApi's
 * paged group queries return.
 */
public interface FileApi {

    /**
     * 查询车辆档案列表
     */
    @POST("order/getCarFileList.do")
    Observable<RespVehicleFileBean> getCarFileList(@QueryMap Map<String, String> options);

    /**
     * 查询车辆档案详细信息
     */
    @POST("order/fileDetial.do")
    Observable<RespFileDetailBean> fileDetail(@QueryMap Map<String, String> options);

    /**
     * 获取新增车辆列表
     */
    @POST("system/home/getNewCarByOperatorId.do")
    Observable<RespNewAddBean> getNewCarByOperatorId(@QueryMap Map<String, String> options);

    /**
     * 车辆档案搜索
     */
    @POST("system/home/getCarBySearch.do")
    Observable<RespBranchDataBean> getCarBySearch(@QueryMap Map<String, String> options);


}
