package com.prilevio.monitor.util.chart.model;

/**
 * The axis that XAxisRenderer computes
 */
public class XAxis extends ChartAxis {
}
