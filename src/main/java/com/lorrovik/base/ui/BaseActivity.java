/*
 * Base activity that runs a fixed setup order in onCreate: portrait lock and status bar, intent
 * extras, content view, then the view and data hooks. It sends clicks on bound views to
 * onThomasClick, hides the soft keyboard when a touch starts outside the focused EditText, and can
 * rescale resources against a design width.
 */
package com.lorrovik.base.ui;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;

import lib.common.base.ui.ClickHandler;
import lib.framework.util.StatusBarUtils;
import lib.common.util.ViewUtils;

public abstract class BaseActivity extends AppCompatActivity implements ClickHandler {
  public AppCompatActivity activity;
  public View contentView;

  public abstract boolean shouldAdaptDensity();

  public abstract int getDesignWidth();

  public abstract int getLayoutId();

  public void initParams(Bundle params) {
  }

  public void initView(Bundle savedInstanceState, View contentView) {
  }

  public void initData() {
  }

  public boolean isStatusBarDark() {
    return false;
  }

  /**
   * Created once per instance, so every view passed to bindClickListeners shares this listener and
   * ends up in onThomasClick.
   */
  public View.OnClickListener clickListener = v -> handleClick(v);

  private void handleClick(View v) {
    onThomasClick(v);
  }

  public void bindClickListeners(View... views) {
    ViewUtils.setOnClickListener(views, clickListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    activity = this;
    super.onCreate(savedInstanceState);
    initStatusBar();
    // The hooks run in this order; initParams gets null when the intent carries no extras, and
    // initView sees a null contentView when getLayoutId() is not positive.
    initParams(getIntent().getExtras());
    initContentView();
    initView(savedInstanceState, contentView);
    initData();
  }

  public void initContentView() {
    int layoutId = getLayoutId();
    if (layoutId <= 0) return;
    contentView = LayoutInflater.from(this).inflate(layoutId, null);
    setContentView(contentView);
  }

  public void initStatusBar() {
    ScreenUtils.setPortrait(this);
    if (StatusBarUtils.isDarkTextSupported(this)) {
      // Dark status bar text is requested unless the subclass reports a dark status bar, so the
      // default gives dark text.
      StatusBarUtils.setDarkText(this, !isStatusBarDark());
    }
    if (StatusBarUtils.shouldTint() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StatusBarUtils.setColor(this, ContextCompat.getColor(this, android.R.color.black));
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isOutsideEditText(v, ev)) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  public final boolean isOutsideEditText(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      int[] location = { 0, 0 };
      v.getLocationInWindow(location);
      int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
      // Edges use strict comparisons, so a touch exactly on the border counts as outside. Example:
      // an EditText at (10, 100) sized 200 by 50 spans x 10 to 210 and y 100 to 150; a touch at
      // (50, 120) returns false, one at (50, 200) returns true.
      return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  @Override
  public Resources getResources() {
    // In portrait the design width is applied to the width; in landscape the same value is handed
    // to adaptHeight.
    if (shouldAdaptDensity()) {
      if (ScreenUtils.isPortrait()) {
        return AdaptScreenUtils.adaptWidth(super.getResources(), getDesignWidth());
      } else {
        return AdaptScreenUtils.adaptHeight(super.getResources(), getDesignWidth());
      }
    }
    return super.getResources();
  }

  @Override
  public abstract void onThomasClick(View v);
}
