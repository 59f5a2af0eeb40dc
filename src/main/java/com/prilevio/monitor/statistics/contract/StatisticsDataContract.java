/*
 * Declares the model, view and presenter types for a statistics screen in three groups: tabs,
 * statistics data and charts. The tab model returns its list synchronously, while the data model
 * returns RxJava Observables that the data presenter subscribes to and hands to one of the data
 * view's methods. Each abstract presenter fixes its BasePresenter type arguments to a concrete
 * model class and a view interface, which the presenters in this package reach as mModel and
 * mView. The chart group declares no methods of its own.
 */
package com.prilevio.monitor.statistics.contract;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.BaseView;
import com.prilevio.monitor.statistics.bean.ChartDataBean;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.bean.RiskDataBean;
import com.prilevio.monitor.statistics.bean.StatisticsTabBean;
import com.prilevio.monitor.statistics.bean.WarnDataBean;
import com.prilevio.monitor.statistics.bean.WarnTypeDataBean;
import com.prilevio.monitor.statistics.model.ChartDataListModel;
import com.prilevio.monitor.statistics.model.StatisticsDataListModel;
import com.prilevio.monitor.statistics.model.StatisticsTabListModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface StatisticsDataContract {
    interface StatisticsTabModel extends BaseModel {
        List<StatisticsTabBean> getTabList();
    }

    interface StatisticsDataModel extends BaseModel {
        /**
         * Every data request takes the same string query map, which the presenter passes to the
         * model unchanged.
         */
        Observable<RespStatisticsDataBean> getList(Map<String, String> params);

        Observable<ChartDataBean> getCarStatisticsData(Map<String, String> params);

        Observable<RiskDataBean> getRiskStatisticsData(Map<String, String> params);

        Observable<WarnDataBean> getWarnStatisticsData(Map<String, String> params);

        Observable<WarnTypeDataBean> getWarnTypeStatisticsData(Map<String, String> params);
    }

    interface ChartDataModel extends BaseModel {
    }

    interface StatisticsTabView extends BaseView {
        void showTabList(List<StatisticsTabBean> list);
    }

    interface StatisticsDataView extends BaseView {
        void showContent(RespStatisticsDataBean respStatisticsDataBean);

        /**
         * The four showList overloads are chosen at compile time by bean type, so each data
         * request reaches the overload matching its model's Observable type.
         */
        void showList(ChartDataBean chartDataBean);

        void showList(RiskDataBean riskDataBean);

        void showList(WarnDataBean warnDataBean);

        void showList(WarnTypeDataBean warnTypeDataBean);
    }

    interface ChartDataView extends BaseView {
    }

    abstract class StatisticsTabPresenter
            extends BasePresenter<StatisticsTabListModel, StatisticsTabView> {
        /**
         * Returns the list to the caller directly; the implementation in this package never calls
         * showTabList.
         */
        public abstract List<StatisticsTabBean> getTabList(int i);
    }

    abstract class StatisticsDataPresenter
            extends BasePresenter<StatisticsDataListModel, StatisticsDataView> {
        public abstract void getList(Map<String, String> params);

        public abstract void getCarStatisticsData(Map<String, String> params);

        public abstract void getRiskStatisticsData(Map<String, String> params);

        public abstract void getWarnStatisticsData(Map<String, String> params);

        public abstract void getWarnTypeStatisticsData(Map<String, String> params);
    }

    abstract class ChartDataPresenter extends BasePresenter<ChartDataListModel, ChartDataView> {
    }
}
