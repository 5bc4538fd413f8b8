/*
 * Copies nine views from an inflated IndexFragment layout into the fragment's public fields when
 * it is constructed, and sets those fields back to null in unbind. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which fails with a message naming the field if the id is missing or the
 * view has a different type. A binding can be cleared only once.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs, and null after that, which is how a repeated unbind is
   * detected.
   */
  public IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.stvUser = Utils.findRequiredViewAsType(source, R.id.stv_user, "field 'stvUser'", SuperTextView.class);
    target.stvSignCount = Utils.findRequiredViewAsType(source, R.id.stv_sign_count, "field 'stvSignCount'", SuperTextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", AppCompatTextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", AppCompatTextView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", LinearLayoutCompat.class);
    target.stvSignMessage = Utils.findRequiredViewAsType(source, R.id.stv_sign_message, "field 'stvSignMessage'", SuperTextView.class);
    target.tvSignRange = Utils.findRequiredViewAsType(source, R.id.tv_sign_range, "field 'tvSignRange'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind on the same binding ends here with an exception, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs later and
    // reads them would throw.
    target.titleBar = null;
    target.stvUser = null;
    target.stvSignCount = null;
    target.rvContent = null;
    target.tvSignState = null;
    target.tvNowTime = null;
    target.btnSign = null;
    target.stvSignMessage = null;
    target.tvSignRange = null;
  }
}
