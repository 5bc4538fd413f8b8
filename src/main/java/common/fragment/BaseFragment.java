/*
 * Fragment base that inflates its layout in onCreateView and runs its init hooks in onViewCreated.
 * One flag, loaded, ties lazyLoad to a view's lifetime: it is set at the first onResume and
 * cleared in onDestroyView, so a recreated view loads again. Clicks on views registered through
 * setOnClickViews all share one listener that forwards to onThomasClick.
 */
package common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.common.base.ui.ClickHandler;
import lib.common.util.ViewUtils;

/**
 * Fragment base that builds its view at once. When the view is made: readArguments (if there are
 * arguments), initView(), initFragmentView(), then initView(Bundle, View). lazyLoad runs on the
 * first resume of each view. Clicks on views passed to setOnClickViews go to onThomasClick.
 */
public abstract class BaseFragment extends Fragment implements ClickHandler {

    public View contentView;
    public FragmentActivity activity;
    /**
     * One shared listener for all registered views.
     */
    public View.OnClickListener clickListener = v -> onThomasClick(v);
    /**
     * Cleared in onDestroyView, so a fragment whose view is recreated from the back stack calls
     * lazyLoad again on its next resume.
     */
    private boolean loaded;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public void readArguments(Bundle bundle) {
    }

    public void initView() {
    }

    public void initFragmentView() {
    }

    public void lazyLoad() {
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored at attach, so it is already set when onCreateView and the init hooks run.
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read before the init hooks so those can use what readArguments stored.
            readArguments(getArguments());
        }
        initView();
        initFragmentView();
        initView(savedInstanceState, contentView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    public void setOnClickViews(View... views) {
        ViewUtils.setOnClickListener(views, clickListener);
    }
}
