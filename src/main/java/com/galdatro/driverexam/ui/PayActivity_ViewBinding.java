/*
 * Binds PayActivity's nine view fields by id as a ButterKnife Unbinder and releases them in
 * unbind. Each lookup throws if the id is absent from source or the view is not of the given
 * class, and the quoted text names the field in that error. No click listeners are set here,
 * because PayActivity's own initView handles clicks, so unbind only has fields to null.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.alipaySelect = Utils.findRequiredViewAsType(source, R.id.alipay_select, "field 'alipaySelect'", TextView.class);
    target.alipayBg = Utils.findRequiredViewAsType(source, R.id.alipay_bg, "field 'alipayBg'", RelativeLayout.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", TextView.class);
    target.wxBg = Utils.findRequiredViewAsType(source, R.id.wx_bg, "field 'wxBg'", RelativeLayout.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wxPay'", LinearLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.money = null;
    target.alipaySelect = null;
    target.alipayBg = null;
    target.alipay = null;
    target.wxSelect = null;
    target.wxBg = null;
    target.wxPay = null;
    target.pay = null;
  }
}
