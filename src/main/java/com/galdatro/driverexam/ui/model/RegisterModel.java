/*
 * Runs both registration calls through the shared Retrofit API. Each method gets an ApiService
 * from RetrofitFactory, builds one request and enqueues it, so it returns at once and the result
 * arrives later on the callback. RetrofitFactory posts callbacks through the main looper, so view
 * updates can run inside them directly.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.RegisterBean;
import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.RegisterContract;

import app.res.ApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public void register(String name, String sex, String idCard, String phone, String money, String cardNumber,
                         String school, String address, String hukou, String carType, String classType,
                         String ownType, String zhuNumber, String phoneJin, String password, String payType,
                         String updateAddress, String photo, RetrofitCallback<RegisterBean> callback) {
        // createApi builds the Retrofit only on first use and afterwards just creates a service
        // proxy from it, so fetching one per request adds little cost.
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        // Arguments are forwarded in declaration order, so submitRegister must list its parameters
        // the same way.
        api.submitRegister(name, sex, idCard, phone, money, cardNumber, school, address, hukou, carType, classType,
                ownType, zhuNumber, phoneJin, password, payType, updateAddress, photo).enqueue(callback);
    }

    /**
     * The ID-card photo goes up as the form-data part "image", like the personal photo.
     */
    @Override
    public void uploadPhoto(File photo, RetrofitCallback<SubPicBean> callback) {
        // The RequestBody.create(File, MediaType) overload reads the file when the request is
        // written, so the file must still exist after enqueue returns.
        RequestBody body = RequestBody.create(photo, MediaType.parse("multipart/form-data"));
        // photo.getName() becomes the part's filename, so the server receives the local file name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", photo.getName(), body);
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.uploadPhoto(image).enqueue(callback);
    }
}
