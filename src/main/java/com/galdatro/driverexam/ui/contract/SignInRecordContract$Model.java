package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface SignInRecordContract$Model extends BaseModel {

    /**
     * Year and month travel as strings. signIn adds currentDate to the same year and month.
     */
    void loadSignRecord(String token, String currentYear, String currentMonth, String userId, RetrofitCallback callback);

    void signIn(String token, String currentYear, String currentMonth, String currentDate, String userId, RetrofitCallback callback);
}
