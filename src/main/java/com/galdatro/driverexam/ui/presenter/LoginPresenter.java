/*
 * Relays two login requests from the view to a LoginModel and hands each reply back to the view.
 * The first is a captcha request for a phone number, and the second is a login with mobile,
 * password, captcha and a login type. Failures go to showError with an empty first argument.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.LoginBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.LoginContract;
import com.galdatro.driverexam.ui.model.LoginModel;

import lib.mvp.base.core.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.Model,
        LoginContract.View> {

    @Override
    public LoginContract.Model createModel() {
        return new LoginModel();
    }

    /**
     * 请求验证码
     */
    public void requestCode(String phone) {
        // The request is always sent, and the attachment check happens in each callback, so a
        // reply arriving after the view detaches is dropped.
        getModel().loadCaptcha(phone, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (isViewAttached()) {
                    getView().showCodeSent(o);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().showError("", msg);
                }
            }
        });
    }

    /**
     * 请求登录
     */
    public void login(String mobile, String password, String captcha, int loginType) {
        // Here the check comes first: while detached nothing is sent, and the callbacks then call
        // getView without checking again.
        if (isViewAttached()) {
            getModel().login(mobile, password, captcha, loginType,
                    new RetrofitCallback<LoginBean>() {

                        @Override
                        public void onSuccess(LoginBean o) {
                            getView().showLoginSuccess(o);
                        }

                        @Override
                        public void onFailed(String msg) {
                            getView().showError("", msg);
                        }
                    });
        }
    }
}
