package com.galdatro.driverexam.data;

/**
 * Address of an uploaded picture.
 */
public class SubPicBean {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
