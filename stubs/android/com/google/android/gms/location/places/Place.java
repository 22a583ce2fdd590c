package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Google Places' Place: a name and a position. */
public final class Place {

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
