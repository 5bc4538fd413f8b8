package com.galdatro.driverexam.data;

import java.util.List;

/**
 * Topic ids of the user's collected or wrong questions.
 */
public class CollectListBean {
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
