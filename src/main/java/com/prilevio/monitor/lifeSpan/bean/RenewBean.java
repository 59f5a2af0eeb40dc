package com.prilevio.monitor.lifeSpan.bean;

import com.prilevio.monitor.statistics.bean.BaseNoLoginBean;

/**
 * Answer of equipment/addRenew.do: status 200 when the renewal was applied for
 */
public class RenewBean extends BaseNoLoginBean {
}
