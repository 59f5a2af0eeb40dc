/*
 * Pairs a numeric tab type code with its display text in one holder whose fields are public.
 */
package com.prilevio.monitor.lifeSpan.bean;

public class LifeSpanTabBean {
    /*
       0: 快到期
       1：待处理
       2：已处理
    * */
    public int type;
    public String text;

    public LifeSpanTabBean(int type, String text) {
        this.type = type;
        this.text = text;
    }


}
