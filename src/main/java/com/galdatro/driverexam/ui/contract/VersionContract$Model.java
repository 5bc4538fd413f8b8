package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

public interface VersionContract$Model extends BaseModel {

    /**
     * The version check needs no session token or user id.
     */
    void checkVersion(RetrofitCallback<VersionBean> callback);
}
