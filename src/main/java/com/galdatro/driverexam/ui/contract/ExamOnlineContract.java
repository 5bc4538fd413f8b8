/*
 * Pairs a Model that loads exam data for a user and school and submits a booking with a View that
 * receives the ExamDataBean and a no-argument showSubmitting call.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface ExamOnlineContract {

public interface Model extends BaseModel {

    /**
     * The typed callback delivers the reply as an ExamDataBean, with no cast needed by the caller.
     */
    void loadExamData(String uid, String schoolId, RetrofitCallback<ExamDataBean> callback);

    /**
     * The booking's fields are sent as strings, and the callback yields a String result.
     */
    void submitExam(String uid, String name, String mobile, String carId, String subjectId, String examDate, RetrofitCallback<String> callback);
}

public interface View extends BaseView {

    void showExamData(ExamDataBean examDataBean);

    void showSubmitting();
}
}
