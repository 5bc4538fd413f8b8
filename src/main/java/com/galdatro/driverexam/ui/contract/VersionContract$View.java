package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VersionBean;

import app.framework.mvp.base.BaseView;

public interface VersionContract$View extends BaseView {

    /**
     * Receives the same bean type that the model callback yields.
     */
    void showVersion(VersionBean bean);
}
