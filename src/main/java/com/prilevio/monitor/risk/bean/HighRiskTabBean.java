/*
 * Pairs a level string with a text string, both public and writable.
 */
package com.prilevio.monitor.risk.bean;

public class HighRiskTabBean {
    public String text;
    public String level;
    public HighRiskTabBean(String level, String text) {
        this.level = level;
        this.text = text;
    }


}
