/*
 * Sends a registration form and a photo upload through a RegisterModel and reports each result to
 * the view. Both requests go out unconditionally. Each callback checks that a view is still
 * attached before calling showSubmitSuccess, showUploadSuccess or showError, so replies that
 * arrive after detaching are dropped. Errors use 0 as showError's first argument.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.RegisterBean;
import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.RegisterContract;
import com.galdatro.driverexam.ui.model.RegisterModel;

import lib.mvp.base.core.BasePresenter;

import java.io.File;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model,
        RegisterContract.View> {

    @Override
    public RegisterContract.Model createModel() {
        return new RegisterModel();
    }

    /**
     * 提交注册信息
     */
    public void submitRegistration(String data,
                                   String gender,
                                   String licenseNo,
                                   String phone,
                                   String sign,
                                   String pId,
                                   String pName,
                                   String addr,
                                   String eMail,
                                   String headImg,
                                   String sub,
                                   String school,
                                   String carCard,
                                   String ecName,
                                   String ecPhone,
                                   String recommend,
                                   String crmName,
                                   String crmPhone) {
        // All eighteen strings are passed through by position, in the order they are received.
        // Because every parameter is a String, changing the order here or in the model's register
        // signature swaps fields without any compile error.
        getModel().register(data, gender, licenseNo, phone, sign, pId, pName, addr, eMail, headImg,
                sub, school, carCard, ecName, ecPhone, recommend, crmName, crmPhone,
                new RetrofitCallback<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean o) {
                        if (isViewAttached()) {
                            getView().showSubmitSuccess(o);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (isViewAttached()) {
                            getView().showError(0, msg);
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadPhoto(File photo) {
        // The File is handed to the model as it is, and the presenter does not check whether it
        // exists or is null.
        getModel().uploadPhoto(photo, new RetrofitCallback<SubPicBean>() {
            @Override
            public void onSuccess(SubPicBean subPicBean) {
                if (isViewAttached()) {
                    getView().showUploadSuccess(subPicBean);
                }
            }

            @Override
            public void onFailed(String message) {
                if (isViewAttached()) {
                    getView().showError(0, message);
                }
            }
        });
    }
}
