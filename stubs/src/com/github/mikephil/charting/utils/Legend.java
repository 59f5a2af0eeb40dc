/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data, labels, legend and marker it is given. */
package com.github.mikephil.charting.utils;

public class Legend {
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private int textColor = 0xFF000000;
    private float xEntrySpace = 6f;

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** The form's size. */
    public void f(float size) {
        this.formSize = size;
    }

    /** The text's colour. */
    public void a(int color) {
        this.textColor = color;
    }

    /** The space between entries. */
    public void a(float space) {
        this.xEntrySpace = space;
    }
}
