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
     * 签到
     */
    public void querySignRecords(String courseId, String studentId,
                                 String code, String lat,String lng) {
        // This sends a sign-in through the model's signIn. It passes course, student, code and the
        // coordinates as strings, and the reply goes to showSignRecord. Nothing is sent while
        // detached.
        if (isViewAttached()) {
            getModel().signIn(courseId, studentId, code, lat, lng,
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
     * 根据课程和code查询签到结果
     */
    public void querySignRecordByCode(String phone, String code, String courseId, String studentId) {
        // This looks up an existing result by phone, code, course and student. The reply goes to
        // showSignResult, apart from the sign-in reply.
        if (isViewAttached()) {
            getModel().loadSignRecord(phone, code, courseId, studentId,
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
