/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.a.l;

public class Entry extends l {
    public Entry(float val, int xIndex) {
        super(val, xIndex);
    }
}
