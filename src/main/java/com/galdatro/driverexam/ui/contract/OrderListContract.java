/*
 * Pairs a Model that loads a user's orders by token, typed as an OrderListBean list, with a View
 * that shows them or a no-argument empty state.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface OrderListContract {

public interface Model extends BaseModel {

    void loadOrders(String token, RetrofitCallback<List<OrderListBean>> callback);
}

public interface View extends BaseView {

    void showOrders(List<OrderListBean> orders);

    void showEmpty();
}
}
