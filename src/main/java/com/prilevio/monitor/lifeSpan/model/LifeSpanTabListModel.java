/*
 * Builds a new three-entry tab list on every call, in fixed order with type codes 0, 1 and 2, so a
 * tab's position equals its type code.
 */
package com.prilevio.monitor.lifeSpan.model;

import com.prilevio.monitor.lifeSpan.bean.LifeSpanTabBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;

import java.util.ArrayList;
import java.util.List;

public class LifeSpanTabListModel implements LifeSpanContract.LifeSpanTabModel {
    @Override
    public List<LifeSpanTabBean> getTabList() {
        List<LifeSpanTabBean> list = new ArrayList<>();
        // These codes must match the ones documented on LifeSpanTabBean.type.
        list.add(new LifeSpanTabBean(0, "快到期"));
        list.add(new LifeSpanTabBean(1, "待处理"));
        list.add(new LifeSpanTabBean(2, "已处理"));
        return list;
    }
}
