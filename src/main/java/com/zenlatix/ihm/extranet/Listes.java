package com.zenlatix.ihm.extranet;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.zenlatix.data.Api;
import com.zenlatix.data.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The client area's lists and spinners, filled from the agency server. */
public final class Listes {

    private Listes() {
    }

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

    /**
     * Lists the records of a collection whose key is value, latest first (kept as the list's tag), at most max
     * of them; progress shows meanwhile, empty when there are none (either may be null).
     */
    public static void charger(final Context context, String collection, String key, String value, final ListView list,
                               final View progress, final View empty, final int max, final String... keys) {
        montrer(progress, true);
        montrer(empty, false);
        Api.get(context, collection, Collections.singletonMap(key, value), (result, error) -> {
            List<Record> records = result == null ? new ArrayList<Record>() : result;
            Collections.sort(records, (a, b) -> b.str("date").compareTo(a.str("date")));
            list.setTag(records);
            list.setAdapter(lignes(context, records.subList(0, Math.min(max, records.size())), keys));
            montrer(progress, false);
            montrer(empty, records.isEmpty());
        });
    }

    /** Fills a spinner with the names of a collection's records (kept as its tag); progress shows meanwhile. */
    public static void remplir(final Context context, String collection, final Spinner spinner, final View progress) {
        Api.get(context, collection, new HashMap<String, String>(), (result, error) -> {
            List<Record> records = result == null ? new ArrayList<Record>() : result;
            List<String> noms = new ArrayList<>();
            for (Record record : records) {
                noms.add(record.str("nom"));
            }
            spinner.setTag(records);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, noms));
            progress.setVisibility(View.GONE);
        });
    }

    /** The record chosen in a spinner that remplir filled, or null. */
    @SuppressWarnings("unchecked")
    public static Record choisi(Spinner spinner) {
        List<Record> records = (List<Record>) spinner.getTag();
        int position = spinner.getSelectedItemPosition();
        return records == null || position < 0 ? null : records.get(position);
    }

    public static void montrer(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
