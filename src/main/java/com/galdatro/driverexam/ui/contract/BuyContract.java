/*
 * Pairs a Model that loads goods, creates an order and requests payment, each over a raw
 * RetrofitCallback, with a View that takes the goods list, a WxPayBean or an AliPayBean.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.BuyBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface BuyContract {

public interface Model extends BaseModel {

    void loadBuyList(String token, RetrofitCallback callback);

    void createOrder(String goodsId, String token, String orderNo, RetrofitCallback callback);

    /**
     * Both createOrder and requestPayment carry an orderNo alongside their other ids.
     */
    void requestPayment(String outTradeNo, String payType, String orderNo, RetrofitCallback callback);
}

public interface View extends BaseView {

    void showBuyList(List<BuyBean> courseBuyBeans);

    void showWxPay(WxPayBean wxPayBean);

    void showAliPay(AliPayBean aliPayBean);
}
}
