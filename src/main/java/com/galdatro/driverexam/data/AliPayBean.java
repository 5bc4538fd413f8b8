package com.galdatro.driverexam.data;

/**
 * Alipay order string for PayTask (reply of queryStatus / requestPayment).
 */
public class AliPayBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
