package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.ExamDataBean;

import app.framework.mvp.base.BaseView;

/**
 * Receives loaded exam data. showSubmitting carries no payload.
 */
public interface ExamOnlineContract$View extends BaseView {

    void showExamData(ExamDataBean examDataBean);

    void showSubmitting();
}
