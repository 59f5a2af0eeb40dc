/*
 * One class serves two levels of the answer: the outer object fills list, and each row fills the
 * owner, VIN, group and status strings.
 */
package com.prilevio.monitor.file.bean;

import java.util.List;

/**
 * Answer of order/getCarFileList.do; the same class is the list and each of its rows
 */
public class RespVehicleFileBean {

    /**
     * Items are of this same class, so every row also exposes getList.
     */
    private List<RespVehicleFileBean> list;
    private String ownerName;
    private String ownerVIN;
    private String groupName;
    private String carStatus;

    public List<RespVehicleFileBean> getList() {
        return list;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerVIN() {
        return ownerVIN;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCarStatus() {
        return carStatus;
    }
}
