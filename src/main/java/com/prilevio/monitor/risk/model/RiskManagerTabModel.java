/*
 * Builds three tabs with ids "1" to "3" in display order; these ids overlap those of
 * HighRiskTabModel, so an id alone does not tell which tab set it came from.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.ArrayList;
import java.util.List;

public class RiskManagerTabModel implements RiskContract.RiskManagerModel {
    @Override
    public List<HighRiskTabBean> getTabList() {
        List<HighRiskTabBean> list = new ArrayList<>();
        list.add(new HighRiskTabBean("1", "高危统计"));
        list.add(new HighRiskTabBean("2", "告警统计"));
        list.add(new HighRiskTabBean("3", "分支机构"));
        return list;
    }
}
