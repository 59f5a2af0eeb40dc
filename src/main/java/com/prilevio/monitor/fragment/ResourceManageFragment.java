/*
 * Shows a two-segment switch between a vehicle-group page and an add-vehicle page, with a header
 * button that opens the home activity's drawer. Each page is created lazily, once. It is added to
 * the container in this fragment's layout under a fixed tag in the host's fragment manager, and
 * afterwards only hidden or shown. The tags are looked up before the first check, so pages
 * restored with a re-created host are reused instead of added again.
 */
package com.prilevio.monitor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.file.ui.fragment.NewAddVehicleFragment;
import com.prilevio.monitor.file.ui.fragment.VehicleGroupFragment;

public class ResourceManageFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private CoreBaseFragment groupFragment;
    private CoreBaseFragment addVehicleFragment;

    /**
     * The title argument is stored for callers; this class never reads it.
     */
    public static ResourceManageFragment newInstance(String param1) {
        ResourceManageFragment fragment = new ResourceManageFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ResourceManageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_resource_manage, container, false);
        // Pages that the fragment manager restored with a re-created host are taken up again.
        groupFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("vehicleGroup");
        addVehicleFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("vehicleAdd");
        radioGroup = (RadioGroup) view.findViewById(R.id.segmented);
        // The listener is set first, so the radioGroup.check call at the end of onCreateView runs
        // onCheckedChanged and displays the group page.
        radioGroup.setOnCheckedChangeListener(this);
        RadioButton leftButton = (RadioButton) view.findViewById(R.id.btn_left);
        leftButton.setText(getString(R.string.file_car_group));
        RadioButton rightButton = (RadioButton) view.findViewById(R.id.btn_right);
        rightButton.setText(getString(R.string.file_car_add));
        ImageButton leftMenu = (ImageButton) view.findViewById(R.id.left_menu);//打开菜单
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).openDrawer();
            }
        });
        // Without this check no page would be added, and the container would stay empty until the
        // first tap.
        radioGroup.check(R.id.btn_left);
        return view;
    }

    /**
     * Hides every page already created, so only the page chosen in onCheckedChanged is visible
     * after commit.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (groupFragment != null) {
            transaction.hide(groupFragment);
        }
        if (addVehicleFragment != null) {
            transaction.hide(addVehicleFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: the first tap on the right button hides the group page, creates the add-vehicle
        // page and adds it as vehicleAdd. Each later tap finds both fields set and only swaps
        // which page is shown, within the same transaction.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        //hideFragments
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.btn_left:
                if (groupFragment == null) {
                    groupFragment = VehicleGroupFragment.newInstance(97);
                    fragmentTransaction.add(R.id.fragment_vehicle, groupFragment, "vehicleGroup");
                } else {
                    fragmentTransaction.show(groupFragment);
                }
                break;
            case R.id.btn_right:
                if (addVehicleFragment == null) {
                    addVehicleFragment = NewAddVehicleFragment.newInstance("风控");
                    fragmentTransaction.add(R.id.fragment_vehicle, addVehicleFragment, "vehicleAdd");
                } else {
                    fragmentTransaction.show(addVehicleFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }
}
