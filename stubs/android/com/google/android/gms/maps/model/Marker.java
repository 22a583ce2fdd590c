package com.google.android.gms.maps.model;

/** Stands in for Google Maps' Marker. */
public final class Marker {

    /**
     * Fixed here, unlike Google Maps' Marker, whose setPosition moves it.
     */
    private final LatLng position;
    private Object tag;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
