/*
 * Flat holder for one message entry: title and notice text, an is_read int, a type code, owner and
 * school ids, and the creation time both as an int and as preformatted text. Nothing keeps
 * createtime and createtime_text in step, so each must be set on its own.
 */
package com.galdatro.driverexam.data;

public class MsgListBean {
    private int createtime;
    private String createtime_text;
    /**
     * A String here, unlike the int ids in the other holders of this package, so ids must be
     * compared with equals rather than ==.
     */
    private String id;
    /**
     * An int rather than a boolean; it reads 0 until set.
     */
    private int is_read;
    private String notice;
    private int school_id;
    private String title;
    private int type;
    private int updatetime;
    private int user_id;

    public int getCreatetime() {
        return createtime;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public String getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getNotice() {
        return notice;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
