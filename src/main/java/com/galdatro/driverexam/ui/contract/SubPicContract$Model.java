package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

import g.a0;

public interface SubPicContract$Model extends BaseModel {

    /**
     * Upload and submit are separate calls. submitSubPic takes the portrait as a string, not the
     * multipart part.
     */
    void uploadPicture(a0.c_2 part, String token, RetrofitCallback<SubPicBean> callback);

    void submitSubPic(String userId, String portrait, RetrofitCallback<String> callback);
}
