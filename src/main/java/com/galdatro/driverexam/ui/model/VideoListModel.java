/*
 * Loads the video list for VideoListContract.Model with one asynchronous ApiService.getVideos
 * call.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.VideoListContract;

import app.res.ApiService;
import app.util.TopicStore;
import app.util.UserPrefs;

import java.util.List;

public class VideoListModel implements VideoListContract.Model {
    /**
     * Only the token comes from the caller; the user id and vehicle type are read from UserPrefs
     * and TopicStore when this runs.
     */
    @Override
    public void loadVideos(String user_token, RetrofitCallback<List<VideoBean>> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getVideos(UserPrefs.getUid(), user_token, TopicStore.getVehicleType()).enqueue(callback);
    }
}
