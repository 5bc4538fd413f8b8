package com.galdatro.driverexam.data;

import java.util.List;
import com.galdatro.driverexam.widget.PickerView;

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

    public static class Subject implements PickerView.PickerItem {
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
