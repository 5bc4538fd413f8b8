package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface ExamOnlineContract {

public interface Model extends BaseModel {

    void loadExamData(String token, String examId, RetrofitCallback<ExamDataBean> callback);

    /**
     * Answers and the timer are sent as strings, and the callback yields a String result.
     */
    void submitExam(String token, String answer, String timer, String userId, String examId, String payType, RetrofitCallback<String> callback);
}

/**
 * Receives loaded exam data. showSubmitting carries no payload.
 */
public interface View extends BaseView {

    void showExamData(ExamDataBean examDataBean);

    void showSubmitting();
}
}
