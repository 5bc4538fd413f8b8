package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.SignRecordBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.SignInRecordContract;
import com.galdatro.driverexam.ui.model.SignInRecordModel;

import lib.mvp.base.core.BasePresenter;

public class SignInRecordPresenter extends BasePresenter<SignInRecordContract.Model,
        SignInRecordContract.View> {

    @Override
    public SignInRecordContract.Model createModel() {
        return new SignInRecordModel();
    }

    /**
     * One day's sign records.
     */
    public void loadDayRecords(String uid, String schoolId,
                               String year, String month, String day) {
        // This asks for one day through the model's signIn. It passes user, school, year, month
        // and day as strings, and the reply goes to showSignRecord. Nothing is sent while
        // detached.
        if (isViewAttached()) {
            getModel().signIn(uid, schoolId, year, month, day,
                    new RetrofitCallback<SignRecordBean>() {
                        @Override
                        public void onSuccess(SignRecordBean o) {
                            getView().showSignRecord(o);
                        }

                        @Override
                        public void onFailed(String msg) {
                            getView().showError("", msg);
                        }
                    });
        }
    }

    /**
     * The month's sign count and whether it meets the requirement.
     */
    public void loadMonthRecord(String uid, String schoolId, String year, String month) {
        // This looks up the month by user, school, year and month. The reply goes to
        // showSignResult, apart from the day's reply.
        if (isViewAttached()) {
            getModel().loadSignRecord(uid, schoolId, year, month,
                    new RetrofitCallback<SignRecordBean>() {
                        @Override
                        public void onSuccess(SignRecordBean o) {
                            getView().showSignResult(o);
                        }

                        @Override
                        public void onFailed(String msg) {
                            getView().showError("", msg);
                        }
                    });
        }
    }

}
