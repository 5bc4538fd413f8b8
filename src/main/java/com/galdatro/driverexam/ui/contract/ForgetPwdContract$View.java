package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseView;

/**
 * Both outcomes arrive only as plain message strings.
 */
public interface ForgetPwdContract$View extends BaseView {

    void showCodeSent(String msg);

    void showMessage(String msg);
}
