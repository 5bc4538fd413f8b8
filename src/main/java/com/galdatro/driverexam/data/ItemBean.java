package com.galdatro.driverexam.data;

import com.galdatro.driverexam.widget.PickerView;

/**
 * A fixed picker choice, such as ("1", "是").
 */
public class ItemBean implements PickerView.PickerItem {
    private String id;
    private String name;

    public ItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return name;
    }
}
