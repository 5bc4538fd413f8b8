// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), which can't run here: its renderer is native (.so) and
// GL only, so the map never loads under Robolectric. A camera move: a new target and, if set, a zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    void apply(AMap map) {
        map.target = target;
        if (zoom != null) {
            map.zoom = zoom;
        }
    }
}
