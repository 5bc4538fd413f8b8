package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.fragment.contract.RegisterSecondContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;

/**
 * Model for the second registration step. registerInfo goes out as one string, so the caller must
 * build the whole payload.
 */
public class RegisterSecondModel implements RegisterSecondContract.Model {

    @Override
    public void register(String registerInfo, RetrofitCallback<RegisterInfoBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getRegisterOptions(registerInfo)
                .enqueue(callback);
    }

}
