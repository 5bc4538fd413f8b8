/*
 * Fetches the profile for the uid stored in UserPrefs, read at call time, by enqueuing a
 * getMineInfo call on a new ApiService; the reply reaches the caller's callback asynchronously.
 */
package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.fragment.contract.MineContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;
import app.util.UserPrefs;

public class MineModel implements MineContract.Model {

    @Override
    public void getMineInfo(RetrofitCallback<MineInfoBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getMineInfo(UserPrefs.getUid())
                .enqueue(callback);
    }

}
