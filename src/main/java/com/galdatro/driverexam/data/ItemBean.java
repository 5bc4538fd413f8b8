package com.galdatro.driverexam.data;

import com.galdatro.driverexam.widget.PickerView;

/**
 * A picker choice: a fixed one such as ("1", "是"), or one of a server list (schools, options).
 */
public class ItemBean implements PickerView.PickerItem {
    private String id;
    private String name;

    public ItemBean() {
    }

    public ItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
