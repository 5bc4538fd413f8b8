/*
 * Loads the home screen through IndexModel: the index data, the profile, a punch submission and
 * the two payment requests each give the model a callback that forwards the reply to one view
 * method. Every callback checks isAttached when the reply arrives, so a view detached while a
 * request is in flight receives nothing, and every failure goes to showError with code 0. Replies
 * are passed on without null checks.
 */
package com.galdatro.driverexam.fragment.presenter;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.fragment.contract.IndexContract;
import com.galdatro.driverexam.fragment.model.IndexModel;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.base.core.BasePresenter;

public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {

    @Override
    public IndexContract.Model createModel() {
        return new IndexModel();
    }

    /**
     * 加载Index数据
     */
    public void loadIndex() {
        // The request is sent whether or not a view is attached; only delivery of the result
        // depends on it.
        getModel().getIndexData(new RetrofitCallback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                if (isAttached()) {
                    getView().showIndex(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

    /**
     * Same request as MinePresenter.loadMineInfo, with the profile shown on this screen.
     */
    public void loadMineInfo() {
        getModel().getMineInfo(new RetrofitCallback<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean data) {
                if (isAttached()) {
                    getView().showMineInfo(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

    /**
     * On success the view receives the message returned by punch.
     */
    public void submitPunch(String placeName, String placeType) {
        getModel().punch(placeName, placeType, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isAttached()) {
                    getView().showMessage(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

    /**
     * tn is sent through the model's queryStatus, and the reply is expected as an AliPayBean; the
     * model's callback is raw-typed, so that type is not checked before showAliPay receives it.
     */
    public void payWithAliPay(String tn) {
        getModel().queryStatus(tn, new RetrofitCallback<AliPayBean>() {
            @Override
            public void onSuccess(AliPayBean data) {
                if (isAttached()) {
                    getView().showAliPay(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

    /**
     * Same path as payWithAliPay, but tn goes through checkUpdate and the reply is handed to
     * showWxPay as a WxPayBean.
     */
    public void payWithWxPay(String tn) {
        getModel().checkUpdate(tn, new RetrofitCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean data) {
                if (isAttached()) {
                    getView().showWxPay(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }

}
