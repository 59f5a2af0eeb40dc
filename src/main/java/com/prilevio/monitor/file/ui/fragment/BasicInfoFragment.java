/*
 * Fills a static form with the vehicle's basic order details. onAttach copies the response that
 * FileDetailActivity stored in its static sharedDetail. onCreateView inflates the layout, finds
 * each text view and sets it to a resource format string applied to one field of the order detail.
 * The host must be a FileDetailActivity, and sharedDetail must be set before this fragment
 * attaches; FileDetailActivity.showContent ensures this by writing the field before it creates the
 * tabs.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;

public class BasicInfoFragment extends Fragment {
    private RespFileDetailBean detail;

    public BasicInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        FileDetailActivity activity1 = (FileDetailActivity) activity;
        // Captured once per attach, so a later change to sharedDetail is not seen until the
        // fragment attaches again.
        detail = FileDetailActivity.sharedDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View basicInfoView = inflater.inflate(R.layout.fragment_basic_info, container, false);

        TextView file_basic_info_car_vin = (TextView) basicInfoView.findViewById(R.id.file_basic_info_car_vin);
        TextView file_basic_info_store_name = (TextView) basicInfoView.findViewById(R.id.file_basic_info_store_name);
        TextView file_basic_info_contact = (TextView) basicInfoView.findViewById(R.id.file_basic_info_contact);
        TextView file_basic_info_contact_mobile = (TextView) basicInfoView.findViewById(R.id.file_basic_info_contact_mobile);
        TextView file_basic_info_install_time = (TextView) basicInfoView.findViewById(R.id.file_basic_info_install_time);
        TextView file_basic_info_install_address = (TextView) basicInfoView.findViewById(R.id.file_basic_info_install_address);
        TextView file_basic_info_live_address = (TextView) basicInfoView.findViewById(R.id.file_basic_info_live_address);
        TextView file_basic_info_work_address = (TextView) basicInfoView.findViewById(R.id.file_basic_info_work_address);
        TextView file_basic_info_local_address = (TextView) basicInfoView.findViewById(R.id.file_basic_info_local_address);
        TextView file_basic_info_company = (TextView) basicInfoView.findViewById(R.id.file_basic_info_company);
        TextView file_basic_info_branch = (TextView) basicInfoView.findViewById(R.id.file_basic_info_branch);
        TextView file_basic_info_car_type = (TextView) basicInfoView.findViewById(R.id.file_basic_info_car_type);
        TextView file_basic_info_car_color = (TextView) basicInfoView.findViewById(R.id.file_basic_info_car_color);
        TextView file_basic_info_descp = (TextView) basicInfoView.findViewById(R.id.file_basic_info_descp);



        // If the order detail is null, every text view keeps the text from the layout.
        RespFileDetailBean.TbCarOrder detailCarOrderdetail = detail.getCarOrderdetail();
        if (detailCarOrderdetail != null) {
            // Each label string resource is used as a format pattern, with the field value as its
            // single argument.
            file_basic_info_car_vin.setText(String.format(getString(R.string.file_basic_info_car_vin),detailCarOrderdetail.getOwnerVIN()));
            file_basic_info_store_name.setText(String.format(getString(R.string.file_basic_info_store_name),detailCarOrderdetail.getStorefrontName()));
            file_basic_info_contact.setText(String.format(getString(R.string.file_basic_info_contact),detailCarOrderdetail.getContact()));
            file_basic_info_contact_mobile.setText(String.format(getString(R.string.file_basic_info_contact_mobile),detailCarOrderdetail.getContactMobile()));
            file_basic_info_install_time.setText(String.format(getString(R.string.file_basic_info_install_time),detailCarOrderdetail.getInstallTimeStr()));
            file_basic_info_install_address.setText(String.format(getString(R.string.file_basic_info_install_address),detailCarOrderdetail.getInstallAddress()));
            file_basic_info_live_address.setText(String.format(getString(R.string.file_basic_info_live_address),detailCarOrderdetail.getLiveAddress()));
            file_basic_info_work_address.setText(String.format(getString(R.string.file_basic_info_work_address),detailCarOrderdetail.getWorkAddress()));
            file_basic_info_local_address.setText(String.format(getString(R.string.file_basic_info_local_address),detailCarOrderdetail.getLocalAddress()));
            file_basic_info_company.setText(String.format(getString(R.string.file_basic_info_company),detailCarOrderdetail.getOpeName()));
            file_basic_info_branch.setText(String.format(getString(R.string.file_basic_info_branch),detailCarOrderdetail.getGroupName()));
            file_basic_info_car_type.setText(String.format(getString(R.string.file_basic_info_car_type),detailCarOrderdetail.getCarType()));
            file_basic_info_car_color.setText(String.format(getString(R.string.file_basic_info_car_color),detailCarOrderdetail.getCarColor()));

            // A null or empty description is replaced by the no-description resource, so the label
            // never ends without a value.
            if (detailCarOrderdetail.getDescription() == null || "".equals(detailCarOrderdetail.getDescription())) {
                file_basic_info_descp.setText(String.format(getString(R.string.file_basic_info_descp), getString(R.string.file_basic_info_no_descp)));
            } else {
                file_basic_info_descp.setText(String.format(getString(R.string.file_basic_info_descp), detailCarOrderdetail.getDescription()));
            }
        }


        return basicInfoView;
    }
}
