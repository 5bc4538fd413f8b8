package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.core.base.BaseModel;

/**
 * IndexContract 的 Model 层接口
 */
public interface IndexContract$Model extends BaseModel {

    void getMineInfo(RetrofitCallback<MineInfoBean> callback);

    void createOrder(String productId, String payType, RetrofitCallback<String> callback);

    /**
     * queryStatus and checkUpdate take raw callbacks, so their result types are unchecked.
     * createOrder delivers its result as a String.
     */
    void queryStatus(String orderId, RetrofitCallback callback);

    void getIndexData(RetrofitCallback<IndexBean> callback);

    void checkUpdate(String version, RetrofitCallback callback);

}
