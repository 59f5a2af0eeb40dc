/*
 * Supplies the risk tab definitions straight from the model; getTabList ignores its type argument
 * because the switch has only a default branch.
 */
package com.prilevio.monitor.risk.presenter;

import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.List;

public class RiskTabPresenter extends RiskContract.RiskManagerPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public List<HighRiskTabBean> getTabList(int type) {
        switch (type) {
            default:
                return mModel.getTabList();
        }
    }
}
