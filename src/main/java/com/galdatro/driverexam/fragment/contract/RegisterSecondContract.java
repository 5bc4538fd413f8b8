/*
 * Pairs a Model that loads registration options for one school, selected by its id, with a View
 * that shows the returned RegisterInfoBean; failures reach the View through BaseView's error
 * defaults.
 */
package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface RegisterSecondContract {

/**
 * RegisterSecondContract 的 Model 层接口
 */
public interface Model extends BaseModel {

    void getRegisterOptions(String schoolId, RetrofitCallback<RegisterInfoBean> callback);
}

/**
 * RegisterSecondContract 的 View 层接口
 */
public interface View extends BaseView {

    void showRegisterInfo(RegisterInfoBean data);
}
}
