/*
 * Uploads a picture and submits a school name for SubPicContract.Model.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.SubPicContract;

import app.res.ApiService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public class SubPicModel implements SubPicContract.Model {
    /**
     * The school name goes as a separate multipart body next to the file part, and the callback
     * reads the response as a SubPicBean.
     */
    @Override
    public void uploadPicture(MultipartBody.Part part, String schoolname, RetrofitCallback<SubPicBean> callback) {
        // The school name is wrapped as a RequestBody because the upload is multipart and needs
        // every value as a part.
        RequestBody body = RequestBody.create(schoolname, MediaType.parse("multipart/form-data"));
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.uploadPicture(part, body).enqueue(callback);
    }

    /**
     * Sends the user id and school name as plain Strings, without multipart encoding.
     */
    @Override
    public void submitSubPic(String userId, String schoolname, RetrofitCallback<String> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.submitSubPic(userId, schoolname).enqueue(callback);
    }
}
