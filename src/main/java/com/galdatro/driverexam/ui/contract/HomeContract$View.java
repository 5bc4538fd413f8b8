package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.AuthBean;
import com.galdatro.driverexam.data.HaveBuyBean;
import com.galdatro.driverexam.data.UpDataBean;

import app.framework.mvp.base.BaseView;

/**
 * One callback per model call: purchases, update check and user auth.
 */
public interface HomeContract$View extends BaseView {

    void showHaveBuy(HaveBuyBean haveBuyBean);

    void showUpdate(UpDataBean upDataBean);

    void showAuth(AuthBean authBean);
}
