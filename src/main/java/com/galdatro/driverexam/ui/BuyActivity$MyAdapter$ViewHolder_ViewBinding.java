/*
 * Fills a buy-list row holder's title, des and buy text views from its item view, and clears them
 * again on unbind, throwing if unbind runs twice.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

public class BuyActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BuyActivity.MyAdapter.ViewHolder target;

    public BuyActivity$MyAdapter$ViewHolder_ViewBinding(BuyActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row layout or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyActivity.MyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.des = null;
        target.buy = null;
    }
}
