package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.fragment.contract.RegisterSecondContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;

/**
 * Model for the second registration step. The registerInfo field carries the chosen school's id,
 * and the reply holds that school's registration options.
 */
public class RegisterSecondModel implements RegisterSecondContract.Model {

    @Override
    public void getRegisterOptions(String registerInfo, RetrofitCallback<RegisterInfoBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getRegisterOptions(registerInfo)
                .enqueue(callback);
    }

}
