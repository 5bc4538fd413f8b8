package app.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventHelper;
import common.fragment.LazyFragment;

/**
 * Event registration follows visibility when useEventBus is true: on at resume or show, off at
 * pause or hide.
 */
public abstract class BaseFaceLazyFragment extends LazyFragment {

    public Unbinder unbinder;

    @Override
    public void onPauseLazy() {
        if (useEventBus())
            EventHelper.unregisterEvent(this);
    }

    @Override
    public void onResumeLazy() {
        if (useEventBus())
            EventHelper.registerEvent(this);
    }

    @Override
    public void onHideLazy() {
        if (useEventBus()) {
            EventHelper.unregisterEvent(this);
        }
    }

    @Override
    public void onShowLazy() {
        if (useEventBus()) {
            EventHelper.registerEvent(this);
        }
    }

    @Override
    public void initLazy() {
        super.initLazy();
        // initLazy runs as soon as the view is made, so unbinder is set before onDestroyView unbinds
        // it.
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onThomasClick(View view) {

    }
}
