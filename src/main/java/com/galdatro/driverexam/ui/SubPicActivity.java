/*
 * Lets the user pick one image, crop it to a square and upload it. Tapping the add area requests
 * camera and storage permissions and then opens a single-selection gallery with cropping and
 * compression; the result is kept in selectedMedia and previewed. The submit button builds a
 * multipart part from the cropped file and passes it, with the user id, to the presenter while a
 * loading dialog shows. The presenter reports back through showUploadedPath, which requests the
 * picture URL, and then through showPicUrl or showError, both of which close the dialog.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.ui.contract.SubPicContract;
import com.galdatro.driverexam.ui.presenter.SubPicPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.app.common.ImageEngine;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubPicActivity extends AbstractMvpActivity<SubPicPresenter> implements SubPicContract.View {


    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.remove)
    public ImageView remove;
    @BindView(R.id.add)
    public RelativeLayout add;
    @BindView(R.id.tip)
    public TextView tip;

    /**
     * Picked images. The add area is hidden after a pick and shown again only by remove, so in
     * normal use this holds one entry and submit reads index 0.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_pic;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back action closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(activity, true);
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only in the granted callback; denial does nothing.
                PermissionUtils.permission("CAMERA", "STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        openGallery();
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
            }
        });

        findViewById(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a toast instead of uploading.
                if(selectedMedia.size() > 0){
                    showLoadingDialog("正在提交...", false);
                    // Uploads the cropped file from getCutPath, not the original, under the form
                    // field "image", using the picked file's name as the file name.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(selectedMedia.get(0).getCutPath()));
                    MultipartBody.Part image = MultipartBody.Part.createFormData("image", selectedMedia.get(0).getFileName(), requestFile);
                    presenter.uploadSubPic(image, UserPrefs.getUid());
                }else {
                    ToastUtils.s("图片不能为空");
                }
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and shows the add area again so that a new image can be
                // picked.
                selectedMedia.clear();
                add.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Object tag, String msg) {
        // Any failure, whatever msg holds, ends the loading dialog and shows the same fixed toast.
        dismissLoading();
        ToastUtils.s("暂无数据");
    }

    @Override
    public SubPicPresenter createPresenter() {
        return new SubPicPresenter();
    }

    @Override
    public void showPicUrl(String url) {
        // Final step of the upload: close the dialog, confirm with a toast and finish the page.
        dismissLoading();
        ToastUtils.s("上传照片成功");
        ActivityHolder.finishActivity(this);
    }

    @Override
    public void showUploadedPath(String path) {
        // Middle step: once the upload yields a stored path, ask the presenter for its URL, which
        // then arrives in showPicUrl.
        presenter.fetchSubPicUrl(path);
    }



    /**
     * Configures the picker for images only, with single selection (mode 1) that returns on the
     * first tap, five thumbnails per row, compression, and a 1:1 crop at 500x500.
     */
    public final void openGallery() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isWeChatStyle(true)
                .isReturnEmpty(false)
                .imageEngine(ImageEngine.getInstance())   // 外部传入图片加载引擎，必传项
                .selectionMode(1) // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageSpanCount(5)// 每行显示个数 int
                .minSelectNum(1)// 最小选择数量 int
                .isSingleDirectReturn(true)// 是否单选模式下直接返回，PictureConfig.SINGLE模式下有效
                .isCompress(true)// 是否压缩 true or false
                .isEnableCrop(true)// 是否剪裁 true or false
                .withAspectRatio(1,1)//剪裁比例 x / y
                .cropImageWideHigh(500,500)//剪裁尺寸 int, int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Hide the add area so only one image can be pending, keep the first
                        // result and preview its cropped path.
                        add.setVisibility(View.GONE);
                        selectedMedia.add(result.get(0));
                        ImageEngine.getInstance().loadImage(activity, result.get(0).getCutPath(), iv);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.s("取消");
                    }
                });
    }

}
