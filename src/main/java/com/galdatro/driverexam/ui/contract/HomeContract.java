/*
 * Pairs a Model that checks for updates and loads purchases and authorisation with a View that
 * receives the matching beans; all three Model calls use raw callbacks.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.AuthBean;
import com.galdatro.driverexam.data.HaveBuyBean;
import com.galdatro.driverexam.data.UpDataBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface HomeContract {

public interface Model extends BaseModel {

    void checkUpdate(RetrofitCallback callback);

    void loadHaveBuy(String token, RetrofitCallback callback);

    /**
     * loadUserAuth alone needs the user id besides the token; checkUpdate takes neither.
     */
    void loadUserAuth(String token, String userId, RetrofitCallback callback);
}

public interface View extends BaseView {

    void showHaveBuy(HaveBuyBean haveBuyBean);

    void showUpdate(UpDataBean upDataBean);

    void showAuth(AuthBean authBean);
}
}
