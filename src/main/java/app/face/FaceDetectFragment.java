/*
 * Headless fragment that launches FaceDetectActivity for a result and passes the returned extras
 * to the callback stored by startDetect. A later startDetect replaces the stored callback.
 */
package app.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galdatro.driverexam.face.FaceDetectActivity;

public class FaceDetectFragment extends Fragment {

    public static final String TAG = "com.sample.face.detect";

    /**
     * Request code that matches a returned result to this fragment's own launch.
     */
    private static final int FACE_DETECT_FOR_HEADLESS_FRAGMENT = 153;

    public FaceDetectCallback callback;

    public void startDetect(int mode, FaceDetectCallback callback) {
        this.callback = callback;
        FaceDetectActivity.startDetect(this, mode, FACE_DETECT_FOR_HEADLESS_FRAGMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request code reaches the callback. Cancelled or other
        // results are dropped with no callback.
        if (Activity.RESULT_OK == resultCode && requestCode == FACE_DETECT_FOR_HEADLESS_FRAGMENT) {
            if (callback != null) {
                // A missing state extra reads as false.
                boolean state = data.getBooleanExtra("keyOfDetectStateResult", false);
                String content = data.getStringExtra("keyOfDetectContentResult");
                String score = data.getStringExtra("keyOfDetectScoreResult");
                // Score goes second and content third, matching onResult(isSuccess, score, msg).
                callback.onResult(state, score, content);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callback field across configuration changes, so a
        // result arriving after rotation still reaches it.
        setRetainInstance(true);
    }
}
