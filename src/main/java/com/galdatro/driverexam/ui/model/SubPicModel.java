package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.SubPicContract;

import app.res.ApiService;

import g.a0;
import g.e0;
import g.z;

public class SubPicModel implements SubPicContract.Model {
    /**
     * schoolname travels as its own multipart body beside the picture part, so both reach the
     * server in one upload request.
     */
    @Override
    public void uploadPicture(a0.c_2 part, String schoolname, RetrofitCallback<SubPicBean> callback) {
        e0 body = e0.d(schoolname, z.g("multipart/form-data"));
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.uploadPicture(part, body).enqueue(callback);
    }

    /**
     * This submits without any picture part, and the reply is typed as String.
     */
    @Override
    public void submitSubPic(String userId, String schoolname, RetrofitCallback<String> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.submitSubPic(userId, schoolname).enqueue(callback);
    }
}
