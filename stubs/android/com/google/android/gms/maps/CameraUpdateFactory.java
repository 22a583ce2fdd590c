package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

import java.util.function.UnaryOperator;

/** Stands in for Google Maps' CameraUpdateFactory: each update is how it moves the camera. */
public final class CameraUpdateFactory {

    public static UnaryOperator<CameraPosition> newLatLngZoom(LatLng target, float zoom) {
        return p -> new CameraPosition(target, zoom, p.tilt, p.bearing);
    }

    public static UnaryOperator<CameraPosition> newCameraPosition(CameraPosition position) {
        return p -> position;
    }
}
