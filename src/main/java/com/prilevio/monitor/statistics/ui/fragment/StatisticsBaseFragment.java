/*
 * Base for the statistics tab fragments: initUI attaches a spacing decoration to the tile
 * RecyclerView, and initData builds the request params map holding the session key. Subclasses add
 * the layout manager and adapter, and they must call these super methods before using recyclerView
 * or params.
 */
package com.prilevio.monitor.statistics.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.BasePresenter;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.statistics.adapter.ItemCheckAdapter;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

import java.util.HashMap;
import java.util.Map;

public abstract class StatisticsBaseFragment<T extends BasePresenter, E extends BaseModel>
        extends CoreBaseFragment<T, E> implements StatisticsDataContract.StatisticsDataView {
    protected RecyclerView recyclerView;
    protected Map<String, String> params;
    protected ItemCheckAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics_base;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyview);
        // 30 is in pixels, since item offsets are pixel values.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(30);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initData() {
        params = new HashMap<String, String>();
        // The map is rebuilt on every initData call, so it carries only the current auth key under
        // "sessionId".
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacingItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the left side is set, so every tile, including the first, gets 30 px of space
            // before it and none after the last.
            outRect.left = space;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent(RespStatisticsDataBean rsdBean) {
        // The default only prints an empty line; StatisticsLabelFragment overrides it to log the
        // bean.
        System.out.println();
    }
}
