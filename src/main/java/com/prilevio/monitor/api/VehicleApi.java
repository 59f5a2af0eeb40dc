/*
 * Retrofit endpoints for the vehicle-monitoring screens: logout, paged car lookups by group, car
 * search, risk and warning queries, location and trail data, frequently visited points, electronic
 * fences, black dots, user info and removal of a device-file link. Most methods take a map whose
 * entries Retrofit writes into the URL query string. The three group and search lookups instead
 * send typed form fields in a POST body, and loginOut sends no parameters at all. Each method
 * returns an rx Observable that emits the parsed response.
 */
package com.prilevio.monitor.api;

import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.bean.RespUserInfoBean;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.risk.bean.BlackDotBean;
import com.prilevio.monitor.risk.bean.RespAddFenceBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.bean.RespCarDataBean;
import com.prilevio.monitor.risk.bean.RespCarOneBean;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Several endpoints share response types: queryWarn and getWarnDataBySN both yield RespWarnBean,
 * setWeilan and cancelWeilan both yield RespAddFenceBean, and deleteTbEquipmentCarByEquipmentId
 * reuses RespFileDetailBean from the file package. Code that handles one of these results can
 * therefore serve its partner unchanged.
 */
public interface VehicleApi {

    /**
     * 退出登录
     */
    @POST("loginOut.do")
    Observable<RespLoginBean> loginOut();

    /**
     * Form-encoded: sessionId, groupId, pageNum and pageSize go in the request body; groupId is a
     * long and the page values are ints, which Retrofit writes as their decimal text.
     */
    @FormUrlEncoded
    @POST("system/home/getCarByOperatorIdAndAdd.do")
    Observable<RespBranchDataBean> getCarByOperatorIdAndAdd(
            @Field("sessionId") String sessionId,
            @Field("groupId") long groupId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    /**
     * Same paging fields as getCarByOperatorIdAndAdd plus a keyWord field; both return
     * RespBranchDataBean.
     */
    @FormUrlEncoded
    @POST("system/home/getCarByGroupId.do")
    Observable<RespBranchDataBean> getCarByGroupId(
            @Field("sessionId") String sessionId,
            @Field("groupId") long groupId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("keyWord") String keyWord);

    /**
     * Unlike the paged calls, the response is parsed straight into a list of
     * RespBranchGroupBean.BranchItem with no wrapper bean, so the body must decode to a list
     * itself; getCarByOperatorId and getCarByGroupIdAndAdd below share that shape.
     */
    @FormUrlEncoded
    @POST("system/home/searchAllCar.do")
    Observable<List<RespBranchGroupBean.BranchItem>> searchAllCar(
            @Field("sessionId") String sessionId,
            @Field("keyWord") String keyWord);

    /**
     * 查询风险接口
     */
    @POST("riskfill/queryRisk.do")
    Observable<RespHighRiskBean> queryRisk(@QueryMap Map<String, String> options);

    /**
     * 查询预警接口
     */
    @POST("warn/QueryWarn.do")
    Observable<RespWarnBean> queryWarn(@QueryMap Map<String, String> options);

    /**
     * 查询车辆位置信息接口
     */
    @POST("system/home/getPoLocationData.do")
    Observable<RespLocationDataBean> getPoLocationData(@QueryMap Map<String, String> options);


    /**
     * 轨迹查询接口
     */
    @POST("trail/getTrailBySinDate.do")
    Observable<RespTraceDataBean> getTrailBySinDate(@QueryMap Map<String, String> options);

    /**
     * 常去网点查询接口
     */
    @POST("frequentlyVisited/getFrequentlyVisitedData.do")
    Observable<RespUsuallyDataBean> getFrequentlyVisitedData(@QueryMap Map<String, String> options);

    /**
     * 车辆电子围栏接口
     */
    @POST("system/home/findCarZone.do")
    Observable<RespFenceDataBean> findCarZone(@QueryMap Map<String, String> options);

    /**
     * 地图围栏增加接口
     */
    @POST("system/home/setWeilan.do")
    Observable<RespAddFenceBean> setWeilan(@QueryMap Map<String, String> options);

    /**
     * 删除围栏
     */
    @POST("system/home/cancelWeilan.do")
    Observable<RespAddFenceBean> cancelWeilan(@QueryMap Map<String, String> options);

    /**
     * 根据SN查询预警信息
     */
    @POST("system/home/getWarnDataBySN.do")
    Observable<RespWarnBean> getWarnDataBySN(@QueryMap Map<String, String> options);

    /**
     * 查询当前车辆位置信息
     */
    @POST("system/home/queryOneCarData.do")
    Observable<RespCarOneBean> queryOneCarData(@QueryMap Map<String, String> options);

    /**
     * 根据车VIN获取车辆信息
     */
    @POST("system/home/getCarInfoByCarVIN.do")
    Observable<RespCarDataBean> getCarInfoByCarVIN(@QueryMap Map<String, String> options);

    /**
     * 获取车辆网点信息
     */
    @POST("system/home/getCarByOperatorId.do")
    Observable<List<RespBranchGroupBean.BranchItem>> getCarByOperatorId(@QueryMap Map<String, String> options);

    /**
     * 根据GroupId获取车辆
     */
    @POST("system/home/getCarByGroupIdAndAdd.do")
    Observable<List<RespBranchGroupBean.BranchItem>> getCarByGroupIdAndAdd(@QueryMap Map<String, String> options);

    /**
     * 查询所有黑点
     */
    @POST("system/home/findBlackDot.do")
    Observable<BlackDotBean> findBlackDot(@QueryMap Map<String, String> options);

    /**
     * 获取个人信息
     */
    @POST("user/getUser.do")
    Observable<RespUserInfoBean> getUser(@QueryMap Map<String, String> options);

    /**
     * 根据ID删除设备档案关系
     */
    @POST("equipment/deleteTbEquipmentCarByEquipmentId.do")
    Observable<RespFileDetailBean> deleteTbEquipmentCarByEquipmentId(@QueryMap Map<String, String> options);

}
