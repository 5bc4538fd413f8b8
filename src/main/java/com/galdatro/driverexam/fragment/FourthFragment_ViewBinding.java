/*
 * Connects a FourthFragment to the ten views in its inflated layout and disconnects it again. Each
 * field is filled by an id lookup and class cast under source, matching the @BindView ids in
 * FourthFragment. unbind resets the fields to null so the fragment keeps no view references.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;

public class FourthFragment_ViewBinding implements Unbinder {
  public FourthFragment target;

  public FourthFragment_ViewBinding(FourthFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, with the field named in the
    // message. Binding stops at the first bad view, and the fields assigned above it stay set.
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
    FourthFragment target = this.target;
    // The null check runs before target is cleared. A repeated unbind therefore finds null and
    // throws IllegalStateException rather than nulling fields twice.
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
