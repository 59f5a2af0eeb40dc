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

import retrofit2.b.n;
import retrofit2.b.t;

import rx.b_2;

/**
 * Most calls take an options map sent as given. loginOut takes no arguments, so nothing in the
 * call itself names the session. setWeilan and cancelWeilan share RespAddFenceBean.
 * deleteTbEquipmentCarByEquipmentId answers with RespFileDetailBean. getCarByOperatorIdAndAdd and
 * getCarByGroupIdAndAdd differ in both input and result despite similar names.
 */
public interface VehicleApi {

    /**
     * 退出登录
     */
    @n(a = "loginOut.do")
    b_2<RespLoginBean> loginOut();

    /**
     * Paged car list. sessionId is an explicit argument here, unlike in the map-based calls.
     */
    @retrofit2.b.e
    @n(a = "system/home/getCarByOperatorIdAndAdd.do")
    b_2<RespBranchDataBean> getCarByOperatorIdAndAdd(
            @retrofit2.b.c(a = "sessionId") String sessionId,
            @retrofit2.b.c(a = "groupId") long groupId,
            @retrofit2.b.c(a = "pageNum") int pageNum,
            @retrofit2.b.c(a = "pageSize") int pageSize);

    /**
     * Same paging keys as above plus keyWord, and the same RespBranchDataBean result.
     */
    @retrofit2.b.e
    @n(a = "system/home/getCarByGroupId.do")
    b_2<RespBranchDataBean> getCarByGroupId(
            @retrofit2.b.c(a = "sessionId") String sessionId,
            @retrofit2.b.c(a = "groupId") long groupId,
            @retrofit2.b.c(a = "pageNum") int pageNum,
            @retrofit2.b.c(a = "pageSize") int pageSize,
            @retrofit2.b.c(a = "keyWord") String keyWord);

    /**
     * Returns a bare list of BranchItem rather than a Resp bean, as getCarByOperatorId and
     * getCarByGroupIdAndAdd also do.
     */
    @retrofit2.b.e
    @n(a = "system/home/searchAllCar.do")
    b_2<List<RespBranchGroupBean.BranchItem>> searchAllCar(
            @retrofit2.b.c(a = "sessionId") String sessionId,
            @retrofit2.b.c(a = "keyWord") String keyWord);

    /**
     * 查询风险接口
     */
    @n(a = "riskfill/queryRisk.do")
    b_2<RespHighRiskBean> queryRisk(@t Map<String, String> options);

    /**
     * 查询预警接口
     */
    @n(a = "warn/QueryWarn.do")
    b_2<RespWarnBean> queryWarn(@t Map<String, String> options);

    /**
     * 查询车辆位置信息接口
     */
    @n(a = "system/home/getPoLocationData.do")
    b_2<RespLocationDataBean> getPoLocationData(@t Map<String, String> options);


    /**
     * 轨迹查询接口
     */
    @n(a = "trail/getTrailBySinDate.do")
    b_2<RespTraceDataBean> getTrailBySinDate(@t Map<String, String> options);

    /**
     * 常去网点查询接口
     */
    @n(a = "frequentlyVisited/getFrequentlyVisitedData.do")
    b_2<RespUsuallyDataBean> getFrequentlyVisitedData(@t Map<String, String> options);

    /**
     * 车辆电子围栏接口
     */
    @n(a = "system/home/findCarZone.do")
    b_2<RespFenceDataBean> findCarZone(@t Map<String, String> options);

    /**
     * 地图围栏增加接口
     */
    @n(a = "system/home/setWeilan.do")
    b_2<RespAddFenceBean> setWeilan(@t Map<String, String> options);

    /**
     * 删除围栏
     */
    @n(a = "system/home/cancelWeilan.do")
    b_2<RespAddFenceBean> cancelWeilan(@t Map<String, String> options);

    /**
     * 根据SN查询预警信息
     */
    @n(a = "system/home/getWarnDataBySN.do")
    b_2<RespWarnBean> getWarnDataBySN(@t Map<String, String> options);

    /**
     * 查询当前车辆位置信息
     */
    @n(a = "system/home/queryOneCarData.do")
    b_2<RespCarOneBean> queryOneCarData(@t Map<String, String> options);

    /**
     * 根据车VIN获取车辆信息
     */
    @n(a = "system/home/getCarInfoByCarVIN.do")
    b_2<RespCarDataBean> getCarInfoByCarVIN(@t Map<String, String> options);

    /**
     * 获取车辆网点信息
     */
    @n(a = "system/home/getCarByOperatorId.do")
    b_2<List<RespBranchGroupBean.BranchItem>> getCarByOperatorId(@t Map<String, String> options);

    /**
     * 根据GroupId获取车辆
     */
    @n(a = "system/home/getCarByGroupIdAndAdd.do")
    b_2<List<RespBranchGroupBean.BranchItem>> getCarByGroupIdAndAdd(@t Map<String, String> options);

    /**
     * 查询所有黑点
     */
    @n(a = "system/home/findBlackDot.do")
    b_2<BlackDotBean> findBlackDot(@t Map<String, String> options);

    /**
     * 获取个人信息
     */
    @n(a = "user/getUser.do")
    b_2<RespUserInfoBean> getUser(@t Map<String, String> options);

    /**
     * 根据ID删除设备档案关系
     */
    @n(a = "equipment/deleteTbEquipmentCarByEquipmentId.do")
    b_2<RespFileDetailBean> deleteTbEquipmentCarByEquipmentId(@t Map<String, String> options);

}
