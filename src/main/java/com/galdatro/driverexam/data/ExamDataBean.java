/*
 * Holds the two lists an exam booking picks from, each element being a picker choice.
 */
package com.galdatro.driverexam.data;

import java.util.List;

/**
 * Car types and subjects an exam can be booked for.
 */
public class ExamDataBean {
    private List<Car> car;
    private List<Subject> subject;

    public List<Car> getCar() {
        return car;
    }

    public void setCar(List<Car> car) {
        this.car = car;
    }

    public List<Subject> getSubject() {
        return subject;
    }

    public void setSubject(List<Subject> subject) {
        this.subject = subject;
    }

    /**
     * Car and Subject add nothing to ItemBean; they only give each list its own element type.
     */
    public static class Car extends ItemBean {
    }

    public static class Subject extends ItemBean {
    }
}
