package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.data.WxPayBean;

import lib.mvp.core.base.BaseView;

/**
 * IndexContract 的 View 层接口
 */
public interface IndexContract$View extends BaseView {

    void showMessage(String msg);

    /**
     * There is one show method per result type, with separate AliPayBean and WxPayBean payloads
     * for the two payment paths.
     */
    void showIndex(IndexBean data);

    void showAliPay(AliPayBean data);

    void showMineInfo(MineInfoBean data);

    void showWxPay(WxPayBean data);
}
