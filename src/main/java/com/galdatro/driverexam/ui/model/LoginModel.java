/*
 * Sends the verification-code and login requests for LoginContract.Model through ApiService.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.LoginBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.LoginContract;

import app.res.ApiService;

public class LoginModel implements LoginContract.Model {

    /**
     * The response is read as a String; ForgetPwdModel.sendVerifyCode calls the same endpoint.
     */
    @Override
    public void loadCaptcha(String mobile, RetrofitCallback<String> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.sendVerifyCode(mobile).enqueue(callback);
    }

    /**
     * Calls ApiService.login; type is an int, and the response is parsed into a LoginBean for the
     * callback.
     */
    @Override
    public void login(String user_name, String user_pw, String captcha, int type, RetrofitCallback<LoginBean> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.login(user_name, user_pw, captcha, type).enqueue(callback);
    }
}
