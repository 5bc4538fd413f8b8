/*
 * Nested data holder with three parts, a canSign String, a RuleBean and an IndexBean.SignBean,
 * each reached through plain getters and setters. RuleBean in turn holds a list of DetailBean
 * entries, giving three levels of nesting. No method validates or derives values, so references
 * start null and numbers start at 0.
 */
package com.galdatro.driverexam.data;

import java.util.List;

public class IndexBean {

    /**
     * A String rather than a boolean, so callers must compare its text.
     */
    private String canSign;
    private RuleBean rule;
    /**
     * This nested SignBean shares its simple name with the top-level SignBean in the same package.
     * Inside IndexBean the name means the nested class; elsewhere it must be written
     * IndexBean.SignBean to get this one.
     */
    private SignBean sign;

    public String getCanSign() {
        return canSign;
    }

    public RuleBean getRule() {
        return rule;
    }

    public SignBean getSign() {
        return sign;
    }

    public void setCanSign(String canSign) {
        this.canSign = canSign;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    /**
     * Holds four time slots, firsttime, secondtime, thirdtime and forthtime, typed as String. The
     * matching RuleBean fields are long, so comparing a slot with its rule needs a conversion.
     */
    public static class SignBean {

        /**
         * createtime and updatetime are ints here, while the four slot times are Strings.
         */
        private int createtime;
        private int day;
        private String firsttime;
        private String forthtime;
        private int id;
        /**
         * month and signmonth are separate ints; neither is derived from the other.
         */
        private int month;
        private int rule_id;
        private int school_id;
        /**
         * school_name sits beside school_id; both are set independently and nothing keeps them
         * consistent, just as with user_id and username.
         */
        private String school_name;
        private String secondtime;
        private int signmonth;
        /**
         * A plain int that nothing in this class increments.
         */
        private int signtimes;
        private String thirdtime;
        private int updatetime;
        private int user_id;
        private String username;

        public int getCreatetime() {
            return createtime;
        }

        public int getDay() {
            return day;
        }

        public String getFirsttime() {
            return firsttime;
        }

        public String getForthtime() {
            return forthtime;
        }

        public int getId() {
            return id;
        }

        public int getMonth() {
            return month;
        }

        public int getRule_id() {
            return rule_id;
        }

        public int getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSecondtime() {
            return secondtime;
        }

        public int getSignmonth() {
            return signmonth;
        }

        public int getSigntimes() {
            return signtimes;
        }

        public String getThirdtime() {
            return thirdtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setFirsttime(String firsttime) {
            this.firsttime = firsttime;
        }

        public void setForthtime(String forthtime) {
            this.forthtime = forthtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setRule_id(int rule_id) {
            this.rule_id = rule_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSecondtime(String secondtime) {
            this.secondtime = secondtime;
        }

        public void setSignmonth(int signmonth) {
            this.signmonth = signmonth;
        }

        public void setSigntimes(int signtimes) {
            this.signtimes = signtimes;
        }

        public void setThirdtime(String thirdtime) {
            this.thirdtime = thirdtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Rule data: four long time fields, the ints septalmin, condition and type, a desc text, a
     * detail list and two pay amounts stored as separate Strings per platform.
     */
    public static class RuleBean {

        private int condition;
        private int createtime;
        private String desc;
        /**
         * Null until setDetail is called; the given list reference is stored as is, not copied.
         */
        private List<DetailBean> detail;
        /**
         * The slot times are long, wider than the int createtime and updatetime, so assigning one
         * to an int field needs a cast and may lose range.
         */
        private long firsttime;
        private long forthtime;
        private int id;
        /**
         * The amounts are Strings, so they need parsing before any arithmetic. The two platform
         * amounts are stored apart and never compared here.
         */
        private String pay_amount_android;
        private String pay_amount_apple;
        private int school_id;
        private long secondtime;
        private int septalmin;
        private long thirdtime;
        private int type;
        private int updatetime;

        public int getCondition() {
            return condition;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getDesc() {
            return desc;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public long getFirsttime() {
            return firsttime;
        }

        public long getForthtime() {
            return forthtime;
        }

        public int getId() {
            return id;
        }

        public String getPay_amount_android() {
            return pay_amount_android;
        }

        public String getPay_amount_apple() {
            return pay_amount_apple;
        }

        public int getSchool_id() {
            return school_id;
        }

        public long getSecondtime() {
            return secondtime;
        }

        public int getSeptalmin() {
            return septalmin;
        }

        public long getThirdtime() {
            return thirdtime;
        }

        public int getType() {
            return type;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setFirsttime(long firsttime) {
            this.firsttime = firsttime;
        }

        public void setForthtime(long forthtime) {
            this.forthtime = forthtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPay_amount_android(String pay_amount_android) {
            this.pay_amount_android = pay_amount_android;
        }

        public void setPay_amount_apple(String pay_amount_apple) {
            this.pay_amount_apple = pay_amount_apple;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public void setSecondtime(long secondtime) {
            this.secondtime = secondtime;
        }

        public void setSeptalmin(int septalmin) {
            this.septalmin = septalmin;
        }

        public void setThirdtime(long thirdtime) {
            this.thirdtime = thirdtime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * One entry of the rule's detail list, with its own rule_id and school_id ints beside the
         * name, detail and wifi_detail texts. Nothing checks that rule_id equals the id of the
         * RuleBean holding the entry.
         */
        public static class DetailBean {

            private int createtime;
            private String detail;
            private int id;
            private String name;
            private int rule_id;
            private int school_id;
            private int type;
            private int updatetime;
            /**
             * wifi_detail is a separate String from detail; neither is filled from the other.
             */
            private String wifi_detail;

            public int getCreatetime() {
                return createtime;
            }

            public String getDetail() {
                return detail;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRule_id() {
                return rule_id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public int getType() {
                return type;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public String getWifi_detail() {
                return wifi_detail;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRule_id(int rule_id) {
                this.rule_id = rule_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setWifi_detail(String wifi_detail) {
                this.wifi_detail = wifi_detail;
            }
        }
    }
}
