package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.fragment.contract.BankContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;

/**
 * Model for the bank screen. Each call builds an ApiService proxy and subscribes the caller's
 * callback to the request.
 */
public class BankModel implements BankContract.Model {

    @Override
    public void getCollectList(String uid, RetrofitCallback<CollectListBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getCollectList(uid)
                .enqueue(callback);
    }

    /**
     * The callback is raw-typed, so the response type is not checked here.
     * The parameters are named after the request's fields, which carry the course, vehicle type
     * and uid.
     */
    @Override
    public void getChapterList(String uid, String schoolId, String records, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getChapters(uid, schoolId, records)
                .enqueue(callback);
    }

}
