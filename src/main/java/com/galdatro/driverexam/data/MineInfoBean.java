/*
 * Carries the profile read by the Mine tab: school name, username, avatar, gender and an unread
 * notice count.
 */
package com.galdatro.driverexam.data;

/**
 * Profile shown on the Mine tab; name is the school name.
 */
public class MineInfoBean {
    private String name;
    private String username;
    private String avatar;
    private int gender;
    /**
     * An int that reads 0 when the reply leaves it out.
     */
    private int noticeCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
