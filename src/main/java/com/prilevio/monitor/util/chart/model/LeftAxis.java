package com.prilevio.monitor.util.chart.model;

/**
 * The axis that LeftAxisRenderer computes
 */
public class LeftAxis extends ChartAxis {
}
