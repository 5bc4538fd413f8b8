/*
 * Runs a face liveness check on the front camera and reports the outcome to the calling fragment
 * as an activity result. initData configures the face SDK with three randomly chosen actions and
 * its quality thresholds. setupCamera runs from onResume and surfaceChanged; it opens the camera
 * and streams preview frames into onPreviewFrame, which builds the liveness strategy on demand and
 * feeds it every frame. The strategy reports back through onLivenessCompletion, which on success
 * decodes, crops and re-encodes the best image; updateStateViews and finishWithResult then release
 * the camera and either return a failure or upload the image and return the server response.
 * mIsCompletion stops frame processing once a success is recorded, and releaseCamera discards the
 * strategy so the next frame rebuilds it.
 */
package com.galdatro.driverexam.face;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.baidu.aip.face.stat.Ast;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.CameraPreviewUtils;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.widget.FaceDetectRoundView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.res.ApiService;
import app.lib.common.face.FaceSdkInitializer;
import app.lib.common.util.CameraHelper;
import app.util.UserPrefs;
import app.util.VolumeMonitor;
import app.face.PixelCropper;
import base.lib.util.ActivityHolder;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * 人脸活体检测界面
 */

public class FaceDetectActivity extends AbstractActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.ErrorCallback, VolumeMonitor.VolumeCallback,
        ILivenessStrategyCallback {
    /**
     * Null whenever no camera is open. setupCamera opens one only when this is null, and
     * releaseCamera closes and clears it, so both methods can run repeatedly across pause, resume
     * and surface changes.
     */
    public Camera mCamera;
    /**
     * Fetched from the camera the first time setupCamera runs and reused on every later call.
     */
    public Camera.Parameters mParam;
    /**
     * Index chosen by openFrontCamera; getDisplayRotationDegree reads it to look up that camera's
     * orientation and facing.
     */
    public int mCameraId;//front camera
    public int mPreviewDegree;//前置摄像头预览旋转角度
    /**
     * Filled by setupCamera from CameraPreviewUtils.getBestPreview for the screen size. Elsewhere
     * it is used with the height in the width position, as for a portrait preview.
     */
    public int mPreviewWidth;// 分辨率宽
    public int mPreviewHeight;// 分辨率高
    /**
     * Set to (0, 0, previewHeight, previewWidth), so its sides are the preview size swapped. It is
     * handed to the strategy as the preview area.
     */
    public Rect mPreviewRect = new Rect();// surface在屏幕的位置
    public int mScreenWidth = 0; // 屏幕的宽
    public int mScreenHeight = 0; // 屏幕的高
    public int mViewWidth = 0; // surface的宽
    public int mViewHeight = 0; // surface的高
    public BroadcastReceiver mVolumeReceiver;//静音广播
    /**
     * True only while the music stream volume is above zero; in initData the config's sound flag
     * must also be on. Pushed to the strategy whenever it changes and again when the strategy is
     * built.
     */
    public volatile boolean mSound = true;//是否开启声音 默认开启
    /**
     * Base64 JPEG of the cropped best image, set by saveBestImage; updateStateViews passes it as
     * the upload content.
     */
    public String mBestImage0;//最佳照片
    public FaceConfig mConfig;
    // 活体检测
    public ILivenessStrategy mLivenessStrategy;
    public FaceDetectRoundView mFaceDetectRoundView;
    public CommonTitleBar mTitleBar;
    public FrameLayout mClSurface;
    public AppCompatTextView mTvLoadingStart;
    public AppCompatTextView mTvLoadingEnd;
    public AppCompatTextView mTvFail;
    // 上传方式：0 调用带学校ID的上传接口，其它值调用普通上传接口
    public static int sDetectMode = 0;
    public SurfaceView mSufView;
    public SurfaceHolder mSufHolder;
    public AppCompatTextView mTvTipsTop;

    /*
     * 打开人脸检测界面
     */
    public static void startDetect(Fragment fragment, int type, int requestCode) {
        // The activity is launched asynchronously, so the mode set on the next line is already in
        // place when finishWithResult reads it after detection. Mode 0 selects
        // uploadFaceImageWithToken; any other value selects uploadFaceImage.
        fragment.startActivityForResult(new Intent(fragment.getContext(), FaceDetectActivity.class), requestCode);
        sDetectMode = type;
    }

    /**
     * Toggled by surfaceCreated and surfaceDestroyed to track whether the preview surface exists.
     */
    public boolean mIsInitSufView = false;
    public HashMap<String, String> mBase64ImageCache = new HashMap<>();
    /**
     * Set when a liveness OK arrives and never reset. After that, onPreviewFrame drops frames and
     * updateStateViews may finish with success.
     */
    public boolean mIsCompletion = false;

    @Override
    public int getLayoutId() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_face_detect;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle intentData, View root) {
        // Screen size is captured here because setupCamera uses it to choose the preview size.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mTitleBar = findViewById(R.id.title_bar);
        mClSurface = findViewById(R.id.liveness_surface_layout);
        mTvLoadingStart = findViewById(R.id.tv_detect_state_loading);
        mTvLoadingEnd = findViewById(R.id.tv_detect_state_success);
        mTvFail = findViewById(R.id.tv_detect_state_warning);
        // The preview surface is created in code and added to the container at full size. Its
        // holder callback leads to setupCamera through surfaceChanged.
        mSufView = new SurfaceView(this);
        mSufHolder = mSufView.getHolder();
        mSufHolder.setSizeFromLayout();
        mSufHolder.addCallback(this);
        //设置宽高
        FrameLayout.LayoutParams liveParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mSufView.setLayoutParams(liveParam);
        mClSurface.addView(mSufView);
        //人脸界面
        mFaceDetectRoundView = findViewById(R.id.liveness_face_round);
        mTvTipsTop = findViewById(R.id.liveness_top_tips);
        if (mBase64ImageCache != null)
            mBase64ImageCache.clear();
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧按钮
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    // The back button closes the screen without setting a result.
                    ActivityHolder.finishActivity(FaceDetectActivity.this.mActivity, true);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The SDK is initialised before its singleton config is read and changed below.
        FaceSdkInitializer.init();
        // 获取单例对象
        mConfig = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.HeadUp);
        livenessList.add(LivenessTypeEnum.HeadDown);
        livenessList.add(LivenessTypeEnum.HeadLeft);
        livenessList.add(LivenessTypeEnum.HeadRight);
        // Picks three distinct actions from the six listed, so each session asks for a different
        // combination.
        mConfig.setLivenessTypeList(pickRandomTypes(livenessList, 3));
        mConfig.setLivenessRandom(true);
        mConfig.setBlurnessValue(0.5f);
        mConfig.setBrightnessValue(40f);
        mConfig.setCropFaceValue(400);
        mConfig.setHeadPitchValue(10);
        mConfig.setHeadRollValue(10);
        mConfig.setHeadYawValue(10);
        mConfig.setMinFaceSize(200);
        mConfig.setNotFaceValue(0.6f);
        mConfig.setOcclusionValue(0.5f);
        mConfig.setCheckFaceQuality(true);
        mConfig.setSound(true);
        FaceSDKManager.getInstance().setFaceConfig(mConfig);
        // Sound starts off when the music stream is muted, even though the config enables it.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean hasVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
        mSound = hasVolume ? mConfig.isSound : false;
        // The strategy is normally still null here, since it is only built on the first preview
        // frame.
        if (mLivenessStrategy != null) {
            mLivenessStrategy.setLivenessStrategySoundEnable(mSound);
        }
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        // Frames that arrive after a success are ignored, so the strategy cannot report again.
        if (mIsCompletion) return;
        if (mLivenessStrategy == null) {
            // The strategy is built from the first frame after each camera start, using the
            // rotation and preview size setupCamera has already computed.
            mLivenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule();
            mLivenessStrategy.setPreviewDegree(mPreviewDegree);
            mLivenessStrategy.setLivenessStrategySoundEnable(this.mSound);
            // The preview height is passed before the width because the detection frame is laid
            // out for a portrait preview.
            Rect detectRect = FaceDetectRoundView.computeFaceRect(
                    mScreenWidth, mPreviewHeight, mPreviewWidth);
            mLivenessStrategy.setLivenessStrategyConfig(mConfig.getLivenessTypeList(),
                    mPreviewRect, detectRect, FaceDetectActivity.this);

        }
        mLivenessStrategy.livenessStrategy(frame);
    }

    @Override
    public void onVolumeChanged() {
        // Unlike initData, this ignores the config's sound flag and enables sound whenever the
        // music volume is above zero.
        try {
            AudioManager am = (AudioManager) getSystemService(AppCompatActivity.AUDIO_SERVICE);
            if (am != null) {
                int streamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                mSound = streamMusicVolume > 0;
                if (mLivenessStrategy != null) {
                    mLivenessStrategy.setLivenessStrategySoundEnable(mSound);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        // Any camera error ends detection as a failure.
        this.finishWithResult(false, "相机出现问题");
    }

    /**
     * 检测完成时回调
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageCache) {
        // Tips are updated for every status. On OK, the completion flag and the best image are set
        // first, because updateStateViews needs both to finish with success.
        updateTipsAndRound(status, message);
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
            saveBestImage(base64ImageCache);
        }
        Ast.getInstance().faceHit("liveness");
        updateStateViews(status);
    }

    @Override
    public void onPause() {
        // The camera is freed on every pause; onResume reopens it through setupCamera.
        super.onPause();
        // 释放相机资源
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A pause without a stop keeps the receiver registered, so it is registered only once.
        if (mVolumeReceiver == null)
            mVolumeReceiver = VolumeMonitor.registerVolumeReceiver(this, this);
        if (mTvTipsTop != null)
            mTvTipsTop.setText(R.string.detect_face_in);
        // Reopens the camera after a pause, reusing the existing surface holder.
        setupCamera();
    }

    @Override
    public void onStop() {
        // The strategy is reset before releaseCamera drops it.
        if (mLivenessStrategy != null) {
            mLivenessStrategy.reset();
        }
        VolumeMonitor.unregisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;
        super.onStop();
        // Calling releaseCamera again after onPause is harmless because it checks every field for
        // null.
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsInitSufView = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface size is stored before the null-surface check, so it stays current even when
        // no preview can start.
        mViewWidth = width;
        mViewHeight = height;
        if (holder.getSurface() == null) {
            return;
        }
        // Restarts the preview on every size change; the stopPreview call inside setupCamera makes
        // a repeated start safe.
        setupCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsInitSufView = false;
    }

    public void setupCamera() {
        // The callback is registered again because releaseCamera removes it.
        if (mSufView != null && mSufView.getHolder() != null) {
            mSufHolder = mSufView.getHolder();
            mSufHolder.addCallback(this);
        }
        // An open failure is only logged, leaving mCamera null so the method returns below and a
        // later call can retry.
        if (mCamera == null) {
            try {
                mCamera = openFrontCamera();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mCamera == null) {
            return;
        }
        if (mParam == null) {
            mParam = mCamera.getParameters();
        }
        mParam.setPictureFormat(ImageFormat.JPEG);
        // The same angle drives the on-screen orientation, the JPEG rotation parameter and the
        // rotation given to the strategy.
        int displayRotation = getDisplayRotationDegree(this);
        mCamera.setDisplayOrientation(displayRotation);
        mParam.set("rotation", displayRotation);
        mPreviewDegree = displayRotation;
        // The screen size is the target for picking the closest supported preview size.
        Point point = CameraPreviewUtils.getBestPreview(mParam, new Point(
                mScreenWidth, mScreenHeight));
        mPreviewWidth = point.x;
        mPreviewHeight = point.y;
        if (mLivenessStrategy != null) {
            mLivenessStrategy.setPreviewDegree(displayRotation);
        }
        // Width and height are swapped so the rectangle matches the portrait screen.
        mPreviewRect.set(0, 0, mPreviewHeight, mPreviewWidth);
        // 设置分辨率
        mParam.setPreviewSize(mPreviewWidth, mPreviewHeight);
        mCamera.setParameters(mParam);
        try {
            mCamera.setPreviewDisplay(mSufHolder);
            // Stopping first lets this method run again on a camera that is already previewing.
            mCamera.stopPreview();
            mCamera.setErrorCallback(this);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException e) {
            // 摄像头错误
            e.printStackTrace();
            // On failure the camera is closed and cleared so the next setupCamera call opens a new
            // one.
            CameraHelper.close(mCamera);
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
            CameraHelper.close(mCamera);
            mCamera = null;
        }
    }

    /**
     * 释放相机资源，在onPause和onStop中执行
     */
    public void releaseCamera() {
        // Callbacks are cleared before stopping so no further frames or errors reach this
        // activity. The finally block always closes and clears the camera, even if stopping
        // throws.
        if (mCamera != null) {
            try {
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraHelper.close(mCamera);
                mCamera = null;
            }
        }
        if (mSufHolder != null) {
            mSufHolder.removeCallback(this);
        }
        // Dropping the strategy makes onPreviewFrame rebuild it with fresh settings after the next
        // camera start.
        if (mLivenessStrategy != null) {
            mLivenessStrategy = null;
        }
    }

    /**
     * 计算当前摄像头的预览旋转角度
     *
     * @param activity Activity
     * @return rotation角度
     */
    public final int getDisplayRotationDegree(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // 获取portrait情况下的angle，例如：0, 90, 180,
        // 270，即手机的clockwise与display的clockwise的offset。
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Used only when the API check below fails; for example, ROTATION_90 gives (360 - 90) %
        // 360 = 270.
        int result = (360 - degrees + 0) % 360;
        if (APIUtils.hasGingerbread()) {
            // 若Build.VERSION.SDK_INT >= 9
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, cameraInfo);
            int displayRotation;
            int cameraRotationOffset = cameraInfo.orientation;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Example: at ROTATION_0, a front camera with orientation 270 gives (270 + 0) %
                // 360 = 270. Mirroring then yields (360 - 270) % 360 = 90.
                displayRotation = (cameraRotationOffset + degrees) % 360;
                //镜像的时候是相反的
                displayRotation = (360 - displayRotation) % 360;
            } else {
                // Example: a back camera with orientation 90 at ROTATION_90 gives (90 - 90 + 360)
                // % 360 = 0.
                displayRotation = (cameraRotationOffset - degrees + 360) % 360;
            }
            result = displayRotation;
        }
        return result;
    }

    /**
     * 根据检测结果界面状态更新
     *
     * @param faceStatusNewEnum
     */
    public final void updateStateViews(FaceStatusEnum faceStatusNewEnum) {
        // Success finishes only when onLivenessCompletion has already set the completion flag and
        // stored the best image.
        if (faceStatusNewEnum == FaceStatusEnum.OK && mIsCompletion) {
            mTvLoadingEnd.setVisibility(View.VISIBLE);
            mTvFail.setVisibility(View.GONE);
            mTvLoadingStart.setVisibility(View.GONE);
            finishWithResult(true, mBestImage0);
        } else if (faceStatusNewEnum == FaceStatusEnum.Error_Timeout
                || faceStatusNewEnum == FaceStatusEnum.Error_DetectTimeout
                || faceStatusNewEnum == FaceStatusEnum.Error_LivenessTimeout
                || faceStatusNewEnum == FaceStatusEnum.Error_License
                || faceStatusNewEnum == FaceStatusEnum.Error_Detect
                || faceStatusNewEnum == FaceStatusEnum.Error_Param
                || faceStatusNewEnum == FaceStatusEnum.Error_Image
                || faceStatusNewEnum == FaceStatusEnum.Error_Liveness) {
            // Each listed error ends detection with a generic failure message.
            mTvLoadingEnd.setVisibility(View.GONE);
            mTvFail.setVisibility(View.VISIBLE);
            mTvLoadingStart.setVisibility(View.GONE);
            finishWithResult(false, "识别失败");
        } else {
            // Any other status keeps the in-progress label showing while detection continues.
            mTvLoadingEnd.setVisibility(View.GONE);
            mTvFail.setVisibility(View.GONE);
            mTvLoadingStart.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTipsAndRound(FaceStatusEnum faceStatusNewEnum, String message) {
        // The switch below works on the enum's ordinal, so reordering the enum constants would
        // change which statuses hide the dashed frame.
        int type = faceStatusNewEnum.ordinal();
        setTipsText(message);
        switch (type) {
            // 以下状态隐藏虚线框
            case 0:
            case 30:
            case 31:
            case 19:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                mFaceDetectRoundView.setDashedVisible(false);
                break;
            default:
                mFaceDetectRoundView.setDashedVisible(true);
                break;
        }
    }

    /**
     * 检测结束后释放相机，成功时上传图片，失败时直接返回结果并关闭界面
     */
    public final void finishWithResult(boolean success, String contentStr) {
        // 关闭资源
        releaseCamera();
        // The camera is released first so no more frames reach the strategy. On success, the
        // result is set later in the upload callbacks; on failure, it is set right away.
        if (success) {
            showLoadingDialog("认证中...", false);
            if (sDetectMode == 0) {
                uploadFaceImageWithToken(contentStr);
            } else {
                uploadFaceImage(contentStr);
            }
        } else {
            // Failures still return RESULT_OK. The caller tells outcomes apart by the state extra,
            // with score "0" and the message as content.
            Intent intent = new Intent();
            intent.putExtra("keyOfDetectStateResult", false);
            intent.putExtra("keyOfDetectScoreResult", "0");
            intent.putExtra("keyOfDetectContentResult", contentStr);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    public final void uploadFaceImage(String contentStr) {
        // The two parts are sent as the image string and then the user id, with no school id.
        RequestBody imgFile = RequestBody.create(contentStr, MediaType.parse("multipart/form-data"));
        RequestBody iduser = RequestBody.create(UserPrefs.getUid(), MediaType.parse("multipart/form-data"));
        // Both callbacks dismiss the loading dialog and finish the activity. Success returns the
        // image string as content and the server response as score; failure returns the message
        // with score "0".
        RetrofitFactory.createApi(ApiService.class).uploadFace(imgFile, iduser).enqueue(new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("keyOfDetectStateResult", true);
                intent.putExtra("keyOfDetectContentResult", contentStr);
                intent.putExtra("keyOfDetectScoreResult", response);
                setResult(RESULT_OK, intent);
                FaceDetectActivity.this.finish();
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("keyOfDetectStateResult", false);
                intent.putExtra("keyOfDetectScoreResult", "0");
                intent.putExtra("keyOfDetectContentResult", msg);
                setResult(RESULT_OK, intent);
                FaceDetectActivity.this.finish();
            }
        });
    }

    /**
     * 上传人脸图片，同时附带用户ID和学校ID
     *
     * @param contentStr
     */
    public final void uploadFaceImageWithToken(String contentStr) {
        // Parts are built in the order the endpoint takes them: user id, school id, then the image
        // string. The result extras match uploadFaceImage.
        RequestBody iduser = RequestBody.create(UserPrefs.getUid(), MediaType.parse("multipart/form-data"));
        RequestBody schoolId = RequestBody.create(UserPrefs.getSchoolId(), MediaType.parse("multipart/form-data"));
        RequestBody imgFile = RequestBody.create(contentStr, MediaType.parse("multipart/form-data"));
        RetrofitFactory.createApi(ApiService.class).uploadFaceWithToken(iduser, schoolId, imgFile).enqueue(new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("keyOfDetectStateResult", true);
                intent.putExtra("keyOfDetectContentResult", contentStr);
                intent.putExtra("keyOfDetectScoreResult", response);
                setResult(RESULT_OK, intent);
                FaceDetectActivity.this.finish();
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("keyOfDetectStateResult", false);
                intent.putExtra("keyOfDetectScoreResult", "0");
                intent.putExtra("keyOfDetectContentResult", msg);
                setResult(RESULT_OK, intent);
                FaceDetectActivity.this.finish();
            }
        });
    }

    public final void setTipsText(String realTipsStr) {
        // Empty or null messages are skipped so the previous tip stays visible.
        if (!TextUtils.isEmpty(realTipsStr)) {
            mTvTipsTop.setText(realTipsStr);
        }
    }


    /**
     * 获取前置摄像头(不包含分离式双摄)，没有前置摄像头时使用第一个摄像头
     */
    public final Camera openFrontCamera() {
        // Camera initialization
        if (Camera.getNumberOfCameras() == 0) {
            // With no camera, the method returns null and setupCamera stops early.
            return null;
        }
        int index = 0;
        // Stops at the first front-facing camera. If none exists, the index ends equal to the
        // camera count.
        while (index < Camera.getNumberOfCameras()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            index++;
        }
        Camera camera = null;
        // With no front camera, camera 0 is opened instead. The chosen index is recorded for the
        // rotation lookup.
        if (index < Camera.getNumberOfCameras()) {
            camera = Camera.open(index);
            mCameraId = index;
        } else {
            camera = Camera.open(0);
            mCameraId = 0;
        }
        return camera;
    }

    /**
     * Throws for a null list or a count of zero or less, and returns an empty list as is.
     * Duplicates are removed first. If the distinct types number no more than count, all of them
     * are returned in HashSet order.
     */
    public List<LivenessTypeEnum> pickRandomTypes(List<LivenessTypeEnum> t, int count) {
        Objects.requireNonNull(t, "t 不能为空");
        if (count <= 0) throw new IllegalArgumentException("count 必须大于0");
        if (t.isEmpty()) return t;
        Set<LivenessTypeEnum> typeSet = new HashSet<>(t);
        if (typeSet.size() <= count) return new ArrayList<>(typeSet);
        Set<LivenessTypeEnum> picked = new HashSet<>();
        // Draws with replacement until count distinct types are held. The loop ends because more
        // than count distinct types exist. Example: six types with count 3 keep drawing until a
        // third new type appears.
        while (picked.size() < count) {
            picked.add(t.get(new Random().nextInt(t.size())));
        }
        return new ArrayList<>(picked);
    }

    /**
     * 裁剪人脸Bitmap
     *
     * @param bitmap 原始Bitmap
     * @return 脸部区域Bitmap
     */
    public final Bitmap cropFaceBitmap(Bitmap bitmap) {
        // 清空人脸框
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        // 将Bitmap对应的像素数据读取出来
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are copied in ARGB row order with a stride equal to the bitmap width. The SDK
        // receives the height before the width.
        int[] prePixels = new int[width * height];
        bitmap.getPixels(prePixels, 0, width, 0, 0, width, height);
        // FaceSDK读取图片信息
        FaceSDKManager.getInstance().getFaceTracker().prepare_data_for_verify(
                prePixels, bitmap.getHeight(), bitmap.getWidth(),
                FaceSDK.ImgType.ARGB.ordinal(), FaceTracker.ActionType.RECOGNIZE.ordinal());
        // FaceSDK开始检测图片
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        // 检测到人脸时，按第一张人脸的区域裁剪图片
        if (null != faceInfos) {
            // 人脸数组第一个时人脸区域
            FaceInfo faceMainInfo = faceInfos[0];
            // The crop is a square whose side is the face width, centred on the face and clamped
            // to the bitmap edges. Example: in a 480 by 640 image, center (100, 300) with width
            // 300 gives left -50 clamped to 0 and right 250, top 150 and bottom 450, so the crop
            // is 250 by 300.
            int cropWidth = faceMainInfo.mWidth;
            int cropHeight = faceMainInfo.mWidth;
            int topLeftX = faceMainInfo.mCenter_x - cropWidth / 2;
            int topLeftY = faceMainInfo.mCenter_y - cropHeight / 2;
            if (topLeftX < 0) {
                topLeftX = 0;
            }
            int bottomRightX = faceMainInfo.mCenter_x + cropWidth / 2;
            if (bottomRightX > bitmap.getWidth()) {
                bottomRightX = bitmap.getWidth();
            }
            if (topLeftY < 0) {
                topLeftY = 0;
            }
            int bottomRightY = faceMainInfo.mCenter_y + cropHeight / 2;
            if (bottomRightY > bitmap.getHeight()) {
                bottomRightY = bitmap.getHeight();
            }
            Rect faceRect = new Rect(topLeftX, topLeftY, bottomRightX, bottomRightY);
            // Cropping reads the source with the full bitmap width as its stride. The new bitmap
            // uses the crop width as its stride.
            int[] cropPixelsImage = PixelCropper.cropPixels(prePixels, bitmap.getWidth(), faceRect);
            bitmap = Bitmap.createBitmap(
                    cropPixelsImage,
                    0,
                    faceRect.width(),
                    faceRect.width(),
                    faceRect.height(),
                    Bitmap.Config.ARGB_8888);
            // FaceSDK清空人脸检测缓存数据
            FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        }
        // When the SDK finds no face, the decoded bitmap is returned uncropped.
        return bitmap;
    }

    /**
     * Bitmap转String
     *
     * @param bitmap
     * @return 返回String
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields null.
        String base64String = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100. Closing a ByteArrayOutputStream has no effect, so
                // toByteArray still works after close.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] byteArray = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output.
                base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return base64String;
    }

    /**
     * String转Bitmap
     *
     * @param string
     * @return 返回Bitmap
     */
    public static Bitmap decodeBitmap(String string) {
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        byte[] bitmapArray = Base64Utils.decode(string, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * 保存最佳照片
     *
     * @param base64ImageCache
     */
    public final void saveBestImage(HashMap<String, String> base64ImageCache) {
        // Reads the SDK's "bestImage0" entry. The stored result is re-encoded by
        // encodeBitmapToBase64 at JPEG quality 100, not the quality-80 compressions below it.
        String bestImageBase64 = base64ImageCache.get("bestImage0");
        Bitmap bitmap = decodeBitmap(bestImageBase64);
        // cropFaceBitmap returns its input when no face is found, so the check below keeps the
        // decoded image in that case.
        Bitmap tempBitmap = cropFaceBitmap(bitmap);
        if (tempBitmap != null) {
            bitmap = tempBitmap;
        }
        // Encoded before the temp file is written, so a failed write does not leave it null.
        mBestImage0 = encodeBitmapToBase64(bitmap);
        try {
            // A JPEG copy at quality 80 is written to a new file in the default temp directory.
            File file = File.createTempFile("face", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
