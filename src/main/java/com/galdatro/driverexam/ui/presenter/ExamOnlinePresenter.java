/*
 * Loads exam data and submits exam details through ExamOnlineModel, reading the user id and school
 * id from UserPrefs instead of taking them as arguments. Requests are always sent, and the view is
 * checked only when a callback arrives, so a view detached in the meantime is never called. Errors
 * use onError with code 0.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.ExamOnlineContract;
import com.galdatro.driverexam.ui.model.ExamOnlineModel;

import app.util.UserPrefs;
import lib.mvp.base.core.BasePresenter;

public class ExamOnlinePresenter extends BasePresenter<ExamOnlineContract.Model, ExamOnlineContract.View> {

    @Override
    public ExamOnlineContract.Model createModel() {
        return new ExamOnlineModel();
    }

    /**
     * The UserPrefs values are read once, when this method runs; later changes do not affect a
     * request already sent.
     */
    public void loadExamData() {
        getModel().loadExamData(UserPrefs.getUid(), UserPrefs.getSchoolId(), new RetrofitCallback<ExamDataBean>() {
            @Override
            public void onSuccess(ExamDataBean examBean) {
                if (isViewAttached()) {
                    getView().showExamData(examBean);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().onError(0, msg);
                }
            }
        });
    }

    /**
     * The uid from UserPrefs is put before the five form strings. The response string is ignored
     * on success, and only showSubmitting is signalled.
     */
    public void submitExam(String name, String mobile, String carId, String subjectId, String examDate) {
        getModel().submitExam(UserPrefs.getUid(), name, mobile, carId, subjectId, examDate, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String reportBean) {
                if (isViewAttached()) {
                    getView().showSubmitting();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().onError(0, msg);
                }
            }
        });
    }
}
