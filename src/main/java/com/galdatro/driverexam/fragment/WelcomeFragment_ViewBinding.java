/*
 * Finds the guide's ViewPager2 and jump button in the given root view and assigns them to
 * WelcomeFragment's fields, failing if either id is missing or has another type. unbind clears
 * both fields and throws if called a second time.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galdatro.driverexam.R;

/**
 * 首次登录引导界面
 */
public class WelcomeFragment_ViewBinding implements Unbinder {
    public WelcomeFragment target;

    public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
        this.target = target;
        target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vpWelcome'", ViewPager2.class);
        target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", SuperButton.class);
    }

    @Override
    public void unbind() {
        WelcomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpWelcome = null;
        target.btnJump = null;
    }
}
