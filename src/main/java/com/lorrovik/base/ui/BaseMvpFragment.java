/*
 * Fragment base that creates and attaches a presenter after the inherited view setup, then
 * detaches and clears it when the view is destroyed; createPresenter may return null.
 */
package com.lorrovik.base.ui;

import lib.mvp.base.core.BasePresenter;
import app.framework.mvp.base.BaseView;
import common.fragment.BaseFragment;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

  public P presenter;

  public abstract P createPresenter();

  @Override public void initFragmentView() {
    super.initFragmentView();
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }
  }
}
