/*
 * Groups the model, view and presenter types for four vehicle-file screens: the file list, the
 * keyword search, the newly added list and the file detail. Each model turns a map of request
 * parameters into an rx Observable of a response bean. Each presenter subscribes to its model and
 * hands the bean to its view. Presenters are bound to their model and view through BasePresenter's
 * type parameters.
 */
package com.prilevio.monitor.file.contract;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.BaseView;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.bean.RespNewAddBean;
import com.prilevio.monitor.file.bean.RespVehicleFileBean;
import com.prilevio.monitor.file.model.FileDetailListModel;
import com.prilevio.monitor.file.model.NewAddListModel;
import com.prilevio.monitor.file.model.VehicleFileListModel;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;

import java.util.Map;

import rx.Observable;

public interface VehicleFileContract {

    interface VehicleFileModel extends BaseModel {
        Observable<RespVehicleFileBean> getList(Map<String, String> param);
    }

    interface VehicleFileView extends BaseView {
        void showList(RespVehicleFileBean fileBean);
    }

    /**
     * The model type parameter is the concrete VehicleFileListModel rather than the
     * VehicleFileModel interface, so this presenter works only with that class.
     */
    abstract class VehicleFilePresenter extends BasePresenter<VehicleFileListModel, VehicleFileView> {
        public abstract void getList(Map<String, String> param);
    }


    interface VehicleByKeyWordModel extends BaseModel {
        Observable<RespBranchDataBean> getList(Map<String, String> param);
    }

    interface VehicleByKeyWordView extends BaseView {
        void showList(RespBranchDataBean bean);
    }

    /**
     * This is the only presenter typed on its model interface, so any VehicleByKeyWordModel
     * implementation fits.
     */
    abstract class VehicleByKeyWordPresenter extends BasePresenter<VehicleByKeyWordModel, VehicleByKeyWordView> {
        public abstract void getList(Map<String, String> param);
    }


    interface NewAddModel extends BaseModel {
        Observable<RespNewAddBean> getList(Map<String, String> param);
    }

    interface NewAddView extends BaseView {
        void showList(RespNewAddBean addBean);
    }

    abstract class NewAddPresenter extends BasePresenter<NewAddListModel, NewAddView> {
        public abstract void getList(Map<String, String> param);
    }


    interface FileDetailModel extends BaseModel {
        Observable<RespFileDetailBean> getList(Map<String, String> param);

        Observable<RespFileDetailBean> getResult(Map<String, String> param);
    }

    /**
     * The presenter sends getList results to showContent and getResult results to showResult; both
     * carry a RespFileDetailBean.
     */
    interface FileDetailView extends BaseView {
        void showContent(RespFileDetailBean detailBean);

        void showResult(RespFileDetailBean detailBean);
    }

    abstract class FileDetailPresenter extends BasePresenter<FileDetailListModel, FileDetailView> {
        public abstract void getList(Map<String, String> param);

        public abstract void getResult(Map<String, String> param);
    }
}
