/*
 * onAttach keeps the context and builds the loading dialog, onCreate makes the presenter,
 * onCreateView builds the root and runs initUI then initData, and onDestroy dismisses the dialog
 * and ends the presenter. The presenter therefore exists before any view. For a BaseView fragment,
 * its onStart has already run by then.
 */
package com.prilevio.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the app's fragments: creates the presenter and model from the type arguments, then
 * builds the view from getLayoutId (or getLayoutView when it is 0) and runs initUI and initData.
 */
public abstract class CoreBaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    protected ProgressDialog pd;

    public interface OnBackToHomeListener {
        void onBackToHome();
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showToast and jumpToTarActivity use this context, so they need the fragment to be
        // attached.
        mContext = context;
        pd = new ProgressDialog(context);
        pd.setMessage("加载中...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = PresenterFactory.create(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nonzero layout id is inflated. An id of 0 falls back to getLayoutView, whose default
        // returns null and so gives no view.
        View root = getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : getLayoutView();
        initUI(root, savedInstanceState);
        // Runs each time the view is rebuilt, such as on return from the back stack, not once per
        // fragment.
        initData();
        return root;
    }

    public abstract int getLayoutId();

    public View getLayoutView() {
        return null;
    }

    public abstract void initUI(View view, Bundle savedInstanceState);

    public void initData() {
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the screen in a new task and closes the host, so that nothing stale stays behind it.
     */
    public void jumpToTarActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // A detached fragment has no activity. In that case the new screen still starts, but
        // nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
