/*
 * Base for paged list fragments that build their list in code: getLayoutId returns 0 and
 * getLayoutView wraps the subclass's adapter and click listener in a white CoreRecyclerView.
 * Subclasses must assign adapter and clickListener before the view is built, as RiskLevelFragment
 * does in onAttach. initData then fills the shared params map, which subclasses extend and send
 * with each page request.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.activity.PanoDemoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 高风险基础列表Fragment
 */

public abstract class RiskBaseFragment<T extends BasePresenter, E extends BaseModel, M> extends CoreBaseFragment<T, E> {
    protected BaseRecyclerAdapter<? extends M, RecyclerViewHolder> adapter;
    protected CoreRecyclerView recyclerView;
    protected OnItemClickListener clickListener;
    protected Map<String, String> params;
    /**
     * Page size and first page number. initData copies both into params as strings, so later
     * changes to these fields do not reach params unless they are written again.
     */
    protected int pageSize = 10;
    protected int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        recyclerView = new CoreRecyclerView(mContext)
                .init(adapter)
                .addOnItemClickListener(clickListener);
        recyclerView.setBackgroundColor(Color.WHITE);
        return recyclerView;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        //初始化通用参数
        params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
    }


}
