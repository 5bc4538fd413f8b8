package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseView;

/**
 * Adds nothing beyond the base view contract.
 */
public interface LocationContract$View extends BaseView {
}
