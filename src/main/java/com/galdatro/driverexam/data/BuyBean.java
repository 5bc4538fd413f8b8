/*
 * Holds one package's id, title, intro, price and duration, all as strings just as the server
 * sends them.
 */
package com.galdatro.driverexam.data;

/**
 * One VIP package offered for sale.
 */
public class BuyBean {
    private String id;
    private String title;
    private String intro;
    /**
     * The amount is kept as text with no parsing here, so a non-numeric value shows up only where
     * a caller converts it.
     */
    private String amount;
    private String day;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
