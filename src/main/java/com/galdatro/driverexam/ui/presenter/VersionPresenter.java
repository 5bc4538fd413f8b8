/*
 * Asks a VersionModel for version information and passes either the VersionBean reply or an error
 * message, with 0 as first argument, to the view.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.VersionContract;
import com.galdatro.driverexam.ui.model.VersionModel;

import lib.mvp.base.core.BasePresenter;

public class VersionPresenter extends BasePresenter<VersionContract.Model,
        VersionContract.View> {

    @Override
    public VersionContract.Model createModel() {
        return new VersionModel();
    }

    /**
     * 检查版本更新
     * */
    public void checkVersion() {
        // No input is needed. The request always goes out, and each callback drops its result if
        // the view has detached.
        getModel().checkVersion(new RetrofitCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean o) {
                if (isViewAttached()) {
                    getView().showVersion(o);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().showError(0, msg);
                }
            }
        });
    }
}
