/*
 * Holds a detection mode and a weak reference to its host. detect looks for a host in order: the
 * activity if it is still alive and a FragmentActivity, then the fragment reference, and throws if
 * neither is available. It then hands the mode and callback to the headless fragment. create also
 * stores each new request in the static current field.
 */
package app.face;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class FaceDetectRequest {

    public int mode;
    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;

    /**
     * Holds the most recently created request; each create call overwrites it.
     */
    public static FaceDetectRequest current = null;

    public static FaceDetectRequest forActivityMode0(Activity activity) {
        return create(0, activity);
    }

    public static FaceDetectRequest forActivityMode1(Activity activity) {
        return create(1, activity);
    }

    public FaceDetectRequest(int mode, Activity activity) {
        this.mode = mode;
        activityRef = new WeakReference<>(activity);
    }

    public static FaceDetectRequest create(int mode, Activity activity) {
        current = new FaceDetectRequest(mode, activity);
        return current;
    }

    public void detect(FaceDetectCallback callback) {
        FaceDetectFragment headlessFragment;
        // The weak reference may be cleared once the activity is gone, so get() is checked before
        // use.
        if (activityRef != null && activityRef.get() != null && activityRef.get() instanceof FragmentActivity) {
            headlessFragment = FaceFragmentHelper.obtainForActivity((FragmentActivity) activityRef.get());
        } else {
            if (fragmentRef != null && fragmentRef.get() != null) {
                headlessFragment = FaceFragmentHelper.obtainForFragment(fragmentRef.get());
            } else {
                throw new RuntimeException("mActivity or mFragment maybe null, you can not use this method... ");
            }
        }
        // The mode passes unchanged to the headless fragment.
        headlessFragment.startDetect(mode, callback);
    }
}
