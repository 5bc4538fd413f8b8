package app.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventHelper;
import common.fragment.LazyFragment;

/**
 * Event registration follows visibility when needsEvents is true: on at resume or show, off at
 * pause or hide.
 */
public abstract class BaseFaceLazyFragment extends LazyFragment {

    public Unbinder unbinder;

    @Override
    public void onPauseLazy() {
        if (needsEvents())
            EventHelper.unregisterEvent(this);
    }

    @Override
    public void onResumeLazy() {
        if (needsEvents())
            EventHelper.registerEvent(this);
    }

    @Override
    public void onHideLazy() {
        if (needsEvents()) {
            EventHelper.unregisterEvent(this);
        }
    }

    @Override
    public void onShowLazy() {
        if (needsEvents()) {
            EventHelper.registerEvent(this);
        }
    }

    @Override
    public void initLazy() {
        super.initLazy();
        // Binding waits for initLazy, so unbinder stays null until then, yet onDestroyView unbinds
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
