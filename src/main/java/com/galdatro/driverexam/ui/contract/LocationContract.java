/*
 * Empty Model and View pair; the View has only BaseView's error defaults.
 */
package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

public interface LocationContract {

public interface Model extends BaseModel {
}

public interface View extends BaseView {
}
}
