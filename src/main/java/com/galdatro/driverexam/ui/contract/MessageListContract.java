/*
 * Pairs a Model that loads messages over a raw callback with a View that shows the resulting list.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.MsgListBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface MessageListContract {

public interface Model extends BaseModel {

    void loadMessages(String token, RetrofitCallback callback);

    /**
     * markAllRead takes no callback, so its caller receives no reply.
     */
    void markAllRead(String messageId);
}

public interface View extends BaseView {

    void showMessages(List<MsgListBean> msgList);
}
}
