package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface HomeContract$Model extends BaseModel {

    /**
     * The only call in this contract that takes no session token.
     */
    void checkUpdate(RetrofitCallback callback);

    void loadHaveBuy(String token, RetrofitCallback callback);

    void loadUserAuth(String token, String userId, RetrofitCallback callback);
}
