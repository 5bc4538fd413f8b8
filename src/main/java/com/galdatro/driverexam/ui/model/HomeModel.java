/*
 * Loads home-screen data for HomeContract.Model: auth state, purchase state and update
 * information, each as one enqueued ApiService request.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.HomeContract;

import app.res.ApiService;
import app.util.UserPrefs;

public class HomeModel implements HomeContract.Model {

    /**
     * Calls ApiService.getDbVersion with the user id and token.
     */
    @Override
    public void loadUserAuth(String user_id, String user_token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getDbVersion(user_id, user_token).enqueue(callback);
    }

    /**
     * Calls ApiService.getHaveBuy with the user id alone.
     */
    @Override
    public void loadHaveBuy(String user_id, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getHaveBuy(user_id).enqueue(callback);
    }

    /**
     * The user id and school id are read from UserPrefs when this runs, not passed in, so they
     * reflect whatever is stored at that moment.
     */
    @Override
    public void checkUpdate(RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.checkUpdate(UserPrefs.getUid(), UserPrefs.getSchoolId()).enqueue(callback);
    }
}
