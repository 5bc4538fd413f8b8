/*
 * Loads the order list for OrderListContract.Model with one asynchronous ApiService.getOrders
 * call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.OrderListContract;

import app.res.ApiService;

import java.util.List;

public class OrderListModel implements OrderListContract.Model {
    /**
     * Only the token is sent, and the callback expects the response as a list of OrderListBean.
     */
    @Override
    public void loadOrders(String token, RetrofitCallback<List<OrderListBean>> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getOrders(token).enqueue(callback);
    }
}
