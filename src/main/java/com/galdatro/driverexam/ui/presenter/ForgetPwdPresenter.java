/*
 * Handles password recovery in two steps: sendVerifyCode asks the model to send a code to the
 * phone, then resetPassword sends the phone, the new password, its repeat and that code. Both run
 * only with an attached view and pass the model's text either to a view method or to onError with
 * an empty code.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.ForgetPwdContract;
import com.galdatro.driverexam.ui.model.ForgetPwdModel;

import lib.mvp.base.core.BasePresenter;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {

    @Override
    public ForgetPwdContract.Model createModel() {
        return new ForgetPwdModel();
    }

    public void sendVerifyCode(String phone) {
        if (isViewAttached()) {
            getModel().sendVerifyCode(phone, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String responseText) {
                    getView().showCodeSent(responseText);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * The password and its repeat are forwarded as given; no check that they are equal is made
     * here.
     */
    public void resetPassword(String phone, String password, String repeat, String code) {
        if (isViewAttached()) {
            getModel().resetPassword(phone, password, repeat, code, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String string) {
                    getView().showPasswordReset(string);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }
}
