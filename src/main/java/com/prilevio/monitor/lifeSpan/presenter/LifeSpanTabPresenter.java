/*
 * Answers the view's tab request from LifeSpanTabListModel, and every type value, including 0,
 * gets the same three tabs.
 */
package com.prilevio.monitor.lifeSpan.presenter;

import com.prilevio.monitor.lifeSpan.bean.LifeSpanTabBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;
import com.prilevio.monitor.lifeSpan.model.LifeSpanTabListModel;

import java.util.List;

public class LifeSpanTabPresenter extends LifeSpanContract.LifeSpanTabPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public List<LifeSpanTabBean> getTabList(int type) {
        List<LifeSpanTabBean> list;
        // Case 0 and default do the same thing, so the argument has no effect on the result.
        switch (type) {
            case 0:
                list = mModel.getTabList();
                break;
            default:
                list = mModel.getTabList();
                break;
        }
        return list;
    }
}
