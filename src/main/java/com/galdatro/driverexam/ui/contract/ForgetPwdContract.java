/*
 * Pairs a Model that sends a code to a phone and resets the password with it, over raw callbacks,
 * with a View given a message after each step.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface ForgetPwdContract {

public interface Model extends BaseModel {

    void sendVerifyCode(String phone, RetrofitCallback callback);

    void resetPassword(String phone, String pwd, String rpt, String code, RetrofitCallback callback);
}

public interface View extends BaseView {

    void showPasswordReset(String msg);

    void showCodeSent(String msg);
}
}
