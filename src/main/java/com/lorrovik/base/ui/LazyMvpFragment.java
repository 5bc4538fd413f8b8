/*
 * Fragment base that creates its presenter only in the lazy load callback, so it stays null until
 * then, and detaches and clears it when the view is destroyed.
 */
package com.lorrovik.base.ui;

import lib.mvp.base.core.BasePresenter;
import app.framework.mvp.base.BaseView;
import common.fragment.LazyFragment;

public abstract class LazyMvpFragment<P extends BasePresenter> extends LazyFragment implements BaseView {

  public P presenter;

  public abstract P createPresenter();

  @Override public void onLazyLoad() {
    super.onLazyLoad();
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
