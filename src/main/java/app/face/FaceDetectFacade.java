/*
 * Static entry points that start a face detection request for an activity in mode 0 or mode 1.
 */
package app.face;

import android.app.Activity;

public class FaceDetectFacade {

    public static FaceDetectRequest detectorForActivityMode0(Activity activity) {
        return FaceDetectRequest.forActivityMode0(activity);
    }

    public static FaceDetectRequest detectorForActivityMode1(Activity activity) {
        return FaceDetectRequest.forActivityMode1(activity);
    }

}
