/*
 * Connects LoginActivity's view fields to an inflated layout, and later disconnects them, as a
 * ButterKnife Unbinder. The constructor looks up each required view by id and casts it into the
 * activity's fields. Four of them (forget, login, register, countdown_code) also get a click
 * listener that forwards to target.onViewClicked, so that single method must tell them apart by
 * the view it receives. unbind undoes all of this once, and the four view fields exist so it can
 * still reach those views to drop their listeners.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.widget.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it first; that is how a second
   * call is detected.
   */
  public LoginActivity target;

  /**
   * Kept apart from target.forget so unbind can still remove the listener after it has nulled the
   * activity's field.
   */
  public View viewForget;

  public View viewLogin;

  public View viewRegister;

  public View viewCountdownCode;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted text names the field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    View view;
    // Clickable views are fetched untyped first, so the same View is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    viewForget = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", LinearLayout.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.countdown_code, "field 'countDownCode' and method 'onViewClicked'");
    target.countDownCode = Utils.castView(view, R.id.countdown_code, "field 'countDownCode'", CountdownView.class);
    viewCountdownCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_login_type, "field 'rgType'", RadioGroup.class);
    target.rbPassword = Utils.findRequiredViewAsType(source, R.id.rb_password, "field 'rbPassword'", RadioButton.class);
    target.rbCode = Utils.findRequiredViewAsType(source, R.id.rb_code, "field 'rbCode'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPwd = null;
    target.forget = null;
    target.login = null;
    target.register = null;
    target.editCode = null;
    target.llCode = null;
    target.countDownCode = null;
    target.rgType = null;
    target.rbPassword = null;
    target.rbCode = null;

    // The anonymous listeners capture target, so removing them cuts the path from these views back
    // to the activity.
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCountdownCode.setOnClickListener(null);
    viewCountdownCode = null;
  }
}
