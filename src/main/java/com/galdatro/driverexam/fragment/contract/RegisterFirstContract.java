/*
 * Pairs a Model that loads the school list through a typed callback with a View that displays that
 * list; failures reach the View through BaseView's showError or onError defaults.
 */
package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface RegisterFirstContract {

/**
 * RegisterFirstContract 的 Model 层接口
 */
public interface Model extends BaseModel {

    void getSchoolList(RetrofitCallback<List<SchoolBean>> callback);
}

/**
 * RegisterFirstContract 的 View 层接口
 */
public interface View extends BaseView {

    void showSchoolList(List<SchoolBean> data);
}
}
