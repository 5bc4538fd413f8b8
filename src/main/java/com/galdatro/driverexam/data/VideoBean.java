/*
 * Carries one lesson: file and veh as strings, course as an int, and title and content inside a
 * nested Fields object. Because Fields is its own static class, the JSON reply has to nest title
 * and content under a "fields" key for them to be filled.
 */
package com.galdatro.driverexam.data;

/**
 * One video lesson.
 */
public class VideoBean {
    /**
     * Stays null until set, so reading a title through getFields() needs a null check first.
     */
    private Fields fields;
    private String file;
    private String veh;
    private int course;

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVeh() {
        return veh;
    }

    public void setVeh(String veh) {
        this.veh = veh;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public static class Fields {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
