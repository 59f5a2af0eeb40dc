/* Stand-in for the time picker library (under the shrunk names the app calls), which no registry serves here. */
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.TimePickerDialog;

/** Told the time chosen in a picker. */
public interface a {
    void a(TimePickerDialog dialog, long millSeconds);
}
