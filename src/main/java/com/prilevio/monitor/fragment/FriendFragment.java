/*
 * Shows a tab with a button that opens the map activity, and asks for runtime permissions once its
 * activity is created. On API 23 and later it gathers the location permissions not yet granted. It
 * adds the storage and phone-state permissions that are missing and need no rationale. It requests
 * them all in one call with request code 127; below API 23 nothing happens, because permissions
 * are granted at install time there.
 */
package com.prilevio.monitor.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.BaiduMapActivity;

import java.util.ArrayList;

public class FriendFragment extends Fragment {

    /**
     * The framework passes this code back with the permission result, which tells this request
     * apart from others.
     */
    private final int requestCode = 127;
    private String denyMessage;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View outerView = inflater.inflate(R.layout.activity_tab_friend, container, false);

        Button mapButton = (Button) outerView.findViewById(R.id.button);
        mapButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BaiduMapActivity.class);
                startActivity(intent);
            }
        });

        Button voiceButton = (Button) outerView.findViewById(R.id.button6);
        voiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        return outerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requestLocationPermissions();
    }

    @TargetApi(23)
    private void requestLocationPermissions() {
        // checkSelfPermission and requestPermissions exist only from API 23, hence the early
        // return.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        // Location permissions are added whenever they are not granted, whether or not a rationale
        // would be shown.
        if (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (addPermissionIfDenied(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            denyMessage += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
        }
        if (addPermissionIfDenied(permissions, Manifest.permission.READ_PHONE_STATE)) {
            denyMessage += "Manifest.permission.READ_PHONE_STATE Deny \n";
        }
        // No request is made when everything is already granted, so no dialog appears. The list is
        // copied into an array because requestPermissions takes a String array.
        if (permissions.size() > 0) {
            String[] permissionsArr = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permissionsArr[i] = permissions.get(i);
            }
            requestPermissions(permissionsArr, requestCode);
        }
    }

    /**
     * Adds the permission to the list when it is missing and no rationale is to be shown;
     * returns false only in that case.
     */
    @TargetApi(23)
    private boolean addPermissionIfDenied(ArrayList<String> permissions, String permission) {
        boolean hasPer = true;
        // Both conditions must hold, so a missing permission for which the system wants a
        // rationale is left out of the request.
        if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(permission)) {
            permissions.add(permission);
            hasPer = false;
        }
        return hasPer;
    }

}
