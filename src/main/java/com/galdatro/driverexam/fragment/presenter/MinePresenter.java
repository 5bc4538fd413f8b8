/*
 * Loads the profile for the stored uid through MineModel and passes the MineInfoBean, null
 * included, to showMineInfo; a failure goes to showError with code 0. Both results are dropped if
 * no view is attached when the reply arrives.
 */
package com.galdatro.driverexam.fragment.presenter;

import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.fragment.contract.MineContract;
import com.galdatro.driverexam.fragment.model.MineModel;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.base.core.BasePresenter;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {

    @Override
    public MineContract.Model createModel() {
        return new MineModel();
    }

    public void loadMineInfo() {
        // The request is sent even when no view is attached.
        getModel().getMineInfo(new RetrofitCallback<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean data) {
                if (isAttached()) {
                    getView().showMineInfo(data);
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
