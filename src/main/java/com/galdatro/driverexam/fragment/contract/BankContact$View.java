package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.data.WordsBean;

import lib.mvp.core.base.BaseView;

import java.util.List;

/**
 * BankContact 的 View 层接口
 */
public interface BankContact$View extends BaseView {

    /**
     * Each method receives data to display. showEmpty is the only one that takes no data.
     */
    void showRecords(List<TopicRecordBean> data);

    void showWords(List<WordsBean> data);

    void showEmpty();
}
