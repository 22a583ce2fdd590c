package com.google.android.gms.maps.model;

/** Stands in for Google Maps' MapStyleOptions (a JSON style; the stand-in map draws no styled features). */
public final class MapStyleOptions {

    public MapStyleOptions(String json) {
    }
}
