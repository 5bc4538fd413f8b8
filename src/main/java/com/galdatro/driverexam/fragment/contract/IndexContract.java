package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface IndexContract {

/**
 * IndexContract 的 Model 层接口
 */
public interface Model extends BaseModel {

    void getMineInfo(RetrofitCallback<MineInfoBean> callback);

    void punch(String placeName, String placeType, RetrofitCallback<String> callback);

    /**
     * queryStatus and checkUpdate take raw callbacks, so their result types are unchecked.
     * punch delivers its result as a String.
     */
    void queryStatus(String orderId, RetrofitCallback callback);

    void getIndexData(RetrofitCallback<IndexBean> callback);

    void checkUpdate(String version, RetrofitCallback callback);

}

/**
 * IndexContract 的 View 层接口
 */
public interface View extends BaseView {

    void showMessage(String msg);

    /**
     * There is one show method per result type, with separate AliPayBean and WxPayBean payloads
     * for the two payment paths.
     */
    void showIndex(IndexBean data);

    void showAliPay(AliPayBean data);

    void showMineInfo(MineInfoBean data);

    void showWxPay(WxPayBean data);
}
}
