/*
 * Finds SecondFragment's video button in the given root view by id and assigns it, failing if the
 * view is missing or of another type; unbind clears the reference again.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

public class SecondFragment_ViewBinding implements Unbinder {
  public SecondFragment target;

  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVideo = null;
  }
}
