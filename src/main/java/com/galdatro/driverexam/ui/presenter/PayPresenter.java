/*
 * Binds the pay contract's model and view to the base presenter and supplies a new PayModel; it
 * sends no requests itself.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.ui.contract.PayContract;
import com.galdatro.driverexam.ui.model.PayModel;

import lib.mvp.base.core.BasePresenter;

public class PayPresenter extends BasePresenter<PayContract.Model,
        PayContract.View> {

    @Override
    public PayContract.Model createModel() {
        return new PayModel();
    }

}
