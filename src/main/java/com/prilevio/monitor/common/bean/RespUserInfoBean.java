/*
 * Read-only holder of three strings; each getter returns its field as received, null where the
 * answer left it out.
 */
package com.prilevio.monitor.common.bean;

/**
 * Answer of user/getUser.do: the logged-in user's real name, operator name and mobile number
 */
public class RespUserInfoBean {

    private String reaName;
    private String opeName;
    private String mobile;

    public String getReaName() {
        return reaName;
    }

    public String getOpeName() {
        return opeName;
    }

    public String getMobile() {
        return mobile;
    }
}
