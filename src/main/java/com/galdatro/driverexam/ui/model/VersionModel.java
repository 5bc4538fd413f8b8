/*
 * Checks the app version for VersionContract.Model with one asynchronous call that sends no
 * arguments.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.VersionContract;

import app.res.ApiService;

public class VersionModel implements VersionContract.Model {

    /**
     * The response is parsed into a VersionBean for the callback.
     */
    @Override
    public void checkVersion(RetrofitCallback<VersionBean> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.checkVersion().enqueue(callback);
    }
}
