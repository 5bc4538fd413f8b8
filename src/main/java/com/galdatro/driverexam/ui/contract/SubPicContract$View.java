package com.galdatro.driverexam.ui.contract;

import app.framework.mvp.base.BaseView;

public interface SubPicContract$View extends BaseView {

    void showPicUrl(String picUrl);

    /**
     * Upload failures have their own callback, apart from the base view.
     */
    void showUploadError(String msg);
}
