package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SignRecordBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface SignInRecordContract {

public interface Model extends BaseModel {

    /**
     * Year and month travel as strings. signIn, which loads one day, adds the day to them.
     */
    void loadSignRecord(String uid, String schoolId, String year, String month, RetrofitCallback callback);

    void signIn(String uid, String schoolId, String year, String month, String day, RetrofitCallback callback);
}

public interface View extends BaseView {

    void showSignRecord(SignRecordBean signRecordBean);

    /**
     * The loaded record and the sign-in result share one bean type.
     */
    void showSignResult(SignRecordBean signRecordBean);
}
}
