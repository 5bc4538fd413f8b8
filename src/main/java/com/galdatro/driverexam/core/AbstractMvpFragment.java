/*
 * Fragment base on BaseFaceFragment that creates and attaches a presenter in initFragmentView and
 * detaches and drops it in onDestroyView. The presenter is therefore attached only between view
 * setup and view teardown.
 */
package com.galdatro.driverexam.core;

import app.base.BaseFaceFragment;
import lib.mvp.base.core.BasePresenter;
import app.framework.mvp.base.BaseView;

public abstract class AbstractMvpFragment<P extends BasePresenter> extends BaseFaceFragment implements BaseView {

    public P presenter;

    @Override
    public void initFragmentView() {
        super.initFragmentView();
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }

    }

    /**
     * Returning null is allowed; both null checks then skip all presenter handling.
     */
    public abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }


}
