/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

public class Legend {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }

    /** The form's size. */
    public void f(float size) {
    }

    /** The text's colour. */
    public void a(int color) {
    }

    /** The space between entries. */
    public void a(float space) {
    }
}
