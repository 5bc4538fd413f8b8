package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import okhttp3.MultipartBody;

public interface SubPicContract {

public interface Model extends BaseModel {

    /**
     * Upload and submit are separate calls. submitSubPic takes the portrait as a string, not the
     * multipart part.
     */
    void uploadPicture(MultipartBody.Part part, String token, RetrofitCallback<SubPicBean> callback);

    void submitSubPic(String userId, String portrait, RetrofitCallback<String> callback);
}

public interface View extends BaseView {

    void showPicUrl(String picUrl);

    /**
     * Upload failures have their own callback, apart from the base view.
     */
    void showUploadError(String msg);
}
}
