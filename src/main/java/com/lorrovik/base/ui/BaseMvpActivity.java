/*
 * Activity base that creates a presenter right after the content view is set, so initView and
 * initData can use it, and detaches and drops it in onDestroy; createPresenter may return null.
 */
package com.lorrovik.base.ui;

import android.view.View;

import app.framework.mvp.base.BaseView;
import lib.mvp.base.core.BasePresenter;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

  public P presenter;

  public abstract P createPresenter();

  @Override public void initContentView() {
    super.initContentView();
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }
  }

  @Override
  public abstract void onThomasClick(View v);
}
