/*
 * Adds a presenter to AbstractActivity. It is created and attached after the parent's
 * initContentView has bound views and built the loading dialog. It is detached and dropped after
 * the parent's onDestroy has unregistered events and closed the dialog.
 */
package com.galdatro.driverexam.core;

import lib.mvp.base.core.BasePresenter;
import app.framework.mvp.base.BaseView;

public abstract class AbstractMvpActivity<P extends BasePresenter> extends AbstractActivity implements BaseView {

    public P presenter;

    @Override
    public void initContentView() {
        super.initContentView();
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    /**
     * May return null for screens without a presenter; the attach and detach steps are then
     * skipped.
     */
    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
