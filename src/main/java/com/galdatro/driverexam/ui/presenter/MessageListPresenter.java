/*
 * Fetches a user's message list through a MessageListModel and shows it in the view, with failures
 * going to showError; it also forwards a message id to the model's markAllRead call.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.MsgListBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.MessageListContract;
import com.galdatro.driverexam.ui.model.MessageListModel;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListContract.Model,
        MessageListContract.View> {

    @Override
    public MessageListContract.Model createModel() {
        return new MessageListModel();
    }

    /**
     * 加载消息列表
     */
    public void loadMessages(String uid) {
        // Nothing is requested while the view is detached, and the callbacks do not check again.
        if (isViewAttached()) {
            getModel().loadMessages(uid, new RetrofitCallback<List<MsgListBean>>() {
                @Override
                public void onSuccess(List<MsgListBean> o) {
                    getView().showMessages(o);
                }

                @Override
                public void onFailed(String msg) {
                    getView().showError("", msg);
                }
            });
        }
    }

    /**
     * 请求所有消息设置为已读
     */
    public void markMessageRead(String messageId) {
        // No callback is passed, so the view hears nothing about this call's outcome, and it runs
        // whether or not a view is attached.
        getModel().markAllRead(messageId);
    }

}
