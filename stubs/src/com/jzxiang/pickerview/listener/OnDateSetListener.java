/* Stand-in for the time picker library, which no registry serves here. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Told the time chosen in a picker. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog dialog, long millSeconds);
}
