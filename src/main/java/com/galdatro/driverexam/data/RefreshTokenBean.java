/*
 * Holds a token String and its expiratime as a long. The class never compares expiratime with the
 * clock, so any expiry check is left to the caller.
 */
package com.galdatro.driverexam.data;

public class RefreshTokenBean {
    private long expiratime;
    private String token;

    public long getExpiratime() {
        return expiratime;
    }

    public String getToken() {
        return token;
    }

    public void setExpiratime(long expiratime) {
        this.expiratime = expiratime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
