package com.google.android.gms.maps.model;

/** Stands in for Google Maps' CameraPosition. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom, tilt, bearing;

    /**
     * Unlike Google Maps, this takes a null target or any tilt without a check.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
