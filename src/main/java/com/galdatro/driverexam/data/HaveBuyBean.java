package com.galdatro.driverexam.data;

/**
 * has_buy is an int flag, 0 when never set.
 */
public class HaveBuyBean {

    private int has_buy;

    public int getHas_buy() {
        return has_buy;
    }

    public void setHas_buy(int has_buy) {
        this.has_buy = has_buy;
    }
}
