/*
 * Shows an AMap map that tracks the device's live location and draws rule areas passed in as JSON.
 * initParams parses the "data" extra into ruleDetails. initData asks for location permission, and
 * once it is granted initMap wires the map to this activity and draws the polygons after the map
 * loads. The map then calls activate, which starts a location client; each fix reaches
 * onLocationChanged, which places the location marker and either pans the camera or only moves the
 * marker. The shared followingLocation flag picks between those two, and MarkerCameraCallback
 * settles the marker when a pan ends.
 */
package com.galdatro.driverexam.ui;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.LatLngBean;
import com.galdatro.driverexam.ui.contract.LocationContract;
import com.galdatro.driverexam.ui.presenter.LocationPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the map's location source, touch listener, info window adapter and the location
 * client's listener, so the map and the client call back into the methods below.
 */
public class LocationActivity extends AbstractMvpActivity<LocationPresenter> implements LocationContract.View, LocationSource, AMap.OnMapTouchListener, AMapLocationListener, AMap.InfoWindowAdapter {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    /**
     * The MapView needs each activity lifecycle call passed on to it, which initView, onResume,
     * onPause, onSaveInstanceState and onDestroy do.
     */
    @BindView(R.id.map)
    public MapView mMapView = null;

    /**
     * Created lazily in activate and set back to null in deactivate, so non-null means location
     * updates are running.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    public OnLocationChangedListener locationListener;
    public AMap aMap;
    public Marker locationMarker;
    /**
     * Cached on the first moveCameraTo call.
     */
    public Projection projection;
    /**
     * True means each fix pans the camera to it. Touching the map or pausing clears it, and
     * onResume sets it again.
     */
    public boolean followingLocation = true;
    /**
     * One callback is reused for every camera animation, so each call to moveCameraTo overwrites
     * its pending position.
     */
    public MarkerCameraCallback cameraCallback = new MarkerCameraCallback();
    /**
     * Inflated once by getInfoWindow and then reused for every marker.
     */
    public View infoWindowView = null;
    /**
     * Parsed from the "data" extra in initParams. drawPolygons walks it once the map has
     * loaded.
     */
    public List<IndexBean.RuleBean.DetailBean> ruleDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

