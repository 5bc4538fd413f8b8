/*
 * Pairs the registration calls with their screen callbacks. The model submits the form and uploads
 * a photo, each answering through a typed callback, and the view has one method for each of those
 * two results.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.RegisterBean;
import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.io.File;

public interface RegisterContract {

    interface Model extends BaseModel {

        /**
         * All eighteen form values before the callback are Strings, so callers must keep this
         * exact order: swapping two of them still compiles.
         */
        void register(String name, String sex, String idCard, String phone, String money, String cardNumber,
                      String school, String address, String hukou, String carType, String classType,
                      String ownType, String zhuNumber, String phoneJin, String password, String payType,
                      String updateAddress, String photo, RetrofitCallback<RegisterBean> callback);

        void uploadPhoto(File photo, RetrofitCallback<SubPicBean> callback);
    }

    interface View extends BaseView {

        void showSubmitSuccess(RegisterBean data);

        void showUploadSuccess(SubPicBean subPicBean);
    }
}
