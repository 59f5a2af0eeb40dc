/*
 * Loads the warning list through the model and hands it to the view. It redirects to login when
 * the response has status 500 and body "nologin", and it shows an error message when the request
 * fails.
 */
package com.prilevio.monitor.risk.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.functions.Action1;

public class WarnListPresenter extends RiskContract.WarnListPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> params) {
        mRxManager.add(mModel.getList(params)
                .subscribe(new Action1<RespWarnBean>() {
                    @Override
                    public void call(RespWarnBean respWarnBean) {
                        // Any response that is not the nologin case reaches showList whatever its
                        // status, with no empty-state branch.
                        if(respWarnBean.getStatus() == 500 && "nologin".equals(respWarnBean.getBody())){
                            mView.jumpToTarActivity(LoginActivity.class);
                        }else {
                            mView.showList(respWarnBean);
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
