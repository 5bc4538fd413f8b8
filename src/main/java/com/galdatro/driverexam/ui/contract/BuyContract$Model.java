package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

/**
 * Calls for listing goods, creating an order and requesting payment for it.
 */
public interface BuyContract$Model extends BaseModel {

    void loadBuyList(String token, RetrofitCallback callback);

    void createOrder(String goodsId, String token, String orderNo, RetrofitCallback callback);

    void requestPayment(String outTradeNo, String payType, String orderNo, RetrofitCallback callback);
}
