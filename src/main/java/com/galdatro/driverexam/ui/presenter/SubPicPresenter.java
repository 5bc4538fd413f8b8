/*
 * Handles two picture steps through a SubPicModel. The first uploads a multipart part for a user
 * and shows the file field of the reply. The second submits a picture path and passes the URL
 * string it gets back to the view. Errors go to showError with an empty first argument.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.SubPicContract;
import com.galdatro.driverexam.ui.model.SubPicModel;

import app.util.UserPrefs;
import lib.mvp.base.core.BasePresenter;

import okhttp3.MultipartBody;

public class SubPicPresenter extends BasePresenter<SubPicContract.Model,
        SubPicContract.View> {

    @Override
    public SubPicContract.Model createModel() {
        return new SubPicModel();
    }

    /**
     * 上传图片
     */
    public void uploadSubPic(MultipartBody.Part photo, String uid) {
        // The upload is skipped entirely while detached, and its callbacks then reach getView
        // without a further check.
        if(isViewAttached()){
            getModel().uploadPicture(photo, uid, new RetrofitCallback<SubPicBean>() {
                @Override
                public void onSuccess(SubPicBean o) {
                    // Only the file field of the reply reaches the view.
                    getView().showUploadedPath(o.getFile());
                }

                @Override
                public void onFailed(String msg) {
                    getView().showError("", msg);
                }
            });
        }
    }

    /**
     * 获取上传的图片url
     */
    public void fetchSubPicUrl(String picPath) {
        // The uid comes from UserPrefs at call time, not from the caller. This request is sent
        // even while detached, and its callbacks check attachment instead.
        getModel().submitSubPic(picPath, UserPrefs.getUid(),
                new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        if (isViewAttached()) {
                            getView().showPicUrl(o);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (isViewAttached()) {
                            getView().showError("", msg);
                        }
                    }
                });
    }

}
