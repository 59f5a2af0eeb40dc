/*
 * Shows a list of branch groups; each row has the group name, its car count and a checked or
 * unchecked icon. The selected row is kept in the static SelectionState.selectedPosition, which
 * each bind reads and each click writes, so the choice is shared beyond one adapter instance. A
 * click stores the row's position and rebinds every row so that only that row is checked. It then
 * passes the row's tag, which is the group name, and the position to the listener, which must be
 * set before any row is clicked.
 */
package com.prilevio.monitor.file.groupswitch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.file.selection.SelectionState;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;

import java.util.List;

public class GroupSwitchAdapter extends RecyclerView.Adapter{
    private Context context;
    private int selectedPosition;
    private OnGroupClickListener listener;
    private List<RespBranchGroupBean.BranchItem> groups;
    private GroupViewHolder currentHolder;
    public GroupSwitchAdapter(Context context,List<RespBranchGroupBean.BranchItem> groups) {
        this.context = context;
        this.groups = groups;

    }
    public void setOnGroupClickListener(OnGroupClickListener listener){
        this.listener = listener;
    }

    public static interface OnGroupClickListener{
        void onGroupClick(View view,String value,int position);
    }

    public GroupViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        View view = View.inflate(context, R.layout.item_group_switch,null);
        currentHolder = new GroupViewHolder(view);
        return currentHolder;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Fails if the constructor received null, because the list is kept by reference.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GroupViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public void bindItem(final GroupViewHolder holder, final int position){
        // Before any click this is 0, the int default, so the first row shows as checked.
        selectedPosition= SelectionState.selectedPosition;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current position rather than the one captured at bind time,
                // which can be out of date.
                selectedPosition = holder.getLayoutPosition();
                SelectionState.selectedPosition = selectedPosition;
                // Rebinds every row so the old row switches to unchecked and the new row to
                // checked.
                notifyDataSetChanged();
                listener.onGroupClick(holder.itemView,(String)holder.itemView.getTag(),selectedPosition);
            }
        });
        holder.groupName.setText(groups.get(position).getGroupName());
        holder.itemView.setTag(groups.get(position).getGroupName());
        holder.carNum.setText(groups.get(position).getCarNums()+"");
        // Each bind sets one of the two icons, so a recycled view never keeps the previous row's
        // icon. With selectedPosition 2, only row 2 gets group_check.
        if (position == selectedPosition){
            holder.checkIcon.setBackgroundResource(R.mipmap.group_check);
        }else {
            holder.checkIcon.setBackgroundResource(R.mipmap.group_uncheck);
        }
    }
    protected class GroupViewHolder extends RecyclerView.ViewHolder{
        private TextView groupName;
        private TextView carNum;
        private ImageView checkIcon;
        public GroupViewHolder(View view){
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_group_name);
            carNum = (TextView) view.findViewById(R.id.tv_car_num);
            checkIcon = (ImageView)view.findViewById(R.id.rd_check_group);
        }
    }
}
