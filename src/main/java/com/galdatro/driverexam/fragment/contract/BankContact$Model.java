package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.core.base.BaseModel;

/**
 * BankContact 的 Model 层接口
 */
public interface BankContact$Model extends BaseModel {

    void getCollectList(String subject, RetrofitCallback<CollectListBean> callback);

    /**
     * Results come back through the callback. This callback is a raw type, so its result type is
     * not checked.
     */
    void submitRecord(String topics, String subject, String type, RetrofitCallback callback);

}
