/*
 * A tap on the login button shows the loading dialog and hands the user name and password to the
 * presenter. The answer arrives in loginSuccess, which closes the dialog and then either shows an
 * error or stores the session id in the application and opens the home screen. Request failures
 * arrive in showError, which also closes the dialog.
 */
package com.prilevio.monitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.monitor.R;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.contract.CommonContract;
import com.prilevio.monitor.common.model.LoginModel;
import com.prilevio.monitor.common.presenter.CommonPresenter;
import com.prilevio.monitor.common.ui.activity.HomeActivity;

/**
 * The launcher: logs in with user name and password, keeps the session and opens the home screen
 */
public class LoginActivity extends CoreBaseActivity<CommonPresenter, LoginModel> implements CommonContract.CommonView {

    private EditText userNameView;
    private EditText passwordView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userNameView = (EditText) findViewById(R.id.et_username);
        passwordView = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Only the user name is trimmed, so spaces in a password are sent as typed.
                mPresenter.login(userNameView.getText().toString().trim(), passwordView.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Status 200 carries the session id; any other answer is a failed login with its message.
     */
    @Override
    public void loginSuccess(RespLoginBean loginBean) {
        // Dismissed first, so the dialog closes on every path below.
        loadingDialog.dismiss();
        if (loginBean.getStatus() != 200 || loginBean.getSessionId() == null) {
            // Falls back to the app's own failure text when the server sends no body.
            showError(loginBean.getBody() != null ? loginBean.getBody() : getString(R.string.login_fail));
            return;
        }
        PanoDemoApplication.getInstance().setAuthKey(loginBean.getSessionId());
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen from the back stack, so Back from the home screen
        // does not return here.
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        loadingDialog.dismiss();
        showMessage(errorMsg);
    }

    @Override
    public void showEmpty() {
    }
}
