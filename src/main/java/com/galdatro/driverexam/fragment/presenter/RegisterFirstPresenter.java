/*
 * Loads the school list for the first registration step through RegisterFirstModel and either
 * shows it or reports an error with code 0; nothing reaches the view if it is detached when the
 * reply arrives.
 */
package com.galdatro.driverexam.fragment.presenter;

import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.fragment.contract.RegisterFirstContract;
import com.galdatro.driverexam.fragment.model.RegisterFirstModel;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.base.core.BasePresenter;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class RegisterFirstPresenter extends BasePresenter<RegisterFirstContract.Model, RegisterFirstContract.View> {

    @Override
    public RegisterFirstContract.Model createModel() {
        return new RegisterFirstModel();
    }

    public void loadSchools() {
        getModel().getSchoolList(new RetrofitCallback<List<SchoolBean>>() {
            @Override
            public void onSuccess(List<SchoolBean> data) {
                if (isAttached()) {
                    // CollectionUtils.isEmpty is true for a null list as well as an empty one, so
                    // both get the fixed maintenance message instead of a list.
                    if (CollectionUtils.isEmpty(data)) {
                        getView().showError(0, "暂无数据，请联系管理员进行维护");
                    } else {
                        getView().showSchoolList(data);
                    }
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
