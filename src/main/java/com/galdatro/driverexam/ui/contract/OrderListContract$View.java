package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.OrderListBean;

import app.framework.mvp.base.BaseView;

import java.util.List;

public interface OrderListContract$View extends BaseView {

    void showOrders(List<OrderListBean> orders);

    /**
     * Takes no list, so the empty state needs no data from the presenter.
     */
    void showEmpty();
}
