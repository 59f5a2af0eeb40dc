/*
 * Supplies a fixed two-tab list with ids "97" and "96"; every call builds a new list, so a caller
 * may change it without affecting later calls.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.ArrayList;
import java.util.List;

public class BranchTabModel implements RiskContract.RiskManagerModel {
    @Override
    public List<HighRiskTabBean> getTabList() {
        List<HighRiskTabBean> list = new ArrayList<>();
        list.add(new HighRiskTabBean("97", "分支机构"));
        list.add(new HighRiskTabBean("96", "新增车辆"));
        return list;
    }
}
