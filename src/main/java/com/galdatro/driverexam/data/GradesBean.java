/*
 * Holder for one page of records: four int counters (current_page, last_page, per_page, total)
 * plus a list of DataBean entries. It does no paging arithmetic, and callers get the numbers
 * exactly as set. Until set, every int field is 0 and data is null.
 */
package com.galdatro.driverexam.data;

import java.util.List;

public class GradesBean {
    private int current_page;
    /**
     * The setter stores the given list reference as is, so later changes to that list show through
     * getData.
     */
    private List<DataBean> data;
    private int last_page;
    private int per_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Can return null, so callers iterating the entries must check for it first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One list entry with mixed types: createtime, score and status are Strings while id,
     * school_id, updatetime and user_id are ints. score therefore needs parsing before any
     * arithmetic.
     */
    public static class DataBean {

        private String createtime;
        private int id;
        private String name;
        private int school_id;
        private String score;
        private String status;
        private int updatetime;
        private int user_id;

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSchool_id() {
            return school_id;
        }

        public String getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
