/*
 * onCreateView inflates getLayoutId and passes the root to initUI. There is no presenter, loading
 * dialog or initData step.
 */
package com.prilevio.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a fragment that has no presenter or model
 */
public abstract class CoreBaseNoneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        initUI(root, savedInstanceState);
        return root;
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, Bundle savedInstanceState);

    /**
     * Back pressed while this fragment shows: false leaves it to the host.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
