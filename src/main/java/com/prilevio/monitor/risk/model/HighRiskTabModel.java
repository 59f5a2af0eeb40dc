/*
 * Returns five tabs whose ids run from "5" down to "1", so the highest id comes first in the list;
 * a fresh list is built on every call.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.ArrayList;
import java.util.List;

public class HighRiskTabModel implements RiskContract.RiskManagerModel {
    @Override
    public List<HighRiskTabBean> getTabList() {
        List<HighRiskTabBean> list = new ArrayList<>();
        list.add(new HighRiskTabBean("5", "5级"));
        list.add(new HighRiskTabBean("4", "4级"));
        list.add(new HighRiskTabBean("3", "3级"));
        list.add(new HighRiskTabBean("2", "2级"));
        list.add(new HighRiskTabBean("1", "1级"));

        return list;
    }
}
