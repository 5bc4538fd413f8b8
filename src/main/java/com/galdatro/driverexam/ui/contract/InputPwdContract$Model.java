package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface InputPwdContract$Model extends BaseModel {

    /**
     * Takes only the token, and the callback yields a String.
     */
    void verifyPassword(String token, RetrofitCallback<String> callback);
}
