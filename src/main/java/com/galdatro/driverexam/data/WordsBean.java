/*
 * Pairs the key with a nested Fields object holding the name, so a chapter's name is read as
 * getFields().getName(), which throws NullPointerException when fields was never set.
 */
package com.galdatro.driverexam.data;

/**
 * One chapter of a course; pk is its key.
 */
public class WordsBean {
    private Fields fields;
    private String pk;

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public static class Fields {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
