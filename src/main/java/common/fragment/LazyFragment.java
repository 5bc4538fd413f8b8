package common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.common.base.ui.ClickHandler;
import lib.common.util.ViewUtils;

/**
 * Fragment base that builds its content when first shown. ViewPager2 resumes only the page on
 * screen, so the first onResume of a view is its first visibility.
 * <ul>
 * <li>View made: readArguments (if there are arguments), initLazy.</li>
 * <li>Content built, at the first resume, or with the view when isLazyEnabled is false:
 * initLazyView, initView(Bundle, View), initData(Bundle), initData().</li>
 * <li>Each resume: the first one calls onLazyLoad then onFirstVisible, later ones onResumeRefresh;
 * then onVisible and onResumeLazy. Each pause: onInvisible and onPauseLazy.</li>
 * <li>Hidden or shown: onHideLazy / onShowLazy.</li>
 * </ul>
 * A new view after onDestroyView starts over. activity, mActivity and hostActivity are the host.
 */
public abstract class LazyFragment extends Fragment implements ClickHandler {

    public View contentView;
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    public View.OnClickListener clickListener = v -> onThomasClick(v);
    private Bundle savedState;
    private boolean contentBuilt;
    private boolean firstVisible = true;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public void readArguments(Bundle args) {
    }

    public void initLazy() {
    }

    public void initLazyView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void onLazyLoad() {
    }

    public void onFirstVisible() {
    }

    public void onResumeRefresh() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    public void onShowLazy() {
    }

    public void onHideLazy() {
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isLazyEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
        mActivity = activity;
        hostActivity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        initLazy();
        if (!isLazyEnabled()) {
            buildContent();
        }
    }

    private void buildContent() {
        contentBuilt = true;
        initLazyView();
        initView(savedState, contentView);
        initData(savedState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!contentBuilt) {
            buildContent();
        }
        if (firstVisible) {
            firstVisible = false;
            onLazyLoad();
            onFirstVisible();
        } else {
            onResumeRefresh();
        }
        onVisible();
        onResumeLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
        onPauseLazy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHideLazy();
        } else {
            onShowLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentBuilt = false;
        firstVisible = true;
    }

    public <T extends View> T findView(@IdRes int id) {
        return contentView.findViewById(id);
    }

    public void setClickListeners(View... views) {
        ViewUtils.setOnClickListener(views, clickListener);
    }

    public void setClickListener(View... views) {
        setClickListeners(views);
    }

    public void setClickViews(View... views) {
        setClickListeners(views);
    }

    public void addClickViews(View... views) {
        setClickListeners(views);
    }

    public void addClickListeners(View... views) {
        setClickListeners(views);
    }

    public void applyClickListener(View... views) {
        setClickListeners(views);
    }

    public void bindClick(View... views) {
        setClickListeners(views);
    }

    public void bindClicks(View... views) {
        setClickListeners(views);
    }
}
