package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.SchoolBean;

import lib.mvp.core.base.BaseView;

import java.util.List;

/**
 * RegisterFirstContract 的 View 层接口
 */
public interface RegisterFirstContract$View extends BaseView {

    /**
     * Takes the list in the same List<SchoolBean> form that the model's callback delivers.
     */
    void showSchoolList(List<SchoolBean> data);
}
