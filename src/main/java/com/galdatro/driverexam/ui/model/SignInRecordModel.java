/*
 * Reads and writes sign-in records for SignInRecordContract.Model, each through one enqueued
 * ApiService request.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.SignInRecordContract;

import app.res.ApiService;

public class SignInRecordModel implements SignInRecordContract.Model {
    /**
     * Calls ApiService.getSignRecord; all four arguments are Strings, so their order must match
     * that method.
     */
    @Override
    public void loadSignRecord(String user_id, String user_token, String signType, String year, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getSignRecord(user_id, user_token, signType, year).enqueue(callback);
    }

    /**
     * Calls ApiService.getDaySignRecord with the same four values as loadSignRecord plus
     * newSignTag.
     */
    @Override
    public void signIn(String user_id, String user_token, String signType, String year, String newSignTag, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getDaySignRecord(user_id, user_token, signType, year, newSignTag).enqueue(callback);
    }
}
