/*
 * Keeps the caller's list by reference, so later changes to that list show in the set.
 */
package com.prilevio.monitor.util.chart.model;

import java.util.List;

/**
 * The values of one series of bars
 */
public class BarDataSet {

    private final List<Float> values;

    public BarDataSet(List<Float> values) {
        this.values = values;
    }

    public List<Float> getValues() {
        return values;
    }
}
