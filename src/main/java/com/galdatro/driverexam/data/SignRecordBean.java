/*
 * Holder for one day's sign record: four slot objects, firsttime, secondtime, thirdtime and
 * forthtime, plus day, month, isComplete, monthCount and lackCount as Strings. The four nested
 * classes have identical fields but are separate types, so one cannot be assigned to another's
 * slot. Shared handling therefore needs per-type code or copying field by field.
 */
package com.galdatro.driverexam.data;

public class SignRecordBean {

    /**
     * Each slot object is null until set, and its getter returns that null unchanged.
     */
    private FirsttimeBean firsttime;
    private ForthtimeBean forthtime;
    private String day;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String isComplete;
    /**
     * monthCount and lackCount are Strings that need parsing to be used as numbers, and nothing
     * here links lackCount to monthCount.
     */
    private String monthCount;
    private String lackCount;
    private String month;
    private SecondtimeBean secondtime;
    private ThirdtimeBean thirdtime;

    public FirsttimeBean getFirsttime() {
        return firsttime;
    }

    public ForthtimeBean getForthtime() {
        return forthtime;
    }

    public String getDay() {
        return day;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public String getLackCount() {
        return lackCount;
    }

    public String getMonth() {
        return month;
    }

    public SecondtimeBean getSecondtime() {
        return secondtime;
    }

    public ThirdtimeBean getThirdtime() {
        return thirdtime;
    }

    public void setFirsttime(FirsttimeBean firsttime) {
        this.firsttime = firsttime;
    }

    public void setForthtime(ForthtimeBean forthtime) {
        this.forthtime = forthtime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setLackCount(String lackCount) {
        this.lackCount = lackCount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSecondtime(SecondtimeBean secondtime) {
        this.secondtime = secondtime;
    }

    public void setThirdtime(ThirdtimeBean thirdtime) {
        this.thirdtime = thirdtime;
    }

    /**
     * Same three String fields as the name, time and type of the top-level SignBean, but without
     * its int sign field and as an unrelated type.
     */
    public static class FirsttimeBean {

        private String signType;
        private String signTime;
        private String signName;

        public String getSignType() {
            return signType;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }
    }

    /**
     * Same fields as FirsttimeBean, yet code written against FirsttimeBean does not compile
     * against this type.
     */
    public static class ForthtimeBean {

        private String signType;
        private String signTime;
        private String signName;

        public String getSignType() {
            return signType;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }
    }

    /**
     * Structurally identical to the other slot classes; it differs only in type, which fixes it to
     * the secondtime slot.
     */
    public static class SecondtimeBean {

        private String signType;
        private String signTime;
        private String signName;

        public String getSignType() {
            return signType;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }
    }

    /**
     * Structurally identical to the other slot classes; it differs only in type, which fixes it to
     * the thirdtime slot.
     */
    public static class ThirdtimeBean {

        private String signType;
        private String signTime;
        private String signName;

        public String getSignType() {
            return signType;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }
    }
}
