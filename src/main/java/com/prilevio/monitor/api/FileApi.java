package com.prilevio.monitor.api;

import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.bean.RespNewAddBean;
import com.prilevio.monitor.file.bean.RespVehicleFileBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;

import java.util.Map;

import retrofit2.b.n;
import retrofit2.b.t;

import rx.b_2;

/**
 * getCarBySearch reuses RespBranchDataBean from the risk package, the same type VehicleApi's paged
 * car lists return.
 */
public interface FileApi {

    /**
     * 查询车辆档案列表
     */
    @n(a = "order/getCarFileList.do")
    b_2<RespVehicleFileBean> getCarFileList(@t Map<String, String> options);

    /**
     * 查询车辆档案详细信息
     */
    @n(a = "order/fileDetial.do")
    b_2<RespFileDetailBean> fileDetail(@t Map<String, String> options);

    /**
     * 获取新增车辆列表
     */
    @n(a = "system/home/getNewCarByOperatorId.do")
    b_2<RespNewAddBean> getNewCarByOperatorId(@t Map<String, String> options);

    /**
     * 车辆档案搜索
     */
    @n(a = "system/home/getCarBySearch.do")
    b_2<RespBranchDataBean> getCarBySearch(@t Map<String, String> options);


}
