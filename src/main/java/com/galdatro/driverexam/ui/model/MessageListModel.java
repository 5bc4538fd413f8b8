/*
 * Loads a message list and marks all messages read for MessageListContract.Model, each through one
 * ApiService request.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.MessageListContract;

import app.res.ApiService;
import app.util.UserPrefs;

public class MessageListModel implements MessageListContract.Model {
    /**
     * Only the token is sent; no user id goes with this request.
     */
    @Override
    public void loadMessages(String token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getMessages(token).enqueue(callback);
    }

    /**
     * Sends markAllRead with the stored user id and returns no result; the request is enqueued
     * with its own callback.
     */
    @Override
    public void markAllRead(String token) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        // Both callback methods are empty, so success and failure are both dropped and the caller
        // learns neither.
        api.markAllRead(UserPrefs.getUid(), token).enqueue(new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String path) {}
            @Override
            public void onFailed(String msg) {}
        });
    }
}
