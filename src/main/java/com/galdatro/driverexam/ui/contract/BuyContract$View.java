package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.BuyBean;
import com.galdatro.driverexam.data.WxPayBean;

import app.framework.mvp.base.BaseView;

import java.util.List;

/**
 * Each payment bean type has its own callback, apart from the goods list.
 */
public interface BuyContract$View extends BaseView {

    void showBuyList(List<BuyBean> courseBuyBeans);

    void showWxPay(WxPayBean wxPayBean);

    void showAliPay(AliPayBean aliPayBean);
}
