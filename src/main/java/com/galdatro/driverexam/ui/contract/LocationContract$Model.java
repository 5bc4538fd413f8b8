package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseModel;

/**
 * Declares no calls; only the base model contract applies.
 */
public interface LocationContract$Model extends BaseModel {
}
