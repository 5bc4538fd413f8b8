package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface MineContract {

/**
 * MineContract 的 Model 层接口
 */
public interface Model extends BaseModel {

    /**
     * Same signature as getMineInfo in IndexContract.Model. The result arrives through the
     * callback.
     */
    void getMineInfo(RetrofitCallback<MineInfoBean> callback);

}

/**
 * MineContract 的 View 层接口
 */
public interface View extends BaseView {

    /**
     * Receives a MineInfoBean, the same type that getMineInfo's callback carries.
     */
    void showMineInfo(MineInfoBean data);
}
}
