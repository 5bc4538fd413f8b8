/*
 * One latitude and longitude pair as doubles; a field that is never set reads 0.0.
 */
package com.galdatro.driverexam.data;

/**
 * One corner of an attendance area polygon.
 */
public class LatLngBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
