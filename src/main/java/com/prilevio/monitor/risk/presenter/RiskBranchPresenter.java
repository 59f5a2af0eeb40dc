/*
 * Fetches risk branch data at two levels, the groups and then the data rows of one group, and also
 * offers a keyword search over groups. Each result goes to the view tagged with a risk type. Every
 * subscription is added to mRxManager. Failures end in an error message, except that an
 * IllegalStateException from the group request sends the user to the login screen.
 */
package com.prilevio.monitor.risk.presenter;

import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class RiskBranchPresenter extends RiskContract.RiskBranchPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getBranchGroupData(final int riskType, Map<String, String> params) {
        mRxManager.add(mModel.getBranchGroupData(riskType, params)
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List branchGroups) {
                        mView.showGroupList(riskType, branchGroups);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only an IllegalStateException from the group request leads to the login
                        // screen; any other throwable shows the error message.
                        if(throwable instanceof IllegalStateException){
                            mView.jumpToTarActivity(LoginActivity.class);
                        }else {
                            mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                        }
                    }
                }));

    }

    @Override
    public void getBranchDataList(final int riskType, long groupId, int pageNo, int pageSize, String sessionId, String keyWord) {
        mRxManager.add(mModel.getBranchDataList(riskType, groupId, pageNo, pageSize, sessionId, keyWord)
                .subscribe(new Action1<RespBranchDataBean>() {
                    @Override
                    public void call(RespBranchDataBean respBranchDataBean) {
                        // Data rows instead signal login inside the response: status 500 with body
                        // "nologin" redirects, and every other response, including other statuses,
                        // goes to showDataList.
                        if(respBranchDataBean.getStatus() == 500 && "nologin".equals(respBranchDataBean.getBody())){
                            mView.jumpToTarActivity(LoginActivity.class);
                        }else {
                            mView.showDataList(riskType, respBranchDataBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                    }
                }));
    }

    @Override
    public void searchGroupData(String sessionId, String keyWord) {
        mRxManager.add(mModel.searchGroupData(sessionId, keyWord)
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List branchGroups) {
                        // Search results reuse showGroupList with the fixed value 97 in place of a
                        // caller-supplied risk type.
                        mView.showGroupList(97, branchGroups);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                    }
                }));
    }
}
