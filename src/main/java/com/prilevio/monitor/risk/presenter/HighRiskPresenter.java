/*
 * Loads the high-risk list through the inherited model and sends each response to the view as an
 * empty state, a jump to the login screen, the list itself, or an error message. The subscription
 * is handed to mRxManager, and onStart does nothing.
 */
package com.prilevio.monitor.risk.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.functions.Action1;

public class HighRiskPresenter extends RiskContract.HighRiskPresenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> params) {
        mRxManager.add(mModel.getList(params)
                .subscribe(new Action1<RespHighRiskBean>() {
                    @Override
                    public void call(RespHighRiskBean respHighRiskBean) {
                        // These checks are not exclusive: a response with a null list shows the
                        // empty state and can still trigger the login jump below if it also
                        // carries status 500 with body "nologin".
                        if (respHighRiskBean == null || respHighRiskBean.getList() == null) {
                            mView.showEmpty();
                        }
                        if (respHighRiskBean != null && respHighRiskBean.getStatus() == 500 && "nologin".equals(respHighRiskBean.getBody())) {
                            mView.jumpToTarActivity(LoginActivity.class);
                        } else if (respHighRiskBean != null && respHighRiskBean.getList() != null) {
                            mView.showList(respHighRiskBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                    }
                }));
    }
}
