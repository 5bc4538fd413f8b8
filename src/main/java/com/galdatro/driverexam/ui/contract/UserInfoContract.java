/*
 * Model and View declare nothing; the View inherits BaseView's showError and onError defaults.
 */
package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface UserInfoContract {

public interface Model extends BaseModel {
}

public interface View extends BaseView {
}
}
