package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface MessageListContract$Model extends BaseModel {

    void loadMessages(String token, RetrofitCallback callback);

    /**
     * Takes no callback, so no result of marking reaches the view.
     */
    void markAllRead(String token);
}
