/*
 * Connects SplashActivity's two bound fields to views in the given source view and releases them
 * again. The constructor looks up pop_yinsi and webView by id and type, and unbind nulls them and
 * the stored target.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.pop_yinsi = Utils.findRequiredViewAsType(source, R.id.pop_yinsi, "field 'pop_yinsi'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call finds target already null and throws, so unbind may run only once
        // per binding.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pop_yinsi = null;
        target.webView = null;
    }
}
