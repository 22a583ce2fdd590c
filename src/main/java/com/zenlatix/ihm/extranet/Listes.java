package com.zenlatix.ihm.extranet;

import android.content.Context;
import android.view.View;
import android.widget.*;

import com.zenlatix.data.*;
import com.zenlatix.data.Record;

import java.util.*;

/** The client area's lists and spinners, filled from the agency server. */
public final class Listes {

    /** One row a record: its values for the keys, a line each. */
    public static ArrayAdapter<String> lignes(Context context, List<Record> records, String... keys) {
        List<String> rows = new ArrayList<>();
        for (Record record : records) {
            StringBuilder row = new StringBuilder();
            for (String key : keys) {
                row.append(row.length() == 0 ? "" : "\n").append(record.str(key));
            }
            rows.add(row.toString());
        }
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
    }

    /** Lists at most max records whose key is value, latest first (all as the list's tag); progress, empty: nullable. */
    public static void charger(Context context, String collection, String key, String value, ListView list,
                               View progress, View empty, int max, String... keys) {
        montrer(progress, true);
        montrer(empty, false);
        Api.get(context, collection, Collections.singletonMap(key, value), (result, error) -> {
            List<Record> records = result == null ? new ArrayList<>() : result;
            records.sort((a, b) -> b.str("date").compareTo(a.str("date")));
            list.setTag(records);
            list.setAdapter(lignes(context, records.subList(0, Math.min(max, records.size())), keys));
            montrer(progress, false);
            montrer(empty, records.isEmpty());
        });
    }

    /** Fills a spinner with the names of a collection's records (kept as its tag); progress shows meanwhile. */
    public static void remplir(Context context, String collection, Spinner spinner, View progress) {
        Api.get(context, collection, Collections.emptyMap(), (result, error) -> {
            List<Record> records = result == null ? new ArrayList<>() : result;
            spinner.setTag(records);
            spinner.setAdapter(lignes(context, records, "nom"));
            montrer(progress, false);
        });
    }

    /** The record chosen in a spinner that remplir filled, or an empty one. */
    @SuppressWarnings("unchecked")
    public static Record choisi(Spinner spinner) {
        List<Record> records = (List<Record>) spinner.getTag();
        int position = spinner.getSelectedItemPosition();
        return records == null || position < 0 ? new Record() : records.get(position);
    }

    /** Shows the record's values for the space-separated keys in the views, in order. */
    public static void afficher(Record record, String keys, TextView... views) {
        String[] cles = keys.split(" ");
        for (int i = 0; i < views.length; i++) {
            views[i].setText(record.str(cles[i]));
        }
    }

    public static void montrer(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
