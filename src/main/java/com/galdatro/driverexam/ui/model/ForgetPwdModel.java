/*
 * Sends the password-reset and verification-code requests for ForgetPwdContract.Model through
 * ApiService.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.ForgetPwdContract;

import app.res.ApiService;

public class ForgetPwdModel implements ForgetPwdContract.Model {

    /**
     * Four String arguments go to ApiService.resetPassword in this order; a swap still compiles.
     */
    @Override
    public void resetPassword(String mobile, String password, String captcha, String token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.resetPassword(mobile, password, captcha, token).enqueue(callback);
    }

    /**
     * Requests a code for the mobile number; LoginModel.loadCaptcha calls the same
     * ApiService.sendVerifyCode.
     */
    @Override
    public void sendVerifyCode(String mobile, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.sendVerifyCode(mobile).enqueue(callback);
    }
}
