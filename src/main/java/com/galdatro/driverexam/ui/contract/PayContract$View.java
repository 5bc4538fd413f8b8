package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseView;

/**
 * Declares no callbacks of its own beyond the base view.
 */
public interface PayContract$View extends BaseView {
}
