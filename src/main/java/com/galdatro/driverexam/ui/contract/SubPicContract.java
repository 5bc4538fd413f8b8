package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import okhttp3.MultipartBody;

public interface SubPicContract {

public interface Model extends BaseModel {

    /**
     * Upload and submit are separate calls. submitSubPic takes the uploaded picture's path as a
     * string, not the multipart part.
     */
    void uploadPicture(MultipartBody.Part part, String uid, RetrofitCallback<SubPicBean> callback);

    void submitSubPic(String picPath, String uid, RetrofitCallback<String> callback);
}

public interface View extends BaseView {

    void showPicUrl(String picUrl);

    /**
     * Receives the uploaded picture's path, which the screen then submits.
     */
    void showUploadedPath(String path);
}
}
