/*
 * Fields have only getters; LoginActivity treats any status but 200, or a missing sessionId, as a
 * failed login and shows the body.
 */
package com.prilevio.monitor.common.bean;

/**
 * Answer of user.do and loginOut.do: status 200 with the session id on login, body "200"/"500" on logout
 */
public class RespLoginBean {

    private int status;
    private String body;
    private String sessionId;

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    public String getSessionId() {
        return sessionId;
    }
}
