package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.core.base.BaseModel;

/**
 * RegisterSecondContract 的 Model 层接口
 */
public interface RegisterSecondContract$Model extends BaseModel {

    /**
     * Registration input goes in as a single String. The result comes back through the callback as
     * a RegisterInfoBean.
     */
    void register(String data, RetrofitCallback<RegisterInfoBean> callback);
}
