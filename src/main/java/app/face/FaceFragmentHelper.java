/*
 * Finds or adds the headless FaceDetectFragment under its fixed TAG, using either an activity's
 * support manager or a fragment's child manager. Repeated calls on the same host therefore reuse
 * one fragment instance.
 */
package app.face;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

public class FaceFragmentHelper {

    public static FaceDetectFragment obtainForFragment(Fragment fragment) {
        return new FaceFragmentHelper().getOrAddFragment(fragment.getChildFragmentManager());
    }

    public static FaceDetectFragment obtainForActivity(FragmentActivity activity) {
        return new FaceFragmentHelper().getOrAddFragment(activity.getSupportFragmentManager());
    }

    public final FaceDetectFragment findFragment(FragmentManager fragmentManager) {
        // The cast expects that any fragment stored under TAG is a FaceDetectFragment.
        return (FaceDetectFragment) fragmentManager.findFragmentByTag(FaceDetectFragment.TAG);
    }

    public final FaceDetectFragment getOrAddFragment(FragmentManager fragmentManager) {
        FaceDetectFragment headlessFragment = findFragment(fragmentManager);
        if (headlessFragment == null) {
            headlessFragment = new FaceDetectFragment();
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state.
            fragmentManager
                    .beginTransaction()
                    .add(headlessFragment, FaceDetectFragment.TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startDetect launches the
            // activity and later lookups find it.
            fragmentManager.executePendingTransactions();
        }
        return headlessFragment;
    }
}
