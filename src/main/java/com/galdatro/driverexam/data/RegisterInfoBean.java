/*
 * Each list holds ItemBean subclasses that add no members, so all five share one item shape under
 * distinct type names. The JSONField annotation shows fastjson maps the JSON keys to the getter
 * and setter pairs.
 */
package com.galdatro.driverexam.data;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * Option lists of the registration form.
 */
public class RegisterInfoBean {
    private List<Paytype> paytype;
    private List<Paystatus> paystatus;
    private List<Car> car;
    /**
     * The JSON key "class" is a Java keyword and cannot name a field, so this annotation binds it
     * to classX; without it, the key would not match.
     */
    @JSONField(name = "class")
    private List<Class> classX;
    private List<Teacher> teacher;

    public List<Paytype> getPaytype() {
        return paytype;
    }

    public void setPaytype(List<Paytype> paytype) {
        this.paytype = paytype;
    }

    public List<Paystatus> getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(List<Paystatus> paystatus) {
        this.paystatus = paystatus;
    }

    public List<Car> getCar() {
        return car;
    }

    public void setCar(List<Car> car) {
        this.car = car;
    }

    public List<Class> getClassX() {
        return classX;
    }

    public void setClassX(List<Class> classX) {
        this.classX = classX;
    }

    public List<Teacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<Teacher> teacher) {
        this.teacher = teacher;
    }

    public static class Paytype extends ItemBean {
    }

    public static class Paystatus extends ItemBean {
    }

    public static class Car extends ItemBean {
    }

    /**
     * Inside this file this nested Class hides java.lang.Class, so every bare Class here,
     * including the element type of classX, means this item type.
     */
    public static class Class extends ItemBean {
    }

    public static class Teacher extends ItemBean {
    }
}
