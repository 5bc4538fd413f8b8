package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.core.base.BaseModel;

/**
 * MineContract 的 Model 层接口
 */
public interface MineContract$Model extends BaseModel {

    /**
     * Same signature as getMineInfo in IndexContract$Model. The result arrives through the
     * callback.
     */
    void getMineInfo(RetrofitCallback<MineInfoBean> callback);

}
