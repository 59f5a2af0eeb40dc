/*
 * Base for paged list answers; total is an int, so it reads 0 when the answer has none.
 */
package com.prilevio.monitor.risk.bean;

import com.prilevio.monitor.statistics.bean.BaseNoLoginBean;

/**
 * A paged list answer: the total number of rows besides the status and body
 */
public class RiskListBaseBean extends BaseNoLoginBean {

    private int total;

    public int getTotal() {
        return total;
    }
}
