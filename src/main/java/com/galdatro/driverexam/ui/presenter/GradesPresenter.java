/*
 * Loads one page of the user's grades through GradesModel and passes the GradesBean to showGrades,
 * or the failure message to onError with an empty code string.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.GradesBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.GradesContract;
import com.galdatro.driverexam.ui.model.GradesModel;

import lib.mvp.base.core.BasePresenter;

public class GradesPresenter extends BasePresenter<GradesContract.Model, GradesContract.View> {

    @Override
    public GradesContract.Model createModel() {
        return new GradesModel();
    }

    /**
     * The page is a string forwarded as-is. The request is made only when a view is attached, and
     * the bean is shown without a null check.
     */
    public void loadGrades(String uid, String page) {
        if (isViewAttached()) {
            getModel().loadGrades(uid, page, new RetrofitCallback<GradesBean>() {
                @Override
                public void onSuccess(GradesBean bean) {
                    getView().showGrades(bean);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }
}
