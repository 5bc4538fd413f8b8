package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.RegisterInfoBean;

import lib.mvp.core.base.BaseView;

/**
 * RegisterSecondContract 的 View 层接口
 */
public interface RegisterSecondContract$View extends BaseView {

    /**
     * Receives the RegisterInfoBean type that the register callback delivers.
     */
    void showRegisterInfo(RegisterInfoBean data);
}
