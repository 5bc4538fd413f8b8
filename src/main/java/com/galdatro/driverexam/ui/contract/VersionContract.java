/*
 * Pairs a Model that checks the version through a typed callback with a View that receives the
 * resulting VersionBean; failures use BaseView's defaults.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface VersionContract {

public interface Model extends BaseModel {

    void checkVersion(RetrofitCallback<VersionBean> callback);
}

public interface View extends BaseView {

    void showVersion(VersionBean bean);
}
}
