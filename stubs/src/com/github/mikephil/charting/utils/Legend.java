/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

public class Legend {

    /**
     * Only LINE here; the library also has SQUARE and CIRCLE.
     */
    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }

    /** The form's size. */
    public void setFormSize(float size) {
    }

    /** The text's colour. */
    public void setTextColor(int color) {
    }

    /** The space between entries. */
    public void setXEntrySpace(float space) {
    }
}
