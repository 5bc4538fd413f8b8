package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.GradesBean;

import app.framework.mvp.base.BaseView;

public interface GradesContract$View extends BaseView {

    /**
     * Receives the whole grades bean in one call, not a list.
     */
    void showGrades(GradesBean grades);
}
