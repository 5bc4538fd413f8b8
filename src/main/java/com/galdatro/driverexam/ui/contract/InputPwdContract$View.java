package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseView;

public interface InputPwdContract$View extends BaseView {

    /**
     * Carries no payload; only success is signalled here.
     */
    void onPasswordVerified();
}
