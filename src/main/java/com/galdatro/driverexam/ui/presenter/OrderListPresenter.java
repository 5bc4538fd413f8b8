/*
 * Loads a user's orders through an OrderListModel and tells the view to show them, to show an
 * empty state, or to show an error.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.OrderListContract;
import com.galdatro.driverexam.ui.model.OrderListModel;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListContract.Model,
        OrderListContract.View> {

    @Override
    public OrderListContract.Model createModel() {
        return new OrderListModel();
    }

    /**
     * 加载订单列表
     */
    public void loadOrders(String uid) {
        // While no view is attached, no request is sent.
        if (isViewAttached()) {
            getModel().loadOrders(uid, new RetrofitCallback<List<OrderListBean>>() {
                @Override
                public void onSuccess(List<OrderListBean> o) {
                    // A null reply and a list of size 0 both lead to showEmpty, while one order or
                    // more goes to showOrders.
                    if (o != null && o.size() > 0) {
                        getView().showOrders(o);
                    } else {
                        getView().showEmpty();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // This contract's showError takes a number first, here 0.
                    getView().showError(0, msg);
                }
            });
        }
    }

}
