// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), which can't run here: its renderer is native (.so) and
// GL only, so the map never loads under Robolectric. The map's state without drawing: camera, markers, polygons and the my-location source; "loaded"
// as soon as the main looper runs after the listener is set.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private LocationSource locationSource;
    private InfoWindowAdapter infoWindowAdapter;
    private Location myLocation;
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        view.setOnTouchListener((v, event) -> {
            listener.onTouch(event);
            return true;
        });
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        handler.post(listener::onMapLoaded);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The info window the adapter gives for a marker (the real map draws it above the marker). */
    public View infoWindow(Marker marker) {
        return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(this);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        update.apply(this);
        handler.postDelayed(callback::onFinish, durationMs);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
