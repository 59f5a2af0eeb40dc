/*
 * Groups the model, view and presenter interfaces for two lifespan screens: a tab strip, and a
 * list that loads records and submits renewals. Each presenter is bound through BasePresenter to a
 * concrete model class and one view interface. A presenter reaches data through mModel and reports
 * through mView. The list and renewal calls return Observables, while the tab model returns its
 * list directly.
 */
package com.prilevio.monitor.lifeSpan.contract;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.BaseView;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanTabBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;
import com.prilevio.monitor.lifeSpan.model.LifeSpanListModel;
import com.prilevio.monitor.lifeSpan.model.LifeSpanTabListModel;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface LifeSpanContract {
    /**
     * Model
     */
    interface StatisticsDataModel extends BaseModel {
        Observable<RespStatisticsDataBean> getList(Map<String, String> data);
    }

    interface LifeSpanTabModel extends BaseModel {
        List<LifeSpanTabBean> getTabList();
    }

    /**
     * All three list queries share the LifeSpanBean result type, so one view method can render any
     * of them.
     */
    interface LifeSpanModel extends BaseModel {
        Observable<LifeSpanBean> getToExpire(Map<String, String> data);

        Observable<LifeSpanBean> getToDispose(Map<String, String> data);

        Observable<LifeSpanBean> getDisposed(Map<String, String> data);

        Observable<RenewBean> getRenewResult(Map<String, String> data);
    }

    /**
     * View
     */
    interface LifeSpanTabView extends BaseView {
        void showTabList(List<LifeSpanTabBean> data);
    }

    interface LifeSpanView extends BaseView {
        void showContent(LifeSpanBean data);

        void showRenewResult(RenewBean data);
    }

    /**
     * Presenter
     */
    abstract class LifeSpanTabPresenter extends BasePresenter<LifeSpanTabListModel, LifeSpanTabView> {
        /**
         * LifeSpanTabPresenter returns the model's tab list whatever int is passed here.
         */
        public abstract List<LifeSpanTabBean> getTabList(int type);
    }

    /**
     * Binds the concrete LifeSpanListModel rather than the LifeSpanModel interface, so using
     * another model means changing this generic argument.
     */
    abstract class LifeSpanPresenter extends BasePresenter<LifeSpanListModel, LifeSpanView> {
        public abstract void getToBeExpired(Map<String, String> data);

        public abstract void getToBeDisposed(Map<String, String> data);

        public abstract void getDisposed(Map<String, String> data);

        public abstract void getRenewResult(Map<String, String> data);
    }
}
