/*
 * Pairs a Model that loads the videos of one course, typed as a VideoBean list, with a View that
 * shows them or a no-argument empty state.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface VideoListContract {

public interface Model extends BaseModel {

    void loadVideos(String courseId, RetrofitCallback<List<VideoBean>> callback);
}

public interface View extends BaseView {
    void showVideos(List<VideoBean> videos);
    void showEmpty();
}
}
