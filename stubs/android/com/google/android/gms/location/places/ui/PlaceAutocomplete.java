package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.*;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/** Stands in for Google Places' PlaceAutocomplete: starts PlaceAutocompleteActivity and reads back its place. */
public final class PlaceAutocomplete {

    public static final int MODE_OVERLAY = 2;

    public static class IntentBuilder {

        /**
         * Ignores the mode, which in Google Places chooses overlay or full-screen display.
         */
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity) {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }

    public static Place getPlace(Context context, Intent data) {
        return new Place(data.getStringExtra("name"),
                new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0)));
    }
}
