/*
 * Drives the purchase screen. Two methods fetch payment data for the Wx and Ali pay flows, and one
 * loads purchase history, each through a single BuyModel call whose RetrofitCallback result goes
 * straight to one view method. Requests are made only when a view is attached at call time, and
 * failures go to onError with an empty code string.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.BuyBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.BuyContract;
import com.galdatro.driverexam.ui.model.BuyModel;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

public class BuyPresenter extends BasePresenter<BuyContract.Model, BuyContract.View> {

    @Override
    public BuyContract.Model createModel() {
        return new BuyModel();
    }

    /**
     * Sends the uid, school id and pay type to createOrder; the WxPayBean it yields is passed to
     * showWxPay unchanged, with no null check.
     */
    public void requestWxPay(String uid, String schoolId, String payType) {
        if (isViewAttached()) {
            getModel().createOrder(uid, schoolId, payType, new RetrofitCallback<WxPayBean>() {
                @Override
                public void onSuccess(WxPayBean wxPayBean) {
                    getView().showWxPay(wxPayBean);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Takes the same arguments in the same order as requestWxPay but goes through requestPayment,
     * which yields an AliPayBean for showAliPay.
     */
    public void requestAliPay(String uid, String schoolId, String payType) {
        if (isViewAttached()) {
            getModel().requestPayment(uid, schoolId, payType, new RetrofitCallback<AliPayBean>() {
                @Override
                public void onSuccess(AliPayBean aliPayBean) {
                    getView().showAliPay(aliPayBean);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * The buy list is handed over as returned, so an empty or null list reaches showBuyList rather
     * than an empty-state call.
     */
    public void loadBuyRecords(String uid) {
        if (isViewAttached()) {
            getModel().loadBuyList(uid, new RetrofitCallback<List<BuyBean>>() {
                @Override
                public void onSuccess(List<BuyBean> buyBeans) {
                    getView().showBuyList(buyBeans);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }
}
