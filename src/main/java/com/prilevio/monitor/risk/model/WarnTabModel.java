/*
 * Builds a fixed list of twelve warning tabs, each pairing a code with a label, in the order they
 * should appear. The first entry has an empty-string id, while the other eleven have
 * three-character codes. These codes are a different kind of id from the numeric tab ids in the
 * other tab models, so code that reads a tab id has to know which model produced it. A new list is
 * built on every call.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.ArrayList;
import java.util.List;

public class WarnTabModel implements RiskContract.RiskManagerModel {


    @Override
    public List<HighRiskTabBean> getTabList() {
        List<HighRiskTabBean> list = new ArrayList<>();
        // The empty id is the one entry that is not a three-character code, so code that checks a
        // code's length or format must allow for it.
        list.add(new HighRiskTabBean("", "全部"));
        list.add(new HighRiskTabBean("00I", "剪线"));
        list.add(new HighRiskTabBean("0GG", "光敏"));
        list.add(new HighRiskTabBean("00F", "天线"));
        list.add(new HighRiskTabBean("00B", "超速"));
        list.add(new HighRiskTabBean("0OO", "驶入围栏"));
        list.add(new HighRiskTabBean("0PP", "驶出围栏"));
        list.add(new HighRiskTabBean("0HH", "跨省"));
        list.add(new HighRiskTabBean("0II", "跨市"));
        list.add(new HighRiskTabBean("0JJ", "黑网点"));
        list.add(new HighRiskTabBean("0KK", "3天不在线"));
        list.add(new HighRiskTabBean("0LL", "7天不在线"));

        return list;
    }
}
