package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;

import java.util.List;

public interface VideoListContract$Model extends BaseModel {

    /**
     * Keyed by the course id alone, with no session token.
     */
    void loadVideos(String courseId, RetrofitCallback<List<VideoBean>> callback);
}
