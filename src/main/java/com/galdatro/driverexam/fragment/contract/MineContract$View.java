package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.MineInfoBean;

import lib.mvp.core.base.BaseView;

/**
 * MineContract 的 View 层接口
 */
public interface MineContract$View extends BaseView {

    /**
     * Receives a MineInfoBean, the same type that getMineInfo's callback carries.
     */
    void showMineInfo(MineInfoBean data);
}
