/*
 * Flat holder for one sign entry: an int sign plus signName, signTime and signType as Strings. It
 * is a different class from IndexBean.SignBean, which has the same simple name but other fields,
 * so imports must pick the intended one.
 */
package com.galdatro.driverexam.data;

public class SignBean {
    /**
     * Reads 0 until setSign is called.
     */
    private int sign;
    private String signName;
    private String signTime;
    private String signType;

    public int getSign() {
        return sign;
    }

    public String getSignName() {
        return signName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignType() {
        return signType;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
