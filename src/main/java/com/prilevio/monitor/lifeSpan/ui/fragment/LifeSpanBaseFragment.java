/*
 * Supplies the shared base for the paged life-span lists: a white recycler view bound to whatever
 * adapter the subclass has already assigned, and a request map seeded with the first page, the
 * page size and the application's session key. Subclasses must set adapter before initUI runs, and
 * later add their own keys, such as a search word, to requestParams.
 */
package com.prilevio.monitor.lifeSpan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;

import java.util.HashMap;
import java.util.Map;

public abstract class LifeSpanBaseFragment<K extends BasePresenter, B extends BaseModel,F> extends CoreBaseFragment<K, B> {

    protected CoreRecyclerView recyclerView ;
    protected Map<String,String> requestParams;

    protected BaseRecyclerAdapter<? extends F, RecyclerViewHolder> adapter;
    protected int pageSize = 10;
    protected int pageNum = 1;

    @Override
    public int getLayoutId(){
        return R.layout.fragment_life_span_base;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        recyclerView = (CoreRecyclerView) view.findViewById(R.id.recyview_life_span);
        // The adapter must already exist at this point, which is why LifeSpanLabelFragment creates
        // it in onAttach.
        recyclerView.init(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        requestParams = new HashMap<>();
        requestParams.put("pageNum",String.valueOf(pageNum));
        requestParams.put("pageSize",String.valueOf(pageSize));
        requestParams.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
    }
}
