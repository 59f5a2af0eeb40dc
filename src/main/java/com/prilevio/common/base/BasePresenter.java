/*
 * Holds a screen's model, view and request manager. setVM joins them and then calls onStart, so
 * onStart can already use all three.
 */
package com.prilevio.common.base;

import com.prilevio.common.RequestManager;

/**
 * A screen's presenter: the model comes first, then the view. The Core bases create and join it.
 */
public abstract class BasePresenter<M, V> {

    protected M mModel;
    protected V mView;
    protected RequestManager mRxManager;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        // Each setVM call creates a new RequestManager, which onDestroy releases.
        this.mRxManager = new RequestManager();
        onStart();
    }

    public abstract void onStart();

    /**
     * Ends every request still running and lets the view go.
     */
    public void onDestroy() {
        if (mRxManager != null) {
            mRxManager.release();
        }
        // mModel is kept, so code running after onDestroy must check mView for null.
        mView = null;
    }
}
