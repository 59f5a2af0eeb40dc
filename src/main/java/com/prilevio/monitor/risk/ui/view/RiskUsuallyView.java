/*
 * Shows frequently visited stop places, each with its location, stop duration and stop count, in
 * one of two modes: collapsed, where only the first item sits in a fixed container, or expanded,
 * where the whole list shows in a recycler view. showData binds the data and starts collapsed, and
 * the expand button's selected state records which mode is on, flipped by toggleExpand. A tap on
 * the single item or on a list row hands that item to the listener.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.widget.decoration.divider.RecyclerDividerBuilder;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;

import java.util.List;

public class RiskUsuallyView extends ItemView<RespUsuallyDataBean> implements View.OnClickListener {

    private CoreRecyclerView recyclerView;
    private ImageButton expandButton;
    private OnUsuallyItemListener listener;
    private ViewGroup itemContainer;
    private int itemCount;

    public void setListener(OnUsuallyItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(View rootView, android.support.v7.app.AppCompatActivity appCompatActivity) {
        super.bind(rootView, appCompatActivity);
    }

    /**
     * Each call gives the recycler view a new adapter over the list and returns the view to
     * collapsed mode.
     */
    public void showData(Context context, RespUsuallyDataBean response) {
        super.show(response);
        recyclerView = (CoreRecyclerView) viewFinder.findViewById(R.id.core_recycler_view);
        expandButton = (ImageButton) viewFinder.findViewById(R.id.btn_expand);
        // Unselected means collapsed; this matches the recycler view being hidden further down.
        expandButton.setSelected(false);
        List<RespUsuallyDataBean.UsusallyData.UsuallyDataItem> list = response.getData().getList();
        itemCount = list.size();
        recyclerView.init(new BaseRecyclerAdapter<RespUsuallyDataBean.UsusallyData.UsuallyDataItem, RecyclerViewHolder>
                (R.layout.item_risk_usually_item, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, RespUsuallyDataBean.UsusallyData.UsuallyDataItem item) {
                holder.setText(R.id.tv_usually_loc, item.getCqlocation());
                holder.setText(R.id.tv_usually_stop_duration_val, item.getTmpStopTime());
                // The count carries the 次 suffix, e.g. 3 stops shows as 3次.
                holder.setText(R.id.tv_usually_stop_count_val, item.getStopNums() + "次");
            }
        }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Row taps do nothing without a listener; with one, the tap first collapses the
                // list back to the single item, since rows are only visible while expanded, and
                // then reports the item.
                if (listener != null) {
                    toggleExpand();
                    RespUsuallyDataBean.UsusallyData.UsuallyDataItem item =
                            (RespUsuallyDataBean.UsusallyData.UsuallyDataItem) adapter.getItem(position);
                    listener.onItemSelected(item);
                }
            }
        });
        // One divider per row: the list is kept across calls, so it is added once.
        if (recyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            recyclerView.getRecyclerView().addItemDecoration(
                    new RecyclerDividerBuilder(context).setHeight(1).setMargin(DensityUtils.dp2px(context, 15), 0).build());
        }
        expandButton.setOnClickListener(this);
        recyclerView.setVisibility(View.GONE);
        // list.get(0) requires a non-empty list; an empty one throws IndexOutOfBoundsException.
        showFirstItem(context, list.get(0));
    }

    /**
     * Reuses the container's first child when there is one and inflates a row only otherwise, so
     * repeated showData calls rebind one view instead of stacking rows.
     */
    private void showFirstItem(Context context, final RespUsuallyDataBean.UsusallyData.UsuallyDataItem item) {
        LayoutInflater inflater = LayoutInflater.from(context);
        itemContainer = (ViewGroup) viewFinder.findViewById(R.id.layout_usually_item);
        View view;
        if (itemContainer.getChildCount() == 0) {
            // Inflated without a parent; it is attached to the container below once its texts are
            // set.
            view = inflater.inflate(R.layout.item_risk_usually_item, null, false);
        } else {
            view = itemContainer.getChildAt(0);
        }
        TextView mapUsuallyTitle = (TextView) view.findViewById(R.id.tv_usually_loc);
        TextView mapUsuallyTime = (TextView) view.findViewById(R.id.tv_usually_stop_duration_val);
        TextView mapUsuallyCount = (TextView) view.findViewById(R.id.tv_usually_stop_count_val);
        mapUsuallyTitle.setText(item.getCqlocation());
        mapUsuallyTime.setText(item.getTmpStopTime());
        mapUsuallyCount.setText(item.getStopNums() + "次");
        if (itemContainer != null) {
            if (itemContainer.getChildCount() == 0) {
                itemContainer.addView(view);
            }
        }
        if (itemContainer.getVisibility() != View.VISIBLE) {
            itemContainer.setVisibility(View.VISIBLE);
        }

        // Each call replaces the click listener, so a tap always reports the item of the latest
        // showData.
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onClick(View v) {
        toggleExpand();
    }

    /**
     * 在单条显示与列表显示之间切换
     */
    public void toggleExpand() {
        // Selected means the list is showing. Right after showData the button is unselected, so
        // the first toggle hides the single item, shows the list and selects the button; the next
        // toggle reverses that.
        boolean expanded = expandButton.isSelected();

        if (expanded) {
            itemContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            itemContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        expandButton.setSelected(!expandButton.isSelected());
    }

    public interface OnUsuallyItemListener {
        public void onItemSelected(RespUsuallyDataBean.UsusallyData.UsuallyDataItem item);
    }
}
