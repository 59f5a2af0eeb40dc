/*
 * A dialog whose content is one inflated layout; newInstance takes no arguments, so nothing is
 * passed in a Bundle.
 */
package com.prilevio.monitor.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.monitor.R;

/**
 * Shows how to reach customer service
 */
public class DialogFragmentContact extends DialogFragment {

    public static DialogFragmentContact newInstance() {
        return new DialogFragmentContact();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        return inflater.inflate(R.layout.dialog_contact, container, false);
    }
}
