/*
 * Loads the videos of one course through a VideoListModel and has the view show them, an empty
 * state, or an error with 0 as first argument.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.VideoListContract;
import com.galdatro.driverexam.ui.model.VideoListModel;

import lib.mvp.base.core.BasePresenter;

import java.util.List;

public class VideoListPresenter
        extends BasePresenter<VideoListContract.Model, VideoListContract.View> {

    @Override
    public VideoListContract.Model createModel() {
        return new VideoListModel();
    }

    /**
     * 加载视频列表
     */
    public void loadVideos(String courseId) {
        // The request is sent regardless of the view, and the attachment check sits in each
        // callback.
        getModel().loadVideos(courseId, new RetrofitCallback<List<VideoBean>>() {
            @Override
            public void onSuccess(List<VideoBean> o) {
                if (isViewAttached()) {
                    // A null list and an empty list both count as no videos and go to showEmpty.
                    if (o != null && o.size() > 0) {
                        getView().showVideos(o);
                    } else {
                        getView().showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached()) {
                    getView().showError(0, msg);
                }
            }
        });
    }
}
