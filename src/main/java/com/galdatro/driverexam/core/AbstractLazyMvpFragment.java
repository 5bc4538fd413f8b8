/*
 * Lazy-loading fragment base that binds a presenter to this view. initLazyView creates and
 * attaches the presenter after the parent's lazy setup, and onDestroyView detaches and drops it.
 * createPresenter may return null, and no presenter is attached in that case.
 */
package com.galdatro.driverexam.core;

import app.base.BaseFaceLazyFragment;
import lib.mvp.base.core.BasePresenter;
import app.framework.mvp.base.BaseView;

public abstract class AbstractLazyMvpFragment<P extends BasePresenter> extends BaseFaceLazyFragment implements BaseView {

    public P presenter;

    @Override
    public void initLazyView() {
        super.initLazyView();
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }

    }

    public abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after detaching means a repeated onDestroyView skips the detach.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

}
