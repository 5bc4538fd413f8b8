/*
 * Checks an entered password through InputPwdModel and tells the view only whether it passed.
 * Success calls onPasswordVerified and drops the reply text; failure calls onError with code 0.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.InputPwdContract;
import com.galdatro.driverexam.ui.model.InputPwdModel;

import lib.mvp.base.core.BasePresenter;

public class InputPwdPresenter extends BasePresenter<InputPwdContract.Model, InputPwdContract.View> {

    @Override
    public InputPwdContract.Model createModel() {
        return new InputPwdModel();
    }

    /**
     * The request is sent even without a view, and both callbacks re-check attachment, so a
     * detached view is never called.
     */
    public void verifyPassword(String pwd) {
        getModel().verifyPassword(pwd, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (isViewAttached()) {
                    getView().onPasswordVerified();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().onError(0, msg);
                }
            }
        });
    }
}
