package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SignRecordBean;

import app.framework.mvp.base.BaseView;

public interface SignInRecordContract$View extends BaseView {

    void showSignRecord(SignRecordBean signRecordBean);

    /**
     * The loaded record and the sign-in result share one bean type.
     */
    void showSignResult(SignRecordBean signRecordBean);
}
