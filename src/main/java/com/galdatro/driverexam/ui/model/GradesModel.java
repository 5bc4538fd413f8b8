/*
 * Loads a user's grades for GradesContract.Model with one asynchronous ApiService.getGrades call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.GradesContract;

import app.res.ApiService;

public class GradesModel implements GradesContract.Model {
    /**
     * The id and token are passed through unchanged; the raw callback leaves the response type
     * unchecked here.
     */
    @Override
    public void loadGrades(String user_id, String user_token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getGrades(user_id, user_token).enqueue(callback);
    }
}
