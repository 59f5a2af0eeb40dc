/*
 * onCreate runs in a fixed order: content view, loading dialog, presenter from PresenterFactory,
 * then initView and initData, so both hooks can use mPresenter. Back presses go through
 * handleBackPressed and toolbar navigation through goBack, which gives subclasses one method each
 * to override. onDestroy dismisses the dialog and ends the presenter before the framework
 * teardown.
 */
package com.prilevio.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the app's screens: sets the layout, creates the presenter and model from the type
 * arguments, then runs initView and initData.
 */
public abstract class CoreBaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    /**
     * Holds the simple name of the runtime subclass, not of CoreBaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Null when no superclass has concrete presenter and model type arguments, as for
     * CoreBaseNoneActivity subclasses.
     */
    protected P mPresenter;
    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        // When the activity is a BaseView, creating the presenter runs its onStart here, before
        // initView has set up the subclass's views.
        mPresenter = PresenterFactory.create(this);
        initView(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    public void handleBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adds a root fragment to the container; each call adds one more.
     */
    public void loadFragment(int containerId, Fragment fragment) {
        // Uses add with no back stack entry, and commit performs the transaction later, not before
        // this method returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Shows the support toolbar with the title, its navigation going back.
     */
    public void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void goBack() {
        finish();
    }

    public AppCompatActivity getHost() {
        return this;
    }

    /**
     * Opens the screen in a new task, so that nothing stale stays behind it.
     */
    public void jumpToTarActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // The two flags clear the current task, so the target is the only screen left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
