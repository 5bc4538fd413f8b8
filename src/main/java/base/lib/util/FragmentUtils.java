package base.lib.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Adds fragment into containerId, tagged with its class name, hidden if hide is true.
     */
    public static void addFragment(FragmentManager manager, Fragment fragment, @IdRes int containerId, boolean hide) {
        FragmentTransaction transaction = manager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName());
        if (hide) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
