/*
 * Supplies the home screen with three server results through HomeModel: update info for a given
 * bank version, purchase status, and user authorization. checkUpdate and fetchUserAuth always send
 * their request, check the view only in the callback, and report errors with code 0. loadHaveBuy
 * instead checks the view before sending and reports errors with an empty code string.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.AuthBean;
import com.galdatro.driverexam.data.HaveBuyBean;
import com.galdatro.driverexam.data.UpDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.HomeContract;
import com.galdatro.driverexam.ui.model.HomeModel;

import lib.mvp.base.core.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Override
    public HomeContract.Model createModel() {
        return new HomeModel();
    }

    public void checkUpdate(String uid, String dbVersion) {
        // The uid and bank version go through loadUserAuth. The request is sent regardless of the
        // view, and the result is delivered only if a view is attached when it arrives.
        getModel().loadUserAuth(uid, dbVersion, new RetrofitCallback<UpDataBean>() {
            @Override
            public void onSuccess(UpDataBean upDataBean) {
                if (isViewAttached()) {
                    getView().showUpdate(upDataBean);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().onError(0, msg);
                }
            }
        });
    }

    /**
     * Takes no user id: the model's checkUpdate is called without arguments, and its HaveBuyBean
     * goes to showHaveBuy.
     */
    public void loadHaveBuy() {
        if (isViewAttached()) {
            getModel().checkUpdate(new RetrofitCallback<HaveBuyBean>() {
                @Override
                public void onSuccess(HaveBuyBean expressBean) {
                    getView().showHaveBuy(expressBean);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * The uid goes to the model's loadHaveBuy, whose AuthBean result feeds showAuth once a view is
     * attached.
     */
    public void fetchUserAuth(String uid) {
        getModel().loadHaveBuy(uid, new RetrofitCallback<AuthBean>() {
            @Override
            public void onSuccess(AuthBean bean) {
                if (isViewAttached()) {
                    getView().showAuth(bean);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().onError(0, msg);
                }
            }
        });
    }
}
