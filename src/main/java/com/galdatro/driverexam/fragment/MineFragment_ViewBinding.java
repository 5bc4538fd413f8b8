/*
 * Copies the sixteen @BindView fields of MineFragment from its inflated layout and sets them back
 * to null in unbind. Each lookup uses findRequiredViewAsType, which fails with a message naming
 * the field when the id is absent or the view has a different type. rightView and messageCountView
 * are not handled here: MineFragment.initView fills them, and unbind leaves them as they are.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards. A null value marks the binding as
   * cleared.
   */
  public MineFragment target;

  /**
   * initView reads titleBar and passes most of these fields to addClickListeners, so this
   * constructor must have run before initView. Otherwise those calls meet null fields.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", AppCompatImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", AppCompatTextView.class);
    target.stvRecord = Utils.findRequiredViewAsType(source, R.id.stv_record, "field 'stvRecord'", SuperTextView.class);
    target.stvChangePwd = Utils.findRequiredViewAsType(source, R.id.stv_change_pwd, "field 'stvChangePwd'", SuperTextView.class);
    target.stvVersion = Utils.findRequiredViewAsType(source, R.id.stv_version, "field 'stvVersion'", SuperTextView.class);
    target.stvVip = Utils.findRequiredViewAsType(source, R.id.stv_vip, "field 'stvVip'", SuperTextView.class);
    target.stvYinsi = Utils.findRequiredViewAsType(source, R.id.stv_yinsi, "field 'stvYinsi'", SuperTextView.class);
    target.stvService = Utils.findRequiredViewAsType(source, R.id.stv_service, "field 'stvService'", SuperTextView.class);
    target.stvFaceInput = Utils.findRequiredViewAsType(source, R.id.stv_face_input, "field 'stvFaceInput'", SuperTextView.class);
    target.stvOrderlist = Utils.findRequiredViewAsType(source, R.id.stv_orderlist, "field 'stvOrderlist'", SuperTextView.class);
    target.stvFeedback = Utils.findRequiredViewAsType(source, R.id.stv_feedback, "field 'stvFeedback'", SuperTextView.class);
    // The field name and the layout id differ here (stvExamOnline, stv_exam). Renaming either one
    // needs this line changed to match.
    target.stvExamOnline = Utils.findRequiredViewAsType(source, R.id.stv_exam, "field 'stvExamOnline'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call on the same binding throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound view field is null. A showMineInfo call that arrives after unbind
    // would throw on tvNickName and the other header views.
    target.titleBar = null;
    target.ivHead = null;
    target.ivMore = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.tvSchoolName = null;
    target.stvRecord = null;
    target.stvChangePwd = null;
    target.stvVersion = null;
    target.stvVip = null;
    target.stvYinsi = null;
    target.stvService = null;
    target.stvFaceInput = null;
    target.stvOrderlist = null;
    target.stvFeedback = null;
    target.stvExamOnline = null;
  }
}
