package com.galdatro.driverexam.data;

/**
 * One punch row on the attendance screen: state 1 signed, 2 not signed.
 */
public class SignFormatBean {
    private String content;
    private int state;
    private String time;

    public SignFormatBean(String content, int state, String time) {
        this.content = content;
        this.state = state;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }
}
