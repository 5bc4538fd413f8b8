package com.lorrovik.base.ui;

import lib.common.base.mvp.BasePresenter;
import lib.common.base.mvp.BaseView;
import lib.common.base.ui.BaseFragment;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

  public P presenter;

  public abstract P createPresenter();

  @Override public void onFragmentInit() {
    super.onFragmentInit();
    // Attached here and released in onDestroyView rather than onDestroy; a null presenter skips
    // both.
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
