package com.galdatro.driverexam.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.galdatro.driverexam.widget.PickerView;
import java.util.List;

/**
 * Option lists of the registration form.
 */
public class RegisterInfoBean {
    private List<Paytype> paytype;
    private List<Paystatus> paystatus;
    private List<Car> car;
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

    public static class Paytype implements PickerView.PickerItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getText() {
            return name;
        }
    }

    public static class Paystatus implements PickerView.PickerItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getText() {
            return name;
        }
    }

    public static class Car implements PickerView.PickerItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getText() {
            return name;
        }
    }

    public static class Class implements PickerView.PickerItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getText() {
            return name;
        }
    }

    public static class Teacher implements PickerView.PickerItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getText() {
            return name;
        }
    }
}
