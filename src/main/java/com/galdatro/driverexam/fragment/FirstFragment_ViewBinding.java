/*
 * Wires ten views from a FirstFragment layout into the fragment's public fields and later releases
 * them. The constructor looks up each id under the given source view and casts the view to the
 * field's type. unbind nulls the same ten fields and succeeds only once per binding object.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

public class FirstFragment_ViewBinding implements Unbinder {
  public FirstFragment target;

  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class. The quoted field name goes into that error message, so a mismatched layout shows up
    // here at bind time.
    target.btnChapter = Utils.findRequiredViewAsType(source, R.id.btn_chapter, "field 'btnChapter'", AppCompatImageView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", LinearLayoutCompat.class);
    target.btnRandom = Utils.findRequiredViewAsType(source, R.id.btn_random, "field 'btnRandom'", LinearLayoutCompat.class);
    target.btnWrong = Utils.findRequiredViewAsType(source, R.id.btn_wrong, "field 'btnWrong'", LinearLayoutCompat.class);
    target.btnFavorites = Utils.findRequiredViewAsType(source, R.id.btn_favorites, "field 'btnFavorites'", LinearLayoutCompat.class);
    target.btnSimulation = Utils.findRequiredViewAsType(source, R.id.btn_simulation, "field 'btnSimulation'", AppCompatImageView.class);
    target.btnFeatured = Utils.findRequiredViewAsType(source, R.id.btn_featured, "field 'btnFeatured'", LinearLayoutCompat.class);
    target.btnGrades = Utils.findRequiredViewAsType(source, R.id.btn_grades, "field 'btnGrades'", LinearLayoutCompat.class);
    target.btnRestore = Utils.findRequiredViewAsType(source, R.id.btn_restore, "field 'btnRestore'", LinearLayoutCompat.class);
    target.btnLearn = Utils.findRequiredViewAsType(source, R.id.btn_learn, "field 'btnLearn'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChapter = null;
    target.btnOrder = null;
    target.btnRandom = null;
    target.btnWrong = null;
    target.btnFavorites = null;
    target.btnSimulation = null;
    target.btnFeatured = null;
    target.btnGrades = null;
    target.btnRestore = null;
    target.btnLearn = null;
  }
}
