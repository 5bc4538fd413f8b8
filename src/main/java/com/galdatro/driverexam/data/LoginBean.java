/*
 * Carries the login reply, which includes the token, its expiry, two setup flags and a nested user
 * record. The nested UserBean keeps its ids as strings and the gender as an int.
 */
package com.galdatro.driverexam.data;

/**
 * Login reply: token with its expiry in unix seconds, setup flags and the user.
 */
public class LoginBean {
    private String token;
    /**
     * Because the value is in seconds, compare it with System.currentTimeMillis() / 1000, not with
     * milliseconds.
     */
    private long expiratime;
    /**
     * The flag is an int, not a boolean, so a flag that is absent reads 0.
     */
    private int has_pwd;
    private int has_pic;
    /**
     * Stays null if the reply carries no user object.
     */
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiratime() {
        return expiratime;
    }

    public void setExpiratime(long expiratime) {
        this.expiratime = expiratime;
    }

    public int getHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(int has_pwd) {
        this.has_pwd = has_pwd;
    }

    public int getHas_pic() {
        return has_pic;
    }

    public void setHas_pic(int has_pic) {
        this.has_pic = has_pic;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The ids are strings, so they pass unchanged into the string id fields of the ApiService
     * calls.
     */
    public static class UserBean {
        private String id;
        private String school_id;
        private String username;
        private String mobile;
        private String idcard;
        private String avatar;
        /**
         * Kept as an int; an unset gender reads 0.
         */
        private int gender;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
