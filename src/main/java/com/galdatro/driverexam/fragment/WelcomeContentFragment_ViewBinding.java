/*
 * Binds and releases the six views of a welcome guide page on WelcomeContentFragment. The
 * constructor finds the title, content text, picture and three indicator layouts in the given root
 * view by id and stores them in the fragment's fields, and unbind nulls the same fields. Binding
 * fails as soon as any of these ids is missing or has a different widget type, and unbind can only
 * be called once.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

/**
 * 首次登录引导界面
 */
public class WelcomeContentFragment_ViewBinding implements Unbinder {
    public WelcomeContentFragment target;

    public WelcomeContentFragment_ViewBinding(WelcomeContentFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AppCompatImageView.class);
        target.llPoint01 = Utils.findRequiredViewAsType(source, R.id.ll_point_01, "field 'llPoint01'", LinearLayoutCompat.class);
        target.llPoint02 = Utils.findRequiredViewAsType(source, R.id.ll_point_02, "field 'llPoint02'", LinearLayoutCompat.class);
        target.llPoint03 = Utils.findRequiredViewAsType(source, R.id.ll_point_03, "field 'llPoint03'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable after this.target is cleared, so its fields
        // can still be nulled. A second unbind finds null and throws.
        WelcomeContentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.ivPic = null;
        target.llPoint01 = null;
        target.llPoint02 = null;
        target.llPoint03 = null;
    }
}
