package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SignRecordBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface SignInRecordContract {

public interface Model extends BaseModel {

    /**
     * Year and month travel as strings. signIn adds currentDate to the same year and month.
     */
    void loadSignRecord(String token, String currentYear, String currentMonth, String userId, RetrofitCallback callback);

    void signIn(String token, String currentYear, String currentMonth, String currentDate, String userId, RetrofitCallback callback);
}

public interface View extends BaseView {

    void showSignRecord(SignRecordBean signRecordBean);

    /**
     * The loaded record and the sign-in result share one bean type.
     */
    void showSignResult(SignRecordBean signRecordBean);
}
}
