/*
 * Reaches TabLayout's private indicator strip by reflection and gives every tab view in it left
 * and right margins, converted from dp to pixels.
 */
package com.prilevio.common.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * TabLayout helpers
 */
public class TabLayoutUtils {

    /**
     * Narrows each tab's indicator by giving the tab views margins, in dp, on the left and right.
     * Each tab keeps the width its TabLayout's mode gives it.
     */
    public static void setIndicatorMargin(TabLayout tabLayout, int left, int right) {
        LinearLayout strip;
        try {
            // The field is looked up by name at run time. If TabLayout has no such field, the
            // method returns without changing anything.
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            strip = (LinearLayout) field.get(tabLayout);
        } catch (ReflectiveOperationException e) {
            return;
        }
        int leftPx = DensityUtils.dp2px(tabLayout.getContext(), left);
        int rightPx = DensityUtils.dp2px(tabLayout.getContext(), right);
        // Only tabs present at call time get margins, so call this after the tabs are added.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // The cast needs the strip's children to carry LinearLayout params.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            // setLayoutParams requests a new layout, so the margins take effect.
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
