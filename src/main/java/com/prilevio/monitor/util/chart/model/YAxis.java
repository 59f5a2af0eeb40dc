package com.prilevio.monitor.util.chart.model;

/**
 * The axis that YAxisRenderer computes
 */
public class YAxis extends ChartAxis {
}
