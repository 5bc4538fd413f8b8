package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicRecordBean;

import app.framework.mvp.base.BaseView;

import java.util.List;

/**
 * Callbacks driven by the question bank presenter. Topics and records each have two delivery
 * methods: showTopicList/showTopics and showRecordList/showRecords.
 */
public interface BankDetailContract$View extends BaseView {

    void showTopicList(List<TopicBean> topics);

    void showRecordList(List<TopicRecordBean> records);

    void showInfo(String msg);

    void showWarning(String msg);

    void showError(String msg);

    void showToast(String msg);

    void showFailure(String msg);

    void showTopics(List<TopicBean> routeTopics);

    void showRecords(List<TopicRecordBean> records);

    void showEmpty();

    void showMessage(String msg);
}
