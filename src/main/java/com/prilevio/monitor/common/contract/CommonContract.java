/*
 * Pairs model, view and presenter types for two screens, login and personal info, built on
 * BaseModel, BaseView and BasePresenter. Each presenter is typed by its model and view, so a
 * concrete presenter reaches the model's Observables and pushes results to the matching view
 * callback.
 */
package com.prilevio.monitor.common.contract;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.BaseView;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.bean.RespUserInfoBean;

import java.util.Map;

import rx.Observable;

public interface CommonContract {

    interface CommonModel extends BaseModel {

        Observable<RespLoginBean> login(String userName,String password);

    }

    interface CommonView extends BaseView {

        void loginSuccess(RespLoginBean loginBean);

    }

    abstract class CommonPresenter extends BasePresenter<CommonModel, CommonView> {

        /**
         * Returns nothing; in CommonPresenter the outcome reaches the view through loginSuccess or
         * showError.
         */
        public abstract void login(String userName,String password);

    }

    interface PersonalInfoModel extends BaseModel {

        Observable<RespLoginBean> loginOut();

        /**
         * 获取个人信息
         */
        Observable<RespUserInfoBean> getUserInfo(Map<String, String> options);

    }

    interface PersonalInfoView extends BaseView {

        void showInfo(RespLoginBean respLoginBean);

        void showContent(RespUserInfoBean respUserInfoBean);
    }

    abstract class PersonalInfoPresenter extends BasePresenter<PersonalInfoModel, PersonalInfoView> {
        public abstract void loginOut();

        public abstract void getUserInfo(Map<String, String> options);
    }
}
