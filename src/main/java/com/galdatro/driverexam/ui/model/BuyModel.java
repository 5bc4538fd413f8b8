/*
 * Sends purchase requests for BuyContract.Model: creating an order, asking for its payment, and
 * listing what a user has bought, each as one asynchronous call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.BuyContract;

import app.res.ApiService;

public class BuyModel implements BuyContract.Model {

    /**
     * Sends ApiService.createOrder; all three arguments are Strings, so their order must match
     * that method.
     */
    @Override
    public void createOrder(String user_id, String goods_id, String paymode, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.createOrder(user_id, goods_id, paymode).enqueue(callback);
    }

    /**
     * The order_id passed here is expected to come from an earlier createOrder result; nothing
     * here links the two calls.
     */
    @Override
    public void requestPayment(String user_id, String user_token, String order_id, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.requestPayment(user_id, user_token, order_id).enqueue(callback);
    }

    @Override
    public void loadBuyList(String user_id, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getBuyList(user_id).enqueue(callback);
    }
}
