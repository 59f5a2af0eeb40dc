/*
 * Loads the newly added vehicle list for its view. It sends the user to LoginActivity when the
 * reply marks a missing login, and shows a fixed message on any stream error.
 */
package com.prilevio.monitor.file.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

public class NewAddPresenter extends VehicleFileContract.NewAddPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> param) {
        mRxManager.add(mModel.getList(param)
                .subscribe(
                        addBean -> {
                            // Both checks must hold. Status 500 with another body, or body
                            // "nologin" with another status, still goes to showList; calling
                            // equals on the literal sends a null body there as well.
                            if (addBean.getStatus() == 500 && "nologin".equals(addBean.getBody())) {
                                mView.jumpToTarActivity(LoginActivity.class);
                            } else {
                                mView.showList(addBean);
                            }

                        }, e -> {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                ));
    }
}
