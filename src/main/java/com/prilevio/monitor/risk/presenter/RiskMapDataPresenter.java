/*
 * Every method passes its query map to the matching model call, subscribes, and adds the
 * subscription to mRxManager. Most results go to the view's showContent, so the view must tell the
 * beans apart by type. Fence adds, fence deletes and the black-dot query have their own callbacks,
 * and all failures share one handler.
 */
package com.prilevio.monitor.risk.presenter;

import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Loads each part of the map screen and hands it to the view
 */
public class RiskMapDataPresenter extends RiskContract.RiskMapDataPresenter {

    /**
     * Ignores the throwable and shows one fixed message, so the view cannot tell which request
     * failed or why.
     */
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
        }
    };

    @Override
    public void onStart() {

    }

    @Override
    public void getLocationData(Map<String, String> map) {
        mRxManager.add(mModel.getLocationData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void getUsuallyData(Map<String, String> map) {
        mRxManager.add(mModel.getUsuallyData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void getTrailData(Map<String, String> map) {
        mRxManager.add(mModel.getTrailData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void getCarOneData(Map<String, String> map) {
        mRxManager.add(mModel.getCarOneData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void getWarnData(Map<String, String> map) {
        mRxManager.add(mModel.getWarnData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void getFenceData(Map<String, String> map) {
        mRxManager.add(mModel.getFenceData(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void addFenceData(Map<String, String> map) {
        // Routed to onAddSuccess, not showContent, so the add result never goes down the data
        // display path.
        mRxManager.add(mModel.addFenceData(map).subscribe(bean -> mView.onAddSuccess(bean), onError));
    }

    @Override
    public void deleteFenceData(Map<String, String> map) {
        mRxManager.add(mModel.deleteFenceData(map).subscribe(bean -> mView.onDeleteSuccess(bean), onError));
    }

    @Override
    public void getCarInfoByVin(Map<String, String> map) {
        mRxManager.add(mModel.getCarInfoByVin(map).subscribe(bean -> mView.showContent(bean), onError));
    }

    @Override
    public void queryBlackDotBean(Map<String, String> map) {
        mRxManager.add(mModel.queryBlackDotBean(map).subscribe(bean -> mView.showBlackDots(bean), onError));
    }
}
