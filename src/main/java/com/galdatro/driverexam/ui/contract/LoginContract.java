package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.LoginBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface LoginContract {

public interface Model extends BaseModel {

    /**
     * Password and code both travel on every login. type is an int passed as given.
     */
    void login(String phone, String pwd, String code, int type, RetrofitCallback<LoginBean> callback);

    void loadCaptcha(String mobile, RetrofitCallback<String> callback);
}

/**
 * Login success carries the full login bean; a sent code carries only the server's message.
 */
public interface View extends BaseView {

    void showLoginSuccess(LoginBean bean);

    void showCodeSent(String msg);
}
}
