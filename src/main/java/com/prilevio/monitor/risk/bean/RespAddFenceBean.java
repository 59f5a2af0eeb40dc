package com.prilevio.monitor.risk.bean;

import com.prilevio.monitor.statistics.bean.BaseNoLoginBean;

/**
 * Answer of setWeilan.do and cancelWeilan.do
 */
public class RespAddFenceBean extends BaseNoLoginBean {
}
