/*
 * Requests the vehicle file list and passes each emitted bean straight to the view's showList. It
 * does not make the status 500 / "nologin" check the new-add and search presenters make. Stream
 * errors become a fixed showError message.
 */
package com.prilevio.monitor.file.presenter;

import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

public class VehicleFilePresenter extends VehicleFileContract.VehicleFilePresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> param) {
        mRxManager.add(mModel.getList(param)
                .subscribe(
                        carBean -> {
                            mView.showList(carBean);
                        }, e -> {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                ));
    }
}
