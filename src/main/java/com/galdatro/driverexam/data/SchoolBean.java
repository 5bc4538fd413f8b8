package com.galdatro.driverexam.data;

import com.galdatro.driverexam.widget.PickerView;

/**
 * A driving school to register with.
 */
public class SchoolBean implements PickerView.PickerItem {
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
