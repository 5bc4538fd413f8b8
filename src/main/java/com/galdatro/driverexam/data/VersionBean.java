/*
 * A plain bean whose private fields are reached only through getter and setter pairs, which is the
 * form a JSON mapper fills.
 */
package com.galdatro.driverexam.data;

/**
 * Latest app version; version is "x.y.z", url the APK.
 */
public class VersionBean {
    private String version;
    private String url;
    private String desc;
    /**
     * The underscore of the JSON key is kept in both the field and accessor names, and as an int
     * it reads 0 until set.
     */
    private int is_force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
}
