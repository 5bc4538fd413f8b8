package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.MsgListBean;

import app.framework.mvp.base.BaseView;

import java.util.List;

public interface MessageListContract$View extends BaseView {

    /**
     * Receives the whole message list in a single call.
     */
    void showMessages(List<MsgListBean> msgList);
}
