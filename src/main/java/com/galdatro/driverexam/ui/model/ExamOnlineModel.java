/*
 * Fetches exam data and submits finished exams for ExamOnlineContract.Model, each as one enqueued
 * ApiService call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.ExamOnlineContract;

import app.res.ApiService;

public class ExamOnlineModel implements ExamOnlineContract.Model {
    @Override
    public void loadExamData(String user_id, String train_id, RetrofitCallback<ExamDataBean> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getExamData(user_id, train_id).enqueue(callback);
    }

    /**
     * Six String arguments go to ApiService.submitExam in this order; score is a String too, so
     * callers must format it before calling. The callback expects a String response.
     */
    @Override
    public void submitExam(String user_id, String train_id, String vehicleType, String goodsId, String answer, String score, RetrofitCallback<String> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.submitExam(user_id, train_id, vehicleType, goodsId, answer, score).enqueue(callback);
    }
}
