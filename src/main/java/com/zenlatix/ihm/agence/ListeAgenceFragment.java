/*
 * Lists agencies from the server's "agences" collection, queried with the typed text as q and
 * idAgency as id. A search runs once the views exist and again after every edit of the search
 * field; replies older than the current text are dropped. Each reply refills agences and the
 * adapter's formatted lines in the same order, so a tapped position indexes agences directly. The
 * chosen agency can be contacted through a contact screen or called.
 */
package com.zenlatix.ihm.agence;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.contact.*;

import org.androidannotations.annotations.*;

import java.util.*;

/** The agencies, searched by name or city; each can be contacted or called. */
@EFragment(R.layout.liste_agence_fragment)
public class ListeAgenceFragment extends Fragment implements TextWatcher {

    @ViewById
    ListView agenceListView;
    @ViewById
    LinearLayout indexLayout, layoutChargement, infoLayout, searchLayout;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    EditText searchEditText;
    /** When given, the one agency shown. */
    @FragmentArg
    String idAgency;

    List<Record> agences = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.liste_agence_menu, menu);
    }

    @AfterViews
    void init() {
        // The adapter holds display strings only; the records stay in agences at the same
        // positions.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.liste_agence_item);
        agenceListView.setAdapter(adapter);
        agenceListView.setOnItemClickListener((parent, view, position, id) -> choose(agences.get(position)));
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit starts a new request; searchAgencyByNameOrCity discards the replies that
        // arrive late.
        searchAgencyByNameOrCity();
    }

    /** Lists the agencies whose name, city... hold the typed text; only the last search typed is shown. */
    @AfterViews
    void searchAgencyByNameOrCity() {
        String q = searchEditText.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("q", q);
        // id is always sent, as an empty value when no single agency was asked for.
        params.put("id", idAgency == null ? "" : idAgency);
        layoutChargement.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        Api.get(getActivity(), "agences", params, (result, error) -> {
            // Ignores the reply if the view is gone or the text changed meanwhile: after typing
            // "Ly" then "Lyo", the "Ly" reply is dropped.
            if (getView() == null || !q.equals(searchEditText.getText().toString().trim())) {
                return;
            }
            layoutChargement.setVisibility(View.GONE);
            // A failed request gives an empty list, so the info message below appears with the
            // server error text.
            agences = result == null ? new ArrayList<>() : result;
            adapter.clear();
            for (Record agence : agences) {
                adapter.add(getString(R.string.agence_ligne, agence.str("nom"), agence.str("adresse"),
                        agence.str("cp"), agence.str("ville"), agence.str("telephone")));
            }
            ((TextView) infoLayout.getChildAt(0)).setText(error != null ? R.string.erreur_serveur : R.string.agence_aucune);
            // The message shows only when there is nothing to list.
            infoLayout.setVisibility(agences.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Offers to contact the agency (in this activity's screen container) or to call it. */
    void choose(Record agence) {
        new AlertDialog.Builder(getActivity()).setTitle(agence.str("nom")).setItems(R.array.agence_choix, (dialog, which) -> {
            // Item 0 contacts the agency; any other item dials it.
            if (which == 0) {
                Fragment contact = ContactFragment_.builder().contextContact(ContactFragment.ContextContact.AGENCE)
                        .agencyId(agence.str("id")).mailTo(agence.str("email")).build();
                // The contact screen replaces this fragment inside its own parent container and
                // goes on the back stack, so back returns to the list.
                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), contact)
                        .addToBackStack(null).commit();
            } else {
                // Spaces are removed from the number, so "01 23 45" becomes "tel:012345";
                // ACTION_DIAL opens the dialer without placing the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agence.str("telephone").replace(" ", ""))));
            }
        }).show();
    }

    @OptionsItem(R.id.action_search_agence)
    void setSearch() {
        // Toggles the search field's visibility.
        searchLayout.setVisibility(searchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

}
