// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates. With no detector here, every 15 frames count as one liveness action done: the configured actions
// are announced in turn, then OK is reported with the last frame (JPEG, Base64) as "bestImage0" (a blank
// picture where the frame can't be compressed). Without the licence it reports Error_License.
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

class LivenessStrategy implements ILivenessStrategy {
    private static final int FRAMES_PER_ACTION = 15;
    private List<LivenessTypeEnum> livenessList;
    private Rect previewRect;
    private ILivenessStrategyCallback callback;
    private int frames;
    private boolean done;

    @Override
    public void setPreviewDegree(int degree) {
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect,
                                          ILivenessStrategyCallback callback) {
        this.livenessList = livenessList;
        this.previewRect = previewRect;
        this.callback = callback;
    }

    @Override
    public void livenessStrategy(byte[] imageData) {
        if (done || callback == null) {
            return;
        }
        if (!FaceSDKManager.getInstance().initialized) {
            done = true;
            callback.onLivenessCompletion(FaceStatusEnum.Error_License, "授权失败", null);
            return;
        }
        if (frames++ % FRAMES_PER_ACTION != 0) {
            return;
        }
        int step = frames / FRAMES_PER_ACTION;
        if (step < livenessList.size()) {
            LivenessTypeEnum type = livenessList.get(step);
            callback.onLivenessCompletion(FaceStatusEnum.valueOf("Liveness_" + type.name()), type.prompt, null);
            return;
        }
        done = true;
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", encode(imageData));
        callback.onLivenessCompletion(FaceStatusEnum.OK, "非常好", images);
    }

    private String encode(byte[] frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The preview rect holds the frame size rotated (height x width); frames are NV21.
        int w = previewRect.height();
        int h = previewRect.width();
        if (frame == null || w <= 0 || h <= 0 || frame.length < w * h * 3 / 2
                || !new YuvImage(frame, ImageFormat.NV21, w, h, null).compressToJpeg(new Rect(0, 0, w, h), 90, out)) {
            out.reset();
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public void reset() {
        frames = 0;
        done = false;
    }
}
