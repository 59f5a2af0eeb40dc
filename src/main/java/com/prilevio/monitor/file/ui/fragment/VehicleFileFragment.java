/*
 * Shows a searchable list of vehicle files. initUI inserts a search bar and a list into the
 * fragment's layout, initData requests the first page with fixed parameters, and the presenter
 * delivers rows through showList. A search reuses the same parameter map with a keyword added, so
 * initData must have filled params before any search runs. Tapping a row opens FileDetailActivity
 * for that row's VIN.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.bean.RespVehicleFileBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.file.model.VehicleFileListModel;
import com.prilevio.monitor.file.presenter.VehicleFilePresenter;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class VehicleFileFragment extends CoreBaseFragment<VehicleFilePresenter, VehicleFileListModel>
        implements VehicleFileContract.VehicleFileView {
    CoreRecyclerView recyclerView;
    Map<String, String> params;
    private SearchLayoutView searchLayout;
       /**
        * Set by the first search and never cleared here; from then on, each result replaces the
        * list instead of being appended to it.
        */
       private boolean isSearching;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_file;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        searchLayout = new SearchLayoutView(getContext());
        searchLayout.setHint(R.string.file_car_hint);
        searchLayout.setOnSearchListener(new SearchLayoutView.OnSearchListener() {
            @Override
            public void onSearch(EditText editText) {
                searchByText(editText);
            }
        });
        ((ViewGroup) view).addView(searchLayout, 1);

        recyclerView = new CoreRecyclerView(mContext).init(new BaseRecyclerAdapter<RespVehicleFileBean, RecyclerViewHolder>(R.layout.items_vehicle_file) {
            @Override
            protected void convert(RecyclerViewHolder holder, RespVehicleFileBean item) {
                holder.setText(R.id.tv_file_name, item.getOwnerName());
                holder.setText(R.id.tv_file_car_vin, item.getOwnerVIN());
                holder.setText(R.id.tv_file_group, item.getGroupName());
                holder.setBackgroundRes(R.id.img_file_car, getCarStatusIcon(item.getCarStatus()));
            }
        }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                Intent intent = new Intent(getActivity(), FileDetailActivity.class);
                // The adapter item is cast back to RespVehicleFileBean to read the VIN, which
                // FileDetailActivity receives under "ownerVIN".
                intent.putExtra("ownerVIN", ((RespVehicleFileBean) adapter.getItem(position)).getOwnerVIN());
                startActivity(intent);
            }
        });

        ((ViewGroup) view).addView(recyclerView, 2);
    }

    private void searchByText(EditText editText) {
        // The raw text is passed on untrimmed, so an empty box still sends a request with an empty
        // keyword.
        String keyWord = editText.getText().toString();
        search(keyWord);
    }

    @Override
    public void initData() {
        params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        // follow is fixed at "0" for this list, and pageNum stays "1" both for the initial load
        // and for every search.
        params.put("follow", "0");
        mPresenter.getList(params);
    }

    @Override
    public void showList(RespVehicleFileBean rmBean) {
        LogUtil.log(TAG, "rmBean = " + rmBean);
        if (isSearching) {
            recyclerView.getAdapter().setNewData(rmBean.getList());
        } else {
            recyclerView.getAdapter().addData(rmBean.getList());

        }
    }

    @Override
    public void showError(String errorMsg) {

    }


    @Override
    public void showEmpty() {
    }

    public void search(String keyWord) {
        isSearching = true;
        // The keyword is written into the shared map. It replaces the previous keyword and stays
        // in every later request made with params.
        params.put("keyWord", keyWord);
        mPresenter.getList(params);
    }

    public int getCarStatusIcon(String carStatus ) {
        // Switching on a String throws NullPointerException when carStatus is null. Only an exact
        // match of the single case label gives the offline icon; any other text gives the online
        // icon.
        switch (carStatus) {
            case "熄火":
                return R.mipmap.offline_vehicle;
            default:
                return R.mipmap.online_vehicle;
        }
    }
}
