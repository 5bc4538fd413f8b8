/*
 * Butter Knife binding that SignInRecordActivity.MyAdapter.ViewHolder triggers from its
 * constructor through ButterKnife.bind, so each inflated list row has its widget references before
 * onBindViewHolder reads them.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

/**
 * Fills the nine row view fields of a ViewHolder. line is bound as a plain View; the other fields
 * are bound with their widget classes. unbind nulls all nine and can run only once.
 */
public class SignInRecordActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SignInRecordActivity.MyAdapter.ViewHolder target;

  public SignInRecordActivity$MyAdapter$ViewHolder_ViewBinding(
      SignInRecordActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The adapter only switches line between VISIBLE and INVISIBLE, so no narrower class is
    // required and any view with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ImageView.class);
    target.unExpand = Utils.findRequiredViewAsType(source, R.id.un_expand, "field 'unExpand'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.signType = Utils.findRequiredViewAsType(source, R.id.sign_type, "field 'signType'", TextView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // If the row layout lacks any of these ids, or one of them has another widget class, the
    // lookup throws and the ViewHolder is never created.
    target.signAddress = Utils.findRequiredViewAsType(source, R.id.sign_address, "field 'signAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInRecordActivity.MyAdapter.ViewHolder target = this.target;
    // The old target is kept in a local before the field is nulled, so the nine assignments below
    // can still reach the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.expand = null;
    target.unExpand = null;
    target.ll = null;
    target.ll_address = null;
    target.signType = null;
    target.signTime = null;
    target.ivType = null;
    target.signAddress = null;
  }
}
