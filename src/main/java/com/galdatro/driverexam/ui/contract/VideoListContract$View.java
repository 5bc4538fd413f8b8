package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VideoBean;

import app.framework.mvp.base.BaseView;

import java.util.List;

public interface VideoListContract$View extends BaseView {
    /**
     * showEmpty takes no list. VideoListActivity also reuses its empty view on errors.
     */
    void showVideos(List<VideoBean> videos);
    void showEmpty();
}
