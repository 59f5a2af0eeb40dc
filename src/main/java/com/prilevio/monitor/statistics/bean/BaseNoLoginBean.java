/*
 * Base of most answers here; status is an int, so it reads 0 when absent, and body is null then.
 */
package com.prilevio.monitor.statistics.bean;

/**
 * Status and body of an answer: status 500 with body "nologin" means the session is gone
 */
public class BaseNoLoginBean {

    private int status;
    private String body;

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
