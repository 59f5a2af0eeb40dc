/*
 * Shows branch groups for one type as an expandable two-level list. initData requests the groups,
 * and showGroupList turns each one into a BranchSectionWrapper row in sections. A tap on a
 * collapsed group records it in selectedSection and requests its data rows; showDataList then
 * fills that group's sub-items and expands it. A tap on an expanded group just collapses it. The
 * adapter is built on the same sections list, so what it shows follows changes to that list plus a
 * notify or expand call. For type 97 a search bar is added that reloads the groups.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.recyclerview.BaseMultiItemAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.entity.ExpandableItem;
import com.prilevio.common.widget.recyclerview.entity.MultiTypeItem;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.RiskBranchModel;
import com.prilevio.monitor.risk.presenter.RiskBranchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级表格-网点数据列表
 */

public class RiskBranchFragment extends CoreBaseFragment<RiskBranchPresenter, RiskBranchModel> implements RiskContract.RiskBranchView {
    /**
     * This holds BranchSectionWrapper group rows, with the data rows of expanded groups after them.
     */
    protected List<MultiTypeItem> sections = new ArrayList<>();
    /**
     * Only created in onViewCreated when getType() is 97; otherwise it stays null.
     */
    protected SearchLayoutView searchView;
    protected CoreRecyclerView recyclerView;
    protected BranchAdapter adapter;
    /**
     * Default type, replaced in onAttach by the "type" argument. Requests read getType(), which
     * subclasses override, so in those subclasses this field has no effect.
     */
    protected int type = 97;
    /**
     * This is the group whose data was last requested. showDataList expands that group, wherever
     * its row is when the response arrives.
     */
    protected BranchSectionWrapper selectedSection;

