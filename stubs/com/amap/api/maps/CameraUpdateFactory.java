// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), which can't run here: its renderer is native (.so) and
// GL only, so the map never loads under Robolectric.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }
}
