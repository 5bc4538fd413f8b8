package com.galdatro.driverexam.data;

import java.io.Serializable;

/**
 * One page of the first-run guide; passed to its fragment as a Serializable argument.
 */
public class WelcomeData implements Serializable {
    private int position;
    private int resId;
    private String title;
    private String content;

    public WelcomeData(int position, int resId, String title, String content) {
        this.position = position;
        this.resId = resId;
        this.title = title;
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
