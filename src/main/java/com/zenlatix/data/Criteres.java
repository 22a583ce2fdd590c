package com.zenlatix.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenlatix.BuildConfig;

import java.util.*;

/**
 * The current search criteria, as the query parameters the agency server filters properties by.
 */
public final class Criteres {

    /** "Où" from two points: "lat,lng,km;lat,lng,km". */
    public static final String[] OU = {"near"};
    public static final String[] BUDGET = {"prixMin", "prixMax"};
    public static final String[] AVANCES = {"pool", "fireplace", "terrace", "balcony", "ground", "lift", "parking",
            "lastfloor", "cellar", "box", "garden", "alarm", "intercom", "digicode", "orientation", "chambres"};

    public static final Map<String, String> params = new LinkedHashMap<>();

    private Criteres() {
    }

    public static boolean has(String... keys) {
        for (String key : keys) {
            if (params.containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    public static void clear(String... keys) {
        for (String key : keys) {
            params.remove(key);
        }
    }

    /** Sets a criterion, or removes it when the value is null or empty. */
    public static void set(String key, String value) {
        if (value == null || value.isEmpty()) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /** The one place that chooses the LBP (investment) variant: a setting whose default follows the flavor. */
    public static boolean lbp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("lbp", "labonnepierre".equals(BuildConfig.FLAVOR));
    }
}
