/*
 * Base fragment that binds its annotated views with ButterKnife after the content view is built
 * and releases the binding when the view is destroyed. It also supplies an empty click handler
 * that subclasses may override.
 */
package app.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventHelper;
import common.fragment.BaseFragment;

/**
 * Registers for events in onStart when isEventBusEnabled is true and unregisters in onDestroyView.
 */
public abstract class BaseFaceFragment extends BaseFragment {

    public Unbinder unbinder;

    @Override
    public void initView() {
        super.initView();
        // super.initView runs first so contentView exists before binding.
        unbinder = ButterKnife.bind(BaseFaceFragment.this, contentView);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the parent tears down the view.
        if (isEventBusEnabled()) {
            EventHelper.unregisterEvent(this);
        }
        super.onDestroyView();
        // Relies on initView having set unbinder earlier.
        unbinder.unbind();
    }

    @Override
    public void onThomasClick(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (isEventBusEnabled()) {
            EventHelper.registerEvent(this);
        }
    }

}
