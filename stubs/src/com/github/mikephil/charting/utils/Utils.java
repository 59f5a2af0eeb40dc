/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.NumberFormat;
import java.util.Locale;

/** Number and size helpers. */
public final class Utils {

    /** Formats a number with the given digits, grouping thousands when asked. */
    public static String formatNumber(float number, int digits, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setGroupingUsed(separateThousands);
        return format.format(number);
    }

    /** Converts dp to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
