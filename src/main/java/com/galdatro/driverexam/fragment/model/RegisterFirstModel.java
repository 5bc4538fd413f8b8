/*
 * Requests the whole school list, with no parameters, by enqueuing getSchoolList on a freshly
 * created ApiService; the caller's callback receives the List of SchoolBean, or the failure,
 * asynchronously.
 */
package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.fragment.contract.RegisterFirstContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;

import java.util.List;

public class RegisterFirstModel implements RegisterFirstContract.Model {

    @Override
    public void getSchoolList(RetrofitCallback<List<SchoolBean>> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getSchoolList()
                .enqueue(callback);
    }

}
