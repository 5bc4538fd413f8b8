/*
 * Checks an entered password for InputPwdContract.Model with one asynchronous ApiService call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.InputPwdContract;

import app.res.ApiService;
import app.util.UserPrefs;

public class InputPwdModel implements InputPwdContract.Model {

    /**
     * Only the password comes from the caller; the user id is read from UserPrefs at call time.
     */
    @Override
    public void verifyPassword(String user_pw, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.verifyPassword(user_pw, UserPrefs.getUid()).enqueue(callback);
    }
}
