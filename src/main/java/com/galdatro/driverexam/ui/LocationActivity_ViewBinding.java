/*
 * Binds the activity's title bar and map view by looking up their ids in the given view and
 * storing them in its fields. unbind clears both fields and drops the activity reference.
 */
package com.galdatro.driverexam.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  public LocationActivity_ViewBinding(LocationActivity target, View view) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second call to unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMapView = null;
  }
}
