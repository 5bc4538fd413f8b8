package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface GradesContract$Model extends BaseModel {

    /**
     * Needs both the session token and the user id.
     */
    void loadGrades(String token, String userId, RetrofitCallback callback);
}
