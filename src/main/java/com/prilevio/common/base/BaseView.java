/*
 * Callbacks a presenter uses to report errors or an empty result and to switch screens.
 */
package com.prilevio.common.base;

/**
 * What every screen's view offers its presenter
 */
public interface BaseView {

    void showError(String errorMsg);

    void showEmpty();

    /**
     * Opens the given screen, such as the login screen when the session is gone.
     */
    void jumpToTarActivity(Class<?> cls);
}
