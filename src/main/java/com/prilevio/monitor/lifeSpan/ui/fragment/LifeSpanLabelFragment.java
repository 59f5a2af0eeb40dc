/*
 * Shows one life-span equipment list whose kind comes from the type argument: 0 calls
 * getToBeExpired and offers a renew button, 1 calls getToBeDisposed, and 2 calls getDisposed and
 * hides the day count. initData loads the first page and wires the matching load-more callback.
 * search reloads from page one with a keyword, and the load-more callbacks page onward with the
 * current search text. Results come back through showContent, where the searching flag decides
 * whether rows replace or extend the list; renew requests answer through showRenewResult.
 */
package com.prilevio.monitor.lifeSpan.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;
import com.prilevio.monitor.lifeSpan.model.LifeSpanListModel;
import com.prilevio.monitor.lifeSpan.presenter.LifeSpanPresenter;

import java.util.HashMap;
import java.util.Map;

public class LifeSpanLabelFragment extends LifeSpanBaseFragment<LifeSpanPresenter,LifeSpanListModel,LifeSpanBean.Equipment>
            implements LifeSpanContract.LifeSpanView{

    /**
     * Fixed from the arguments in onAttach; a value other than 0, 1 or 2 matches no switch case,
     * so no request is sent.
     */
    private int type;

//  标记上拉加载更多还是搜索出的结果。
    private boolean searching;
    private SearchLayoutView searchView;

    /**
     * Passes the type through the arguments bundle so onAttach can read it back, even after the
     * fragment is recreated.
     */
    public static LifeSpanLabelFragment newInstance(int type){
        LifeSpanLabelFragment fragment = new LifeSpanLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        type = getArguments().getInt("type");
        // Created here, before the base initUI hands adapter to the recycler view, so the view is
        // never initialized without one.
        adapter = new BaseRecyclerAdapter<LifeSpanBean.Equipment, RecyclerViewHolder>(R.layout.item_life_span) {
            @Override
            protected void convert(RecyclerViewHolder holder, LifeSpanBean.Equipment bean) {
                holder.setText(R.id.tv_owner_name,bean.getOwnerName());
                // Type 0 shows the serial from getsN plus a renew button; the other types hide
                // that button and read getSn instead.
                if (LifeSpanLabelFragment.this.type == 0){
                    setRenewVisible(holder.getView(R.id.layout_renew),View.VISIBLE);
                    holder.setText(R.id.tv_sn,String.format(getString(R.string.file_device_info_sn),bean.getsN()) + "("+bean.getTypeName()+")");
                    Button btnRenew = (Button) holder.getView(R.id.layout_renew).findViewById(R.id.btn_renew);
                    // The listener is replaced on every bind, so a recycled row always submits the
                    // serial of the bean it currently shows.
                    btnRenew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                    .setMessage("确认提交续费申请？")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Map<String,String> map = new HashMap<String, String>();
                                            map.put("SN",bean.getsN());
                                            map.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
                                            // Sends the serial together with the session key; only
                                            // the confirm button reaches this call.
                                            mPresenter.getRenewResult(map);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).create();
                            dialog.show();
                            // Button colors are set after show(), because AlertDialog creates its
                            // buttons only once it is shown.
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        }
                    });
                }else{
                    setRenewVisible(holder.getView(R.id.layout_renew),View.GONE);
                    holder.setText(R.id.tv_sn,String.format(getString(R.string.file_device_info_sn),bean.getSn()) + "("+bean.getTypeName()+")");
                }

                holder.setText(R.id.tv_expiration_time,String.format(getString(R.string.business_life_span_expiration_time),bean.getFormatExpriationTime()));
                // Type 2 hides the day badge; the other types color it by sign in
                // bindExpirationDays.
                if (LifeSpanLabelFragment.this.type == 2){
                    holder.getView(R.id.tv_expiration_days).setVisibility(View.GONE);
                }else{
                    bindExpirationDays(holder.getView(R.id.tv_expiration_days),bean.getExpirationDays());
                }
            }
        };
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        super.initUI(view, savedInstanceState);
        searchView = (SearchLayoutView) view.findViewById(R.id.layout_search);
        // Makes the search field focusable, including by touch, so it can take typed input.
        searchView.findViewById(R.id.edit_search_view).setFocusable(true);
        searchView.findViewById(R.id.edit_search_view).setFocusableInTouchMode(true);

        // Each search submission passes the edit text to search, which restarts from page one.
        searchView.setOnSearchListener(this::searchFromEditText);
        recyclerView.openRefresh();
    }

    private void searchFromEditText(EditText editText){
        search(editText.getText().toString());
    }

    @Override
    public void showError(String msg) {
        // Only closes the progress dialog; the list keeps whatever rows it already shows.
        pd.dismiss();
    }

    @Override
    public void showEmpty() {
        pd.dismiss();
        adapter.setEmptyView(new ListEmptyView(getActivity()));
    }

    @Override
    public void initData() {
        pd.show();
        super.initData();
        // The first page replaces the rows a rebuilt view's adapter still holds.
        searching = true;
        switch (type){
            case 0:
                // Each type wires its own load-more callback with pageSize, then requests the
                // first page with the params that super.initData just built.
                recyclerView.openLoadMore(pageSize,this::loadExpiredPage).build();
                mPresenter.getToBeExpired(requestParams);
                break;
            case 1:
                recyclerView.openLoadMore(pageSize,this::loadDisposingPage).build();
                mPresenter.getToBeDisposed(requestParams);
                break;
            case 2:
                recyclerView.openLoadMore(pageSize,this::loadDisposedPage).build();
                mPresenter.getDisposed(requestParams);
                break;
        }
    }

    /**
     * Clears searching so showContent appends, and resends the current search text with the
     * requested page, so further pages stay within the same query.
     */
    final void loadExpiredPage(int nPage){
        searching = false;
        requestParams.put("keyWord",searchView.getText().toString());
        requestParams.put("pageNum",String.valueOf(nPage));
        mPresenter.getToBeExpired(requestParams);
    }

    final void loadDisposingPage(int nPage){
        searching = false;
        requestParams.put("keyWord",searchView.getText().toString());
        requestParams.put("pageNum",String.valueOf(nPage));
        mPresenter.getToBeDisposed(requestParams);
    }

    final void loadDisposedPage(int nPage){
        searching = false;
        requestParams.put("keyWord",searchView.getText().toString());
        requestParams.put("pageNum",String.valueOf(nPage));
        mPresenter.getDisposed(requestParams);
    }

    //重新加载了数据
    public void search(String keyWord){
        pd.show();
        searching = true;
        requestParams.put("keyWord",keyWord);
        // Resets to page 1 so the reply, with searching set, replaces the list instead of being
        // appended to it.
        requestParams.put("pageNum","1");
        recyclerView.build();
        switch (type){
            case 0:
                mPresenter.getToBeExpired(requestParams);
                break;
            case 1:
                mPresenter.getToBeDisposed(requestParams);
                break;
            case 2:
                mPresenter.getDisposed(requestParams);
                break;
        }
    }

    /**
     * Non-negative days show as remaining in yellow; negative ones are negated and shown as
     * overdue in red, so -3 reads 过期3天 and 0 reads 剩余0天.
     */
    private void bindExpirationDays(TextView view,int days){
        if (days >= 0){
            view.setTextColor(getResources().getColor(R.color.warn_item_yellow));
            view.setText("剩余"+days+"天");
            view.setBackgroundResource(R.drawable.shape_corner_yellow);
        }
        else{
            view.setTextColor(getResources().getColor(R.color.warn_item_red));
            view.setText("过期"+(-days) + "天");
            view.setBackgroundResource(R.drawable.shape_corner_red);
        }
    }

    private void setRenewVisible(LinearLayout layout,int v){
        layout.setVisibility(v);
    }

    @Override
    public void showContent(LifeSpanBean bean) {
        pd.dismiss();
        // An empty page installs the empty view, yet the rows are still replaced or appended
        // below, so an empty search result clears the list.
        if (bean.getList().size() == 0)
            adapter.setEmptyView(new ListEmptyView(getActivity()));
        recyclerView.setTotal(bean.getTotal());

        //搜索
        if(searching) {
            recyclerView.getAdapter().setNewData(bean.getList());
        }else{ //上拉加载
            recyclerView.getAdapter().addData(bean.getList());
        }
    }

    @Override
    public void showRenewResult(RenewBean bean) {
        // Status 200 counts as success; any other status shows the failure toast.
        if (bean.getStatus() == 200)
            showToast("成功提交续费申请!");
        else
            showToast("提交失败!");
    }
}
