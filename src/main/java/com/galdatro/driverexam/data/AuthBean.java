/*
 * Plain mutable holder for an endtime String and the two ints is_vip and time_residue, with one
 * getter and setter each and no validation. The ints read 0 and endtime reads null until set.
 */
package com.galdatro.driverexam.data;

public class AuthBean {
    private String endtime;
    private int is_vip;
    private int time_residue;

    public String getEndtime() {
        return endtime;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getTime_residue() {
        return time_residue;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setTime_residue(int time_residue) {
        this.time_residue = time_residue;
    }
}
