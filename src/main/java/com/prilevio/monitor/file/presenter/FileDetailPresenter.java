/*
 * Drives the file detail screen with two independent requests, each subscription registered with
 * the inherited mRxManager. A successful getList reaches the view's showContent and a successful
 * getResult reaches showResult. An error from either ends in showError with the same fixed
 * message, so the view cannot tell which call failed.
 */
package com.prilevio.monitor.file.presenter;

import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

public class FileDetailPresenter extends VehicleFileContract.FileDetailPresenter{
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> param) {
        mRxManager.add(mModel.getList(param)
                .subscribe(
                        detailBean -> {
                            mView.showContent(detailBean);
                        }, e -> {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                ));
    }

    @Override
    public void getResult(Map<String, String> param) {
        mRxManager.add(mModel.getResult(param)
                .subscribe(
                        detailBean -> {
                            mView.showResult(detailBean);
                        }, e -> {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                ));
    }
}
