/*
 * Runs the user's profile page: a header with avatar, nickname, gender icon, school and remaining
 * VIP days, a message badge in the title bar, and menu rows that each open another screen. The
 * generated binding fills the @BindView fields, and initView then finds the two title-bar views
 * and registers every tappable view. Taps arrive in onThomasClick, which compares the tapped view
 * by identity against the fields. When the page is first shown and on each resume refresh, the
 * status bar is reset and the presenter is asked to load the profile again. showMineInfo receives
 * the resulting MineInfoBean, fills the header and badge, and saves the school name in UserPrefs.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractLazyMvpFragment;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.fragment.contract.MineContract;
import com.galdatro.driverexam.fragment.presenter.MinePresenter;
import com.galdatro.driverexam.ui.BuyActivity;
import com.galdatro.driverexam.ui.ExamOnlineActivity;
import com.galdatro.driverexam.ui.FeedBackActivity;
import com.galdatro.driverexam.ui.ForgetPwdActivity;
import com.galdatro.driverexam.ui.MessageListActivity;
import com.galdatro.driverexam.ui.OrderListActivity;
import com.galdatro.driverexam.ui.SignInRecordActivity;
import com.galdatro.driverexam.ui.SubPicActivity;
import com.galdatro.driverexam.ui.UserInfoActivity;
import com.galdatro.driverexam.ui.VersionActivity;
import com.galdatro.driverexam.ui.WebViewActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.bumptech.glide.Glide;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;
import com.blankj.utilcode.util.ColorUtils;
import lib.framework.util.StatusBarUtils;
import com.lorrovik.core.TimeUtils;

public class MineFragment extends AbstractLazyMvpFragment<MinePresenter> implements MineContract.View {

  @BindView(R.id.title_bar)
  public CommonTitleBar titleBar;
  @BindView(R.id.iv_head)
  public AppCompatImageView ivHead;
  @BindView(R.id.iv_more)
  public AppCompatImageView ivMore;
  @BindView(R.id.tv_nick_name)
  public AppCompatTextView tvNickName;
  @BindView(R.id.iv_sex)
  public AppCompatImageView ivSex;
  @BindView(R.id.tv_school_name)
  public AppCompatTextView tvSchoolName;
  @BindView(R.id.stv_record)
  public SuperTextView stvRecord;
  @BindView(R.id.stv_change_pwd)
  public SuperTextView stvChangePwd;
  @BindView(R.id.stv_version)
  public SuperTextView stvVersion;
  @BindView(R.id.stv_vip)
  public SuperTextView stvVip;
  @BindView(R.id.stv_yinsi)
  public SuperTextView stvYinsi;
  @BindView(R.id.stv_service)
  public SuperTextView stvService;
  @BindView(R.id.stv_face_input)
  public SuperTextView stvFaceInput;
  @BindView(R.id.stv_orderlist)
  public SuperTextView stvOrderlist;
  @BindView(R.id.stv_feedback)
  public SuperTextView stvFeedback;
  @BindView(R.id.stv_exam)
  public SuperTextView stvExamOnline;

  /**
   * The title bar's right custom view. onThomasClick compares taps against it to open the message
   * list.
   */
  public View rightView;
  /**
   * The badge inside that custom view. showMineInfo sets its count and shows it only when the
   * count is above zero.
   */
  public ShapeTextView messageCountView;

  /**
   * Instances come from newInstance(); public so that the system can restore it.
   */
  public MineFragment() {
  }

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override
  public boolean useEventBus() {
    return false;
  }

  @Override
  public void initView(Bundle savedInstanceState, View rootView) {
    rightView = titleBar.getRightCustomView();
    // The badge is looked up inside the title bar's right custom view, so that layout must contain
    // tv_message_count. Otherwise this field stays null and showMineInfo throws when it touches
    // it.
    messageCountView = titleBar.getRightCustomView().findViewById(R.id.tv_message_count);
    // onThomasClick can only tell apart views that are registered here. A new row needs an entry
    // both here and in the if-chain.
    addClickListeners(ivHead, ivMore, tvNickName, ivSex, tvSchoolName, stvRecord, stvVip,
        stvYinsi, stvService, stvFeedback, stvOrderlist, stvChangePwd, stvVersion, rightView, stvExamOnline,
        stvFaceInput);
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  public void showError(Object tag, String msg) {

  }

  @Override
  public void onFirstVisible() {
    // onResumeRefresh repeats these three steps, so returning to the page repaints the status bar
    // and reloads the profile and badge count.
    StatusBarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.transparent));
    StatusBarUtils.setStatusBarLightMode(activity, false);
    presenter.loadMineInfo();
  }

  @Override
  public void onVisible() {

  }

  @Override
  public void onResumeRefresh() {
    StatusBarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.transparent));
    StatusBarUtils.setStatusBarLightMode(activity, false);
    presenter.loadMineInfo();
  }

  @Override
  public MinePresenter createPresenter() {
    return new MinePresenter();
  }

  @Override
  public void onThomasClick(View view) {
    // The chain checks views by reference and stops at the first match. Any of the five header
    // views opens the user info screen, and a view that matches nothing does nothing.
    if (view == ivHead || view == tvNickName || view == tvSchoolName || view == ivMore
        || view == ivSex) {
      ActivityHolder.startActivity(UserInfoActivity.class);
    } else if (view == stvChangePwd) {
      ActivityHolder.startActivity(ForgetPwdActivity.class);
    } else if (view == stvRecord) {
      ActivityHolder.startActivity(SignInRecordActivity.class);
    } else if (view == stvExamOnline) {
      ActivityHolder.startActivity(ExamOnlineActivity.class);
    } else if (view == stvVip) {
      ActivityHolder.startActivity(BuyActivity.class);
    } else if (view == stvFaceInput) {
      ActivityHolder.startActivity(SubPicActivity.class);
    } else if (view == stvYinsi) {
      // Both web rows pass a relative path, not a full address, under the Bundle key "url". Only
      // the path differs between them.
      Bundle bundle = new Bundle();
      bundle.putString("url", "android/default.html");
      ActivityHolder.startActivityWithBundle(bundle, WebViewActivity.class);
    } else if (view == stvService) {
      Bundle bundle = new Bundle();
      bundle.putString("url", "index/index/index");
      ActivityHolder.startActivityWithBundle(bundle, WebViewActivity.class);
    } else if (view == stvOrderlist) {
      ActivityHolder.startActivity(OrderListActivity.class);
    } else if (view == stvVersion) {
      ActivityHolder.startActivity(VersionActivity.class);
    } else if (view == rightView) {
      ActivityHolder.startActivity(MessageListActivity.class);
    } else if (view == stvFeedback) {
      ActivityHolder.startActivity(FeedBackActivity.class);
    }
  }

  @Override
  public void showMineInfo(MineInfoBean bean) {
    // A count of 0 hides the badge, and any other count shows it. The text is set in both cases,
    // so a count of 3 shows a visible "3".
    if (bean.getNoticeCount() == 0) {
      messageCountView.setVisibility(View.GONE);
    } else {
      messageCountView.setVisibility(View.VISIBLE);
    }
    messageCountView.setText(bean.getNoticeCount() + "");
    tvNickName.setText(bean.getUsername());
    // remaining VIP days in whole days (86400000 ms), never below zero
    tvSchoolName.setText((bean.getName().length() > 8 ? bean.getName() + "\n" : bean.getName() + " | ") + "VIP讲解还有" + (TimeUtils.getTimeSpan(UserPrefs.getBuyAuthEndTime(), 86400000)
        >= 0 ? TimeUtils.getTimeSpan(UserPrefs.getBuyAuthEndTime(), 86400000) : 0) + "天");
    // The school name shown above is joined to the VIP text by a line break when it is longer than
    // 8 characters; for example, a 10-character name puts the days on a second line. Shorter names
    // use " | " instead. The same name is then stored in UserPrefs.
    UserPrefs.setSchoolName(bean.getName());
    // The avatar is cropped to a circle. The default head image is shown while it loads and also
    // if loading fails.
    Glide.with(activity)
        .load(bean.getAvatar())
        .circleCrop()
        .error(R.mipmap.ic_default_head)
        .placeholder(R.mipmap.ic_default_head)
        .into(ivHead);
    // Only gender 1 selects the man icon. Every other value, including 0, selects the women icon.
    if (bean.getGender() == 1) {
      ivSex.setImageResource(R.mipmap.ic_man);
    } else {
      ivSex.setImageResource(R.mipmap.ic_women);
    }
    // The gender icon is made visible here, once a profile has been applied.
    ivSex.setVisibility(View.VISIBLE);

  }
}
