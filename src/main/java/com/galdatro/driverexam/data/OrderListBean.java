/*
 * Holder for one order entry with four String fields: day, orderno, pay_amount and title.
 * pay_amount is text, so it must be parsed before any arithmetic, and every field is null until
 * set.
 */
package com.galdatro.driverexam.data;

public class OrderListBean {
    private String day;
    private String orderno;
    private String pay_amount;
    private String title;

    public String getDay() {
        return day;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getTitle() {
        return title;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
