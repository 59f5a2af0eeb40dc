/*
 * Pairs a text label with an int value in two public, mutable fields.
 */
package com.prilevio.monitor.statistics.bean;

public class StatisticsTabBean {
    public String text;
    public int msg;

    public StatisticsTabBean(String text, int msg) {
        this.text = text;
        this.msg = msg;
    }

}
