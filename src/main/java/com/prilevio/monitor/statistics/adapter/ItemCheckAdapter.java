/*
 * Shows a list of ItemCheck entries as tiles, one of them highlighted at a time.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindViewHolder, which
 * inflate the row layout and paint each row from items and the shared selectedPosition. A click
 * stores the row's position, redraws every row and reports the choice to the ItemClickListener.
 * Set the listener before the first bind, because binding the selected row 0 also calls it.
 */
package com.prilevio.monitor.statistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;

import java.util.List;

public class ItemCheckAdapter extends RecyclerView.Adapter {

    private Context context;
    private ItemClickListener listener;
    private List<RespStatisticsDataBean.ItemCheck> items;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected before any click.
     */
    private int selectedPosition;
    private ItemViewHolder lastHolder;

    public ItemCheckAdapter(Context context, List<RespStatisticsDataBean.ItemCheck> items) {
        this.context = context;
        this.items = items;
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public ItemViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(context, R.layout.items_statistics_check, null);
        lastHolder = new ItemViewHolder(view);
        return lastHolder;
    }


    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current layout position rather than the captured position,
                // which can be stale once the holder is reused for another row.
                selectedPosition = holder.getLayoutPosition();
                // Rebinds every row so the old row loses the checked look and the new one gets it.
                // For example, clicking row 2 of three repaints rows 0 to 2 with only row 2
                // checked.
                notifyDataSetChanged();
                listener.onItemClick(holder.itemView, (String) holder
                        .itemView.getTag(), selectedPosition);
            }
        });

        holder.dataText.setText(items.get(position).getData());
        holder.msgText.setText(items.get(position).getTitle());
        if (position == selectedPosition) {
            holder.dataText.setBackgroundResource(R.mipmap.statistics_checked);
            holder.dataText.setTextColor(context.getResources().getColor(R.color.white));
            holder.msgText.setTextColor(context.getResources().getColor(R
                    .color.base_tab_selected));
        } else {
            holder.dataText.setBackgroundResource(R.mipmap.statistics_unchecked);
            holder.dataText.setTextColor(context.getResources().getColor(R.color.black));
            holder.msgText.setTextColor(context.getResources().getColor(R.color.black));
        }
        //默认让第一个选中
        if (position == 0 && selectedPosition == 0) {
            listener.onItemClick(holder.itemView, (String) holder
                    .itemView.getTag(), selectedPosition);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView dataText;
        private TextView msgText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Looks up both text views once per holder, so each bind only sets text and colours.
            dataText = (TextView) itemView.findViewById(R.id.data_statistics);
            msgText = (TextView) itemView.findViewById(R.id.msg_statistics);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, String msg, int selectedPosition);
    }

}
