package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseModel;

/**
 * Declares no calls of its own beyond the base model.
 */
public interface PayContract$Model extends BaseModel {
}
