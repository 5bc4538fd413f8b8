// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), which can't run here: its renderer is native (.so) and
// GL only, so the map never loads under Robolectric. A marker on the map; its info window comes from the map's InfoWindowAdapter.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;
    private View infoWindow;

    public Marker(MarkerOptions options, AMap map) {
        this.options = options;
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    /** Pins the marker to a screen pixel until a position is set again. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
        infoWindow = map.infoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }
}
