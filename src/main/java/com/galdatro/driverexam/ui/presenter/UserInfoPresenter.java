/*
 * Binds the user-info contract's model and view to the base presenter, supplying a new
 * UserInfoModel; it sends no requests itself.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.ui.contract.UserInfoContract;
import com.galdatro.driverexam.ui.model.UserInfoModel;

import lib.mvp.base.core.BasePresenter;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model,
        UserInfoContract.View> {

    @Override
    public UserInfoContract.Model createModel() {
        return new UserInfoModel();
    }

}
