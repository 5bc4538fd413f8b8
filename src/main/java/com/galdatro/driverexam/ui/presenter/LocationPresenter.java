/*
 * Binds the location contract's model and view to the base presenter, supplying a new
 * LocationModel; it sends no requests itself.
 */
package com.galdatro.driverexam.ui.presenter;

import com.galdatro.driverexam.ui.contract.LocationContract;
import com.galdatro.driverexam.ui.model.LocationModel;

import lib.mvp.base.core.BasePresenter;

public class LocationPresenter extends BasePresenter<LocationContract.Model,
        LocationContract.View> {

    @Override
    public LocationContract.Model createModel() {
        return new LocationModel();
    }

}
