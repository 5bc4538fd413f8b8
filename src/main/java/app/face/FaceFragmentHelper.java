package app.face;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.o.a.h_2;

/**
 * Keeps one headless FaceDetectFragment per fragment manager by looking it up under
 * FaceDetectFragment.TAG first.
 */
public class FaceFragmentHelper {

    public static FaceDetectFragment obtainForFragment(Fragment fragment) {
        FaceFragmentHelper helper = new FaceFragmentHelper();
        return helper.getOrAddFragment(fragment.getChildFragmentManager());
    }

    public static FaceDetectFragment obtainForActivity(FragmentActivity activity) {
        FaceFragmentHelper helper = new FaceFragmentHelper();
        return helper.getOrAddFragment(activity.getSupportFragmentManager());
    }

    public final FaceDetectFragment findFragment(h_2 fragmentManager) {
        return (FaceDetectFragment) fragmentManager.d(FaceDetectFragment.TAG);
    }

    /**
     * A new fragment is added under the same TAG, so later calls on this manager find and reuse
     * it.
     */
    public final FaceDetectFragment getOrAddFragment(h_2 fragmentManager) {
        FaceDetectFragment headlessFragment = findFragment(fragmentManager);
        if (headlessFragment == null) {
            headlessFragment = new FaceDetectFragment();
            fragmentManager
                    .a()
                    .c(headlessFragment, FaceDetectFragment.TAG)
                    .h();
            fragmentManager.c();
        }
        return headlessFragment;
    }
}
