/*
 * Reads and writes the signed-in user's profile, token, payment and purchase state in the
 * key-value store named user. Setters and getters meet only through literal keys, and those keys
 * follow no single pattern, school_id beside schoolname and genderstr, so any new pair must use
 * the exact same string on both sides.
 */
package app.util;

import lib.common.util.SpStore;

/**
 * 用户配置相关
 */
public class UserPrefs {

    public static void setPayMoney(String money) {
        // The pay amount is kept as a string, not a number.
        SpStore.getInstance("user").put("payMoney", money);
    }

    public static void setSchoolId(String id) {
        SpStore.getInstance("user").put("school_id", id);
    }

    public static void setSchoolName(String name) {
        SpStore.getInstance("user").put("schoolname", name);
    }

    public static void setToken(String token) {
        // The login token is kept next to its expiry, which setInvalidToken and getInvalidToken
        // handle.
        SpStore.getInstance("user").put("token", token);
    }

    public static void setUid(String uid) {
        SpStore.getInstance("user").put("uid", uid);
    }

    public static void setUserType(int type) {
        SpStore.getInstance("user").put("userType", type);
    }

    public static void setUsername(String name) {
        SpStore.getInstance("user").put("username", name);
    }

    public static String getAvatar() {
        // Getters without an explicit default return whatever SpStore gives for a missing key.
        return SpStore.getInstance("user").getString("avatar");
    }

    public static int getBuyAuth() {
        return SpStore.getInstance("user").getInt("buyAuth");
    }

    public static long getBuyAuthEndTime() {
        return SpStore.getInstance("user").getLong("buyAuthEndTime");
    }

    public static String getGenderStr() {
        return SpStore.getInstance("user").getString("genderstr");
    }

    public static int getHaveBuy() {
        return SpStore.getInstance("user").getInt("haveBuy");
    }

    public static String getIdCard() {
        return SpStore.getInstance("user").getString("idcard");
    }

    public static long getInvalidToken() {
        // With nothing stored this returns the current time in seconds, the same unit
        // setInvalidToken stores; a clock reading of 5,000 ms gives 5.
        return SpStore.getInstance("user").getLong("invalidToken", System.currentTimeMillis() / 1000);
    }

    public static String getMobile() {
        return SpStore.getInstance("user").getString("mobile");
    }

    public static int getPayState() {
        return SpStore.getInstance("user").getInt("payState");
    }

    public static String getSchoolId() {
        return SpStore.getInstance("user").getString("school_id");
    }

    public static String getSchoolName() {
        return SpStore.getInstance("user").getString("schoolname");
    }

    public static String getToken() {
        return SpStore.getInstance("user").getString("token");
    }

    public static String getUid() {
        return SpStore.getInstance("user").getString("uid");
    }

    public static int getUserType() {
        return SpStore.getInstance("user").getInt("userType");
    }

    public static String getUsername() {
        return SpStore.getInstance("user").getString("username");
    }

    public static boolean isLogin() {
        // False until setLogin runs, so a fresh install starts logged out.
        return SpStore.getInstance("user").getBoolean("is_login", false);
    }

    public static void setLogin() {
        SpStore.getInstance("user").put("is_login", true);
    }

    public static void setLogout() {
        // Only clears the login flag; token, uid and profile values stay stored until they are
        // overwritten.
        SpStore.getInstance("user").put("is_login", false);
    }

    public static void setAvatar(String avatar) {
        SpStore.getInstance("user").put("avatar", avatar);
    }

    public static void setBuyAuth(int buyAuth) {
        SpStore.getInstance("user").put("buyAuth", buyAuth);
    }

    public static void setBuyAuthEndTime(long buyAuthEndTime) {
        SpStore.getInstance("user").put("buyAuthEndTime", buyAuthEndTime);
    }

    public static void setGender(int gender) {
        // The numeric gender goes under gender, a separate key from the text form under genderstr.
        SpStore.getInstance("user").put("gender", gender);
    }

    public static void setGenderStr(String gender) {
        SpStore.getInstance("user").put("genderstr", gender);
    }

    public static void setHaveBuy(int haveBuy) {
        SpStore.getInstance("user").put("haveBuy", haveBuy);
    }

    public static void setIdCard(String idCard) {
        SpStore.getInstance("user").put("idcard", idCard);
    }

    public static void setInvalidToken(long seconds) {
        // Takes seconds, matching the default used by getInvalidToken.
        SpStore.getInstance("user").put("invalidToken", seconds);
    }

    public static void setMobile(String mobile) {
        SpStore.getInstance("user").put("mobile", mobile);
    }

    public static void setPayState(int payState) {
        // Holds the payment state as an int that getPayState reads back.
        SpStore.getInstance("user").put("payState", payState);
    }
}
