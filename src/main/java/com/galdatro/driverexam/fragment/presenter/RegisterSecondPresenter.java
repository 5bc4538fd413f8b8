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
     * postString is forwarded unchanged as the register payload. A null bean is passed to the view
     * as is, only while it is attached.
     */
    public void loadRegisterInfo(String postString) {
        getModel().register(postString, new RetrofitCallback<RegisterInfoBean>() {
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
