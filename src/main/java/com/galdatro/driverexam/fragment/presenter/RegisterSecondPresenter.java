/*
 * Fetches the registration options for a chosen school through RegisterSecondModel and sends the
 * RegisterInfoBean to showRegisterInfo, or the failure message to showError with code 0.
 */
package com.galdatro.driverexam.fragment.presenter;

import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.fragment.contract.RegisterSecondContract;
import com.galdatro.driverexam.fragment.model.RegisterSecondModel;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.base.core.BasePresenter;

public class RegisterSecondPresenter extends BasePresenter<RegisterSecondContract.Model, RegisterSecondContract.View> {

    @Override
    public RegisterSecondContract.Model createModel() {
        return new RegisterSecondModel();
    }

    /**
     * schoolId is forwarded unchanged as the registerInfo field. A null bean is passed to the view
     * as is, only while it is attached.
     */
    public void loadRegisterInfo(String schoolId) {
        // The request goes out even if no view is attached; the isAttached checks only decide
        // whether the reply is delivered, and a detached view gets neither result.
        getModel().getRegisterOptions(schoolId, new RetrofitCallback<RegisterInfoBean>() {
            @Override
            public void onSuccess(RegisterInfoBean data) {
                if (isAttached()) {
                    getView().showRegisterInfo(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

}
