/*
 * Turns each of the five model Observables into a view update. Every method subscribes, registers
 * the Subscription with mRxManager, and on success checks for status 500 with body "nologin",
 * sending the view to LoginActivity in that case and otherwise passing the bean on; any error
 * shows one fixed message. onStart is empty, so nothing is fetched until the view calls one of
 * these methods, and the presenter keeps no results itself.
 */
package com.prilevio.monitor.statistics.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

import java.util.Map;

public class StatisticsDataPresenter
        extends StatisticsDataContract.StatisticsDataPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getList(Map<String, String> params) {
        mRxManager.add(
                mModel.getList(params).subscribe(resp -> {
                    // Same session check as the four tab requests.
                    if (resp.getStatus() == 500 && "nologin".equals(resp.getBody())) {
                        mView.jumpToTarActivity(LoginActivity.class);
                    } else {
                        // The summary bean is the only one shown through showContent; the other
                        // four requests use showList.
                        mView.showContent(resp);
                    }
                }, throwable -> {
                    // The throwable is ignored, so network, parse and server errors all produce
                    // the same text.
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));
    }

    @Override
    public void getCarStatisticsData(Map<String, String> params) {
        mRxManager.add(
                mModel.getCarStatisticsData(params).subscribe(resp -> {
                    // status 500 with body "nologin": session expired, go back to login
                    if (resp.getStatus() == 500 && "nologin".equals(resp.getBody())) {
                        mView.jumpToTarActivity(LoginActivity.class);
                    } else {
                        // Resolves at compile time to showList(ChartDataBean).
                        mView.showList(resp);
                    }
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));
    }

    @Override
    public void getRiskStatisticsData(Map<String, String> params) {
        mRxManager.add(
                mModel.getRiskStatisticsData(params).subscribe(resp -> {
                    // The literal comes first in equals, so a null body is not treated as a login
                    // failure and the bean is shown; a 500 with any other body is shown too.
                    if (resp.getStatus() == 500 && "nologin".equals(resp.getBody())) {
                        mView.jumpToTarActivity(LoginActivity.class);
                    } else {
                        mView.showList(resp);
                    }
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));

    }

    @Override
    public void getWarnStatisticsData(Map<String, String> params) {
        mRxManager.add(
                mModel.getWarnStatisticsData(params).subscribe(resp -> {
                    if (resp.getStatus() == 500 && "nologin".equals(resp.getBody())) {
                        mView.jumpToTarActivity(LoginActivity.class);
                    } else {
                        mView.showList(resp);
                    }
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));

    }

    @Override
    public void getWarnTypeStatisticsData(Map<String, String> params) {
        mRxManager.add(
                mModel.getWarnTypeStatisticsData(params).subscribe(resp -> {
                    if (resp.getStatus() == 500 && "nologin".equals(resp.getBody())) {
                        // Redirecting replaces showing the data, so the view gets no showList call
                        // for this response.
                        mView.jumpToTarActivity(LoginActivity.class);
                    } else {
                        mView.showList(resp);
                    }
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));
    }
}
