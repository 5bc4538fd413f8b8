/*
 * Pairs a Model that verifies a password by token, replying as a String, with a View whose
 * onPasswordVerified carries no data.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface InputPwdContract {

public interface Model extends BaseModel {

    void verifyPassword(String token, RetrofitCallback<String> callback);
}

public interface View extends BaseView {

    void onPasswordVerified();
}
}
