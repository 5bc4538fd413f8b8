package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.GradesBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface GradesContract {

public interface Model extends BaseModel {

    /**
     * Needs both the user id and the 1-based page number.
     */
    void loadGrades(String uid, String page, RetrofitCallback callback);
}

public interface View extends BaseView {

    /**
     * Receives the whole grades bean in one call, not a list.
     */
    void showGrades(GradesBean grades);
}
}
