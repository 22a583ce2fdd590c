package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.model.*;

import java.util.function.*;

/**
 * Stands in for Google Maps' GoogleMap: keeps the type and the camera, and draws each marker as a
 * button (tagged with its Marker) in the fragment's view; it draws no tiles, so no points of interest.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final ViewGroup view;
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private Predicate<Marker> markerClickListener;

    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapStyle(MapStyleOptions style) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        Button button = new Button(view.getContext());
        button.setText(options.getTitle());
        button.setTag(marker);
        button.setOnClickListener(v -> markerClickListener.test(marker));
        view.addView(button);
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }

    public void moveCamera(UnaryOperator<CameraPosition> update) {
        camera = update.apply(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerClickListener(Predicate<Marker> listener) {
        markerClickListener = listener;
    }
}
