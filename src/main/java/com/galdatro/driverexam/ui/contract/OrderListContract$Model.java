package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

import java.util.List;

public interface OrderListContract$Model extends BaseModel {

    /**
     * The callback is typed to the same order list the view receives.
     */
    void loadOrders(String token, RetrofitCallback<List<OrderListBean>> callback);
}
