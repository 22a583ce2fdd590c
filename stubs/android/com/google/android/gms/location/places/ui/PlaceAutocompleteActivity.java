package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zenlatix.data.*;
import com.zenlatix.data.Record;

import java.util.Collections;

/**
 * Stands in for Google Places' autocomplete screen: the user types a city; the place is where the
 * agency's server has its first property in that city (unknown cities get no answer).
 */
public class PlaceAutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText name = new EditText(this);
        name.setSingleLine();
        name.setOnEditorActionListener((v, actionId, event) -> {
            Api.get(this, "biens", Collections.singletonMap("ville", v.getText().toString()), (found, error) -> {
                if (found != null && !found.isEmpty()) {
                    Record place = found.get(0);
                    setResult(RESULT_OK, new Intent().putExtra("name", place.str("ville"))
                            .putExtra("lat", place.num("lat")).putExtra("lng", place.num("lng")));
                    finish();
                }
            });
            return true;
        });
        setContentView(name);
    }
}