        // Must run with the saved state before the map is used.
        mMapView.onCreate(savedInstanceState);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(mActivity, true);
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // 请求定位权限，授权后初始化地图
        PermissionUtils.permission("LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            initMap();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, List<String> alwaysDenied) {
                        // If either location permission is denied, the user is sent to the app's
                        // settings page and this screen closes.
                        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ToastUtils.r("请在设置中打开定位权限");
                            PermissionUtils.launchAppDetailsSettings();
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(mActivity);
                        }
                    }
                })
                .request();
    }

    @Override
    public void initParams(Bundle bundle) {
        // Expects "data" to hold a JSON array of rule details; drawPolygons reads the result
        // later.
        ruleDetails = com.alibaba.fastjson.JSON.parseArray(bundle.getString("data"), IndexBean.RuleBean.DetailBean.class);
    }

    public final void initMap() {
        // The null check makes initMap run its setup once, so a repeated grant callback does not
        // register the listeners twice.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Setting this activity as the location source and then enabling my-location makes the
            // map call activate and deactivate.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setLogoBottomMargin(-200);
            aMap.setMyLocationEnabled(true);
            aMap.setOnMapTouchListener(this);
            aMap.setInfoWindowAdapter(this);
            // The polygons wait until the map has finished loading.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    drawPolygons();
                }
            });
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // If a client already exists, only the listener is replaced and no second client starts.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            locationOption.setInterval(2000);
            // Asks for a high-accuracy fix every 2000 ms.
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so a later activate builds a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole window to getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The view is inflated only once, and renderInfoWindow rewrites its title for each marker.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this).inflate(R.layout.amap_info_window, null);
        }
        renderInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client is null after deactivate, which onPause calls, so it is checked first.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, or that are null, are dropped.
        if (locationListener != null && amapLocation != null) {
            // An error code of 0 marks a good fix; any other code is only logged.
            if (amapLocation.getErrorCode() == 0) {
                LatLng myLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // On the first fix, the marker is added centred on its icon and the camera jumps
                // there at zoom 15 with no animation; later fixes take the branch below.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(myLocation)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location))
                            .anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
                } else {
                    // While following, the camera pans and the callback moves the marker when the
                    // pan ends. Otherwise only the marker moves and the camera stays where the
                    // user left it.
                    if (followingLocation) {
                        moveCameraTo(myLocation);
                    } else {
                        moveMarker(myLocation);
                    }
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location updates stop while paused, and following is switched off until onResume.
        deactivate();
        followingLocation = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The next fix pans the camera back to the user's position.
        followingLocation = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Any touch on the map stops the camera from following, until the next onResume.
        followingLocation = false;
    }

    /**
     * Adds a fixed marker and opens its info window at once; getInfoWindow shows the name as the
     * title.
     */
    public final void addNamedMarker(String name, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location))
                .position(position)
                .title(name)
                .draggable(false);
        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    public final void drawPolygons() {
        // Only details of type 1 are drawn. Each detail string is parsed as a JSON array of
        // lat/lng points, which become one polygon plus a named marker. The marker uses the first
        // point, so each such detail needs at least one point.
        for (IndexBean.RuleBean.DetailBean d : ruleDetails) {
            if (d.getType() == 1) {
                PolygonOptions polygonOption = new PolygonOptions();
                List<LatLngBean> latLongs = com.alibaba.fastjson.JSON.parseArray(d.getDetail(), LatLngBean.class);
                List<LatLng> realLatLng = new ArrayList<>();
                for (LatLngBean l : latLongs) {
                    realLatLng.add(new LatLng(l.getLat(), l.getLng()));
                }

                polygonOption.add(realLatLng.toArray(new LatLng[realLatLng.size()]));

                polygonOption.strokeWidth(1) // 多边形的边框
                        .strokeColor(ColorUtils.getColor(R.color.app)) // 边框颜色
                        .fillColor(ColorUtils.getColor(R.color.color_solid));   // 多边形的填充色
                aMap.addPolygon(polygonOption);

                // The area's name is placed on its first vertex.
                addNamedMarker(d.getName(), realLatLng.get(0));
            }
        }
    }

    /**
     * Shows the marker's title in the window's title TextView.
     */
    public final void renderInfoWindow(Marker marker, View windowView) {
        ((TextView) windowView.findViewById(R.id.title)).setText(marker.getTitle());
    }

    public final void moveMarker(LatLng target) {
        if (locationMarker != null) {
            LatLng markerPos = locationMarker.getPosition();
            // The position is set only when the target differs from where the marker already is.
            if (markerPos == null || !markerPos.equals(target)) {
                locationMarker.setPosition(target);
            }
        }
    }

    public final void moveCameraTo(LatLng target) {
        if (projection == null) {
            projection = aMap.getProjection();
        }
        // Pins the marker to its current screen pixel, so it holds still on screen while the
        // camera pans; the callback later puts it back on map coordinates.
        if (locationMarker != null && projection != null) {
            LatLng markerPos = locationMarker.getPosition();
            Point markerPoint = aMap.getProjection().toScreenLocation(markerPos);
            locationMarker.setPositionByPixels(markerPoint.x, markerPoint.y);
        }
        cameraCallback.setPendingPosition(target);
        // Pans to the target over 1000 ms without changing the zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(target), 1000, cameraCallback);
    }

    // 镜头动画结束或取消后，把定位标记放到目标位置
    public class MarkerCameraCallback implements AMap.CancelableCallback {

        /**
         * The target is set before each animation starts. If a new pan cancels an older one, the
         * older pan's onCancel already sees the new target, so the marker goes to the latest fix.
         */
        public LatLng pendingPosition;

        public void setPendingPosition(LatLng pos) {
            this.pendingPosition = pos;
        }

        @Override
        public void onCancel() {
            // There is nothing to place before the first fix creates the marker or before any
            // target is set.
            if (locationMarker == null || pendingPosition == null) {
                return;
            }
            locationMarker.setPosition(pendingPosition);
        }

        @Override
        public void onFinish() {
            // Finishing does the same as cancelling, so the marker ends on the target either way.
            if (locationMarker == null || pendingPosition == null) {
                return;
            }
            locationMarker.setPosition(pendingPosition);
        }
    }

    @Override
    public LocationPresenter createPresenter() {
        return new LocationPresenter();
    }
}