    public static RiskBranchFragment newInstance(int type) {
        RiskBranchFragment fragment = new RiskBranchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Bundle.getInt returns 0 when the key is missing.
        type = getArguments().getInt("type");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmeng_branch;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter is given the sections list itself, so clearing or adding to sections changes
        // its rows directly.
        recyclerView = new CoreRecyclerView(mContext)
                .init(adapter = new BranchAdapter(sections));
        adapter.setEmptyView(new ListEmptyView(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search view is added to the root before the recycler view, so it comes first among
        // the root's children.
        if (97 == getType()) {
            //动态添加view
            searchView = new SearchLayoutView(getActivity());
            searchView.setOnSearchListener(editText -> searchGroups(editText));
            ((ViewGroup) view).addView(searchView);
        }
        ((ViewGroup) view).addView(recyclerView);

    }

    void searchGroups(EditText editText) {
        // A search is sent when text was entered, or when there are no groups even if the text is
        // empty. With empty text and 5 groups nothing happens; with empty text and no groups, the
        // groups are requested again with an empty query.
        if (!TextUtils.isEmpty(searchView.getText()) || sections.size() == 0) {
            mPresenter.searchGroupData(PanoDemoApplication.getInstance().getAuthKey(),
                    searchView.getText());
        }
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        mPresenter.getBranchGroupData(getType(), params);
    }

    @Override
    public void showGroupList(int type, List<RespBranchGroupBean.BranchItem> list) {
        // An empty result still clears the old rows, so rows from a previous load or search do not
        // stay on screen.
        if (list == null || list.size() == 0) {
            sections.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // The whole list is replaced, which also drops any expanded data rows. An earlier
        // selectedSection is then no longer in sections.
        sections.clear();
        for (RespBranchGroupBean.BranchItem item : list) {
            BranchSectionWrapper<RespBranchGroupBean.BranchItem> wrapper = new BranchSectionWrapper<>(item);
            sections.add(wrapper);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataList(int type, RespBranchDataBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            // An empty reply leaves the group collapsed and keeps its earlier sub-items as they
            // were.
            return;
        }
        // Rows above the group may have been expanded or collapsed since it was clicked.
        BranchSectionWrapper wrapper = selectedSection;
        int selectedIndex = sections.indexOf(wrapper);
        // A new search may have replaced the groups, and this one with them.
        if (selectedIndex < 0) {
            return;
        }
        //清除子项
        wrapper.clearSubItems();
        for (RespBranchDataBean.BranchDataItem item : bean.getList()) {
            BranchDataWrapper<RespBranchDataBean.BranchDataItem> dataItemBranchDataWrapper = new BranchDataWrapper<>(item);
            wrapper.addSubItem(dataItemBranchDataWrapper);
        }
        // selectedIndex also counts the data rows of expanded groups: with groups A and B, and A
        // expanded to 3 rows, B sits at index 4.
        adapter.expand(selectedIndex);
    }

    public void loadBranchData(long groupId) {
        // Always asks for page 1 with 10 rows; without a search view the query is an empty string.
        String searchText = searchView != null ? searchView.getText() : "";
        mPresenter.
                getBranchDataList(getType(), groupId, 1,
                        10, PanoDemoApplication.getInstance().
                                getAuthKey(), searchText);

    }

    /**
     * View type 0 binds group rows and type 1 binds data rows, matching getItemType of the two
     * wrapper classes.
     */
    public class BranchAdapter extends BaseMultiItemAdapter<MultiTypeItem, RecyclerViewHolder> {
        public BranchAdapter(List<MultiTypeItem> data) {
            super(data);
            addItemType(0, R.layout.item_section_branch);
            addItemType(1, R.layout.item_branch);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, MultiTypeItem item) {
            switch (holder.getItemViewType()) {
                case 0:
                    BranchSectionWrapper wrapper = (BranchSectionWrapper) item;
                    holder.setText(R.id.tv_branch_section, ((RespBranchGroupBean.BranchItem) wrapper.getData()).getGroupName());
                    holder.setText(R.id.tv_branch_num, String.valueOf(((RespBranchGroupBean.BranchItem) wrapper.getData()).getCarNums()));
                    // The arrow is chosen from the wrapper's expanded state each time the row is
                    // bound.
                    holder.setImageResource(R.id.iv_expand_arrow, wrapper.isExpanded() ? R.mipmap.icon_down_arrow : R.mipmap.icon_right_arrow);
                    // The listener is set on each bind, so it refers to the wrapper this recycled
                    // row currently shows.
                    holder.itemView.setOnClickListener(view -> onSectionClick(holder, wrapper, view));
                    break;
                case 1:
                    BranchDataWrapper w = (BranchDataWrapper) item;
                    holder.setText(R.id.tv_branch_name, ((RespBranchDataBean.BranchDataItem) w.getData()).getOwnerName());
                    holder.setText(R.id.tv_branch_vin, "车架号:" + ((RespBranchDataBean.BranchDataItem) w.getData()).getOwnerVIN());
                    break;
            }

        }

        /**
         * Section点击事件
         */
        void onSectionClick(RecyclerViewHolder holder, BranchSectionWrapper wrapper, View view) {
            // The layout position is read at tap time, so it reflects rows above that were
            // expanded or collapsed since the bind.
            int pos = holder.getLayoutPosition();
            if (wrapper.isExpanded()) {
                // Collapsing needs no request. Expanding waits for showDataList, so a group whose
                // reply is empty stays collapsed.
                collapse(pos);
            } else {
                // This is recorded before the request so the response expands this group.
                selectedSection = wrapper;
                //加载子数据
                loadBranchData(((RespBranchGroupBean.BranchItem) wrapper.getData()).getGroupId());
            }
        }
    }

    /**
     * group的实体类
     */
    public class BranchSectionWrapper<T> extends ExpandableItem implements MultiTypeItem {
        /**
         * Group bean shown by this row; convert casts it to RespBranchGroupBean.BranchItem.
         */
        public T data;

        public BranchSectionWrapper(T data) {
            this.data = data;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public T getData() {
            return data;
        }
    }

    /**
     * 数据的实体类
     */
    public class BranchDataWrapper<T> extends ExpandableItem implements MultiTypeItem {
        /**
         * Data bean shown by this row; convert casts it to RespBranchDataBean.BranchDataItem.
         */
        public T data;

        public BranchDataWrapper(T data) {
            this.data = data;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public T getData() {
            return data;
        }
    }
}
