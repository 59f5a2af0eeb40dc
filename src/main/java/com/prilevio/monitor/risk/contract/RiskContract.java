/*
 * Groups the MVP contracts for the risk screens, one set per screen: a model interface that
 * returns RxJava Observables (or, for tabs, a plain list), a view interface that receives the
 * results, and an abstract presenter that ties one model type to one view type through
 * BasePresenter. All presenter request methods but RiskManagerPresenter.getTabList return void, so
 * their results can reach the screen only through the view callbacks. Most requests take their
 * parameters as a string-to-string map; the branch requests take explicit arguments instead.
 */
package com.prilevio.monitor.risk.contract;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.BaseView;
import com.prilevio.monitor.risk.bean.BlackDotBean;
import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.bean.RespAddFenceBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.bean.RespCarDataBean;
import com.prilevio.monitor.risk.bean.RespCarOneBean;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.model.HighRiskListModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface RiskContract {

    interface HighRiskLevelModel extends BaseModel {
        Observable<RespHighRiskBean> getList(Map<String, String> map);
    }

    interface HighRiskView extends BaseView {
        void showList(RespHighRiskBean data);
    }

    /**
     * The model type parameter is the concrete HighRiskListModel class, not the HighRiskLevelModel
     * interface, so any model given to this presenter must be that class or a subclass of it.
     */
    abstract class HighRiskPresenter extends BasePresenter<HighRiskListModel, HighRiskView> {
        public abstract void getList(Map<String, String> map);
    }

    /**
     * The int type argument has no counterpart in RiskManagerModel.getTabList, whose
     * implementations each return one fixed list, so any use of type lies in the presenter
     * subclass.
     */
    abstract class RiskManagerPresenter extends BasePresenter<RiskManagerModel, RiskManagerView> {
        public abstract List<HighRiskTabBean> getTabList(int type);
    }

    interface RiskManagerView extends BaseView {
        void showTabList(List<HighRiskTabBean> data);
    }

    interface RiskManagerModel extends BaseModel {
        List<HighRiskTabBean> getTabList();
    }

    interface WarnListModel extends BaseModel {
        Observable<RespWarnBean> getList(Map<String, String> map);
    }

    interface WarnListView extends BaseView {
        void showList(RespWarnBean data);
    }

    abstract class WarnListPresenter extends BasePresenter<WarnListModel, WarnListView> {
        public abstract void getList(Map<String, String> map);
    }

    /**
     * Each method stands for one request and returns its own bean type, except that adding and
     * deleting a fence both yield RespAddFenceBean.
     */
    interface RiskMapDataModel extends BaseModel {
        Observable<RespLocationDataBean> getLocationData(Map<String, String> map);

        Observable<RespTraceDataBean> getTrailData(Map<String, String> map);

        Observable<RespUsuallyDataBean> getUsuallyData(Map<String, String> map);

        Observable<RespCarOneBean> getCarOneData(Map<String, String> map);

        Observable<RespWarnBean> getWarnData(Map<String, String> map);

        Observable<RespFenceDataBean> getFenceData(Map<String, String> map);

        Observable<RespAddFenceBean> addFenceData(Map<String, String> map);

        Observable<RespAddFenceBean> deleteFenceData(Map<String, String> map);

        Observable<RespCarDataBean> getCarInfoByVin(Map<String, String> map);

        Observable<BlackDotBean> queryBlackDotBean(Map<String, String> map);
    }

    /**
     * showContent is overloaded by bean type, so the callback that runs is picked at compile time
     * from the static type of the argument. Add and delete have their own callbacks because both
     * carry RespAddFenceBean, and an overload could not tell them apart.
     */
    interface RiskMapDataView extends BaseView {
        void showContent(RespLocationDataBean data);

        void showContent(RespUsuallyDataBean data);

        void showContent(RespTraceDataBean data);

        void showContent(RespCarOneBean data);

        void showContent(RespWarnBean data);

        void showContent(RespFenceDataBean data);

        void onAddSuccess(RespAddFenceBean data);

        void onDeleteSuccess(RespAddFenceBean data);

        void showContent(RespCarDataBean data);

        /**
         * Black dots use a separately named callback rather than another showContent overload.
         */
        void showBlackDots(BlackDotBean data);
    }

    abstract class RiskMapDataPresenter extends BasePresenter<RiskMapDataModel, RiskMapDataView> {
        public abstract void getLocationData(Map<String, String> map);

        public abstract void getUsuallyData(Map<String, String> map);

        public abstract void getTrailData(Map<String, String> map);

        public abstract void getCarOneData(Map<String, String> map);

        public abstract void getWarnData(Map<String, String> map);

        public abstract void getFenceData(Map<String, String> map);

        public abstract void addFenceData(Map<String, String> map);

        public abstract void deleteFenceData(Map<String, String> map);

        public abstract void getCarInfoByVin(Map<String, String> map);

        public abstract void queryBlackDotBean(Map<String, String> map);
    }

    /**
     * Group data arrives as a bare list of BranchItem rather than a wrapper bean, and the data
     * list takes paging, session and keyword as explicit arguments instead of a map; the int type
     * decides which endpoint the implementation calls.
     */
    interface RiskBranchModel extends BaseModel {
        Observable<List<RespBranchGroupBean.BranchItem>> getBranchGroupData(int type, Map<String,String> map);

        Observable<RespBranchDataBean> getBranchDataList(int type,long groupId, int curPage,
                                                  int pageSize, String sessionId, String keyWord);

        Observable<List<RespBranchGroupBean.BranchItem>> searchGroupData(String sessionId,String keyWord);
    }

    /**
     * Both callbacks take the type alongside the data, so one view can receive results for more
     * than one type.
     */
    interface RiskBranchView extends BaseView {
        void showGroupList(int type, List<RespBranchGroupBean.BranchItem> groupList);

        void showDataList(int type, RespBranchDataBean data);

    }

    abstract class RiskBranchPresenter extends BasePresenter<RiskBranchModel, RiskBranchView> {
        public abstract void getBranchGroupData(int type, Map<String,String> map);

        /**
         * Search takes no type, and its model counterpart returns the same BranchItem list as
         * group data, so its results fit showGroupList.
         */
        public abstract void searchGroupData(String sessionId,String keyWord);

        public abstract void getBranchDataList(int type,long groupId, int curPage,
                                               int pageSize, String sessionId, String keyWord);
    }
}
