/*
 * Lists the devices bound to the vehicle and reacts to unbind results. At attach it takes the
 * response from FileDetailActivity.sharedDetail. initUI shows the VIN, builds a CoreRecyclerView
 * whose adapter binds each Equipment to a row, fills it from the equipment list and inserts it
 * into the root layout. As a FileDetailView with its own presenter, it handles an unbind response
 * in showResult: on success it requests the detail again, and showContent then replaces the rows
 * with the refreshed list.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.file.model.FileDetailListModel;
import com.prilevio.monitor.file.presenter.FileDetailPresenter;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoFragment extends CoreBaseFragment<FileDetailPresenter, FileDetailListModel>
        implements VehicleFileContract.FileDetailView {

    private RespFileDetailBean detail;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FileDetailActivity activity1 = (FileDetailActivity) activity;
        detail = FileDetailActivity.sharedDetail;
    }

    /**
     * Created in initUI; showContent relies on initUI having run first.
     */
    CoreRecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_info;
    }


    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        TextView file_basic_info_car_vin = (TextView) view.findViewById(R.id.file_basic_info_car_vin);

        // Reads the VIN from the detail captured in onAttach, so sharedDetail must already be set
        // when the view is built.
        file_basic_info_car_vin.setText(String.format(getString(R.string.file_basic_info_car_vin),detail.getCarOrderdetail().getOwnerVIN()));
        recyclerView = new CoreRecyclerView(getContext())
                .init(new BaseRecyclerAdapter<RespFileDetailBean.Equipment, RecyclerViewHolder>(R.layout.items_file_device_info) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, RespFileDetailBean.Equipment bean) {
                        // getLayoutPosition is zero-based, so adding 1 numbers rows from 1, and
                        // appending "" turns the number into a String argument. For example, the
                        // third row shows device number 3.
                        holder.setText(R.id.file_device_info_device_num,String.format(getString(R.string.file_device_info_device_num),holder.getLayoutPosition()+ 1+""));

                        // The type name is appended after the formatted text, in parentheses,
                        // rather than passed into the format.
                        holder.setText(R.id.file_device_info_sn,String.format(getString(R.string.file_device_info_sn),bean.getSn()) + "("+bean.getTypeName()+")");
                        holder.setText(R.id.file_device_info_activate_time,String.format(getString(R.string.file_device_info_activate_time),bean.getFormatActivatingTime()));
                        holder.setText(R.id.file_device_info_last_locate_time,String.format(getString(R.string.file_device_info_last_locate_time),bean.getLastSendTime()));
                        holder.setText(R.id.file_device_info_expiration_time,String.format(getString(R.string.file_device_info_expiration_time),bean.getFormatExpriationTime()));
                        holder.setText(R.id.file_device_info_install_position,String.format(getString(R.string.file_device_info_install_position),bean.getInstallPosition()));
                        holder.setText(R.id.file_device_info_last_location,String.format(getString(R.string.file_device_info_last_location),bean.getLastLocation()));
                    }
                });

        // Adds the initial rows. The list is then inserted into the root view at child index 1, so
        // the root must be a ViewGroup that already has a first child, which the list follows.
        recyclerView.getAdapter().addData(detail.getEquipList());

        ((ViewGroup) view).addView(recyclerView, 1);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent(RespFileDetailBean bean) {
        // setNewData replaces the rows, unlike addData in initUI, so a refresh after an unbind
        // does not duplicate devices.
        recyclerView.getAdapter().setNewData(bean.getEquipList());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showResult(RespFileDetailBean bean) {
        // Status 0 counts as a successful unbind; any other value only shows the failure toast.
        if (bean.getStatus() == 0) {
            showToast(getString(R.string.file_device_info_unbind_success));
            // The refresh uses the VIN from the detail captured at attach, not from the unbind
            // response.
            Map<String, String> params = new HashMap<>();
            //解绑成功后刷新列表
            params.put("ownerVIN",detail.getCarOrderdetail().getOwnerVIN());
            params.put("sessionId",PanoDemoApplication.getInstance().getAuthKey());
            mPresenter.getList(params);

        } else {
            showToast(getString(R.string.file_device_info_unbind_fail));
        }
    }
}
