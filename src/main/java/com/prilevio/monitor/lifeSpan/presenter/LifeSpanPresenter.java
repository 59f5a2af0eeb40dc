/*
 * Runs the lifespan list and renewal requests and routes each outcome to the view. Every method
 * subscribes to an Observable from mModel, registers the subscription with mRxManager, and splits
 * the outcome three ways. A status of 500 with body "nologin" sends the user to LoginActivity, any
 * other response goes to the view's display method, and an error from the stream shows a failure
 * message. mModel and mView are dereferenced directly, so both must be attached before any request
 * method is called.
 */
package com.prilevio.monitor.lifeSpan.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;
import com.prilevio.monitor.lifeSpan.model.LifeSpanListModel;

import java.util.Map;

public class LifeSpanPresenter extends LifeSpanContract.LifeSpanPresenter {
    /**
     * Nothing loads on start; requests run only when a caller invokes one of the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getToBeExpired(Map<String, String> data) {
        // The subscription is handed to mRxManager rather than kept in a field, so this presenter
        // holds no reference of its own to cancel it.
        mRxManager.add(
                mModel.getToExpire(data)
                        .subscribe(
                                (LifeSpanBean bean) -> {
                                    // Status alone is not enough: only a 500 whose body is exactly
                                    // "nologin" counts as a lost session. A 500 with any other
                                    // body, or a null body, still reaches showContent.
                                    if (bean.getStatus() == 500 && "nologin".equals(bean.getBody())) {
                                        mView.jumpToTarActivity(LoginActivity.class);
                                    } else {
                                        mView.showContent(bean);
                                    }
                                },
                                throwable -> {
                                    // Only errors emitted by the Observable land here; a bean
                                    // carrying an error status goes through the branch above
                                    // instead.
                                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                                }
                        )
        );
    }

    @Override
    public void getToBeDisposed(Map<String, String> data) {
        // Same three-way handling as getToBeExpired, fed by the getToDispose query.
        mRxManager.add(
                mModel.getToDispose(data)
                        .subscribe(
                                (LifeSpanBean bean) -> {
                                    if (bean.getStatus() == 500 && "nologin".equals(bean.getBody())) {
                                        mView.jumpToTarActivity(LoginActivity.class);
                                    } else {
                                        mView.showContent(bean);
                                    }
                                },
                                throwable -> {
                                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                                }
                        )
        );
    }

    @Override
    public void getDisposed(Map<String, String> data) {
        // Same handling again; all three list calls render through showContent, so the view cannot
        // tell from the callback which list arrived.
        mRxManager.add(
                mModel.getDisposed(data)
                        .subscribe(
                                (LifeSpanBean bean) -> {
                                    if (bean.getStatus() == 500 && "nologin".equals(bean.getBody())) {
                                        mView.jumpToTarActivity(LoginActivity.class);
                                    } else {
                                        mView.showContent(bean);
                                    }
                                },
                                throwable -> {
                                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                                }
                        )
        );
    }

    @Override
    public void getRenewResult(Map<String, String> data) {
        mRxManager.add(
                mModel.getRenewResult(data)
                        .subscribe(
                                (RenewBean bean) -> {
                                    // Same login check as the list requests, applied to the
                                    // renewal response.
                                    if (bean.getStatus() == 500 && "nologin".equals(bean.getBody())) {
                                        mView.jumpToTarActivity(LoginActivity.class);
                                    } else {
                                        mView.showRenewResult(bean);
                                    }
                                },
                                throwable -> {
                                    // Uses a renewal-specific message instead of the load-failure
                                    // text.
                                    mView.showError("续费失败");
                                }
                        )
        );

    }
}
