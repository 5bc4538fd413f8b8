package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.LoginBean;

import app.framework.mvp.base.BaseView;

/**
 * Success carries the full login bean, while failure carries only a message.
 */
public interface LoginContract$View extends BaseView {

    void showLoginSuccess(LoginBean bean);

    void showLoginError(String msg);
}
