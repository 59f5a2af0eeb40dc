/*
 * Subscribes to the keyword search through the inherited mRxManager and routes each
 * RespBranchDataBean with the same login check NewAddPresenter uses.
 */
package com.prilevio.monitor.file.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

public class VehicleByKeyWordPresenter extends VehicleFileContract.VehicleByKeyWordPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> param) {
        mRxManager.add(mModel.getList(param)
                .subscribe(
                        bean -> {
                            // Only status 500 together with a body of exactly "nologin" redirects
                            // to LoginActivity; every other bean, a null body included, is passed
                            // to showList.
                            if (bean.getStatus() == 500 && "nologin".equals(bean.getBody())) {
                                mView.jumpToTarActivity(LoginActivity.class);
                            } else {
                                mView.showList(bean);
                            }

                        }, e -> {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                ));
    }
}
