/*
 * Adds storage for parent groups and their child lists to the base adapter, whose rows are of the
 * child type. The LinkedHashMap keeps the groups in insertion order.
 */
package com.galdatro.driverexam.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class GroupRecyclerAdapter<Parent, Child> extends BaseRecyclerAdapter<Child> {

    public LinkedHashMap<Parent, List<Child>> groupChildren = new LinkedHashMap<>();
    public List<Parent> groups = new ArrayList<>();


    public GroupRecyclerAdapter(Context context) {
        super(context);
    }

}
