/*
 * Wires BuyActivity's title bar, list and four payment views to its fields, and routes clicks on
 * alipay, wxpay, pay and paybg to onViewClicked. The constructor keeps each clickable view in its
 * own field so unbind can remove that view's listener later. unbind then nulls the activity's
 * fields and these views, and throws if called a second time.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BuyActivity_ViewBinding implements Unbinder {
    public BuyActivity target;

    /**
     * Held only so unbind can detach the click listener from the same view; the same holds for the
     * three fields below.
     */
    public View alipayView;

    public View wxpayView;

    public View payView;

    public View paybgView;

    public BuyActivity_ViewBinding(final BuyActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // field's class; the description names both the field and the method in that error.
        alipayView = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
        target.alipay = Utils.castView(alipayView, R.id.alipay, "field 'alipay'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap does not call onViewClicked twice.
        alipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        wxpayView = Utils.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onViewClicked'");
        target.wxpay = Utils.castView(wxpayView, R.id.wxpay, "field 'wxpay'", LinearLayout.class);
        wxpayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        payView = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(payView, R.id.pay, "field 'pay'", LinearLayout.class);
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        paybgView = Utils.findRequiredView(source, R.id.paybg, "field 'paybg' and method 'onViewClicked'");
        target.paybg = Utils.castView(paybgView, R.id.paybg, "field 'paybg'", RelativeLayout.class);
        paybgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BuyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.alipay = null;
        target.wxpay = null;
        target.pay = null;
        target.paybg = null;
        // Removing the listeners stops a late click from calling onViewClicked on an activity
        // whose fields are already null.
        alipayView.setOnClickListener(null);
        alipayView = null;
        wxpayView.setOnClickListener(null);
        wxpayView = null;
        payView.setOnClickListener(null);
        payView = null;
        paybgView.setOnClickListener(null);
        paybgView = null;
    }
}
