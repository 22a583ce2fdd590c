/*
 * Loads the agencies into a spinner. Each selection fetches that agency and shows its name and
 * address, and the contact cell opens the contact screen for that agency in the seller context.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Api;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.extranet.Listes;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity;

import org.androidannotations.annotations.*;

import java.util.Collections;

/** A client with no property under mandate: picks an agency, reads its details and contacts it. */
@EFragment(R.layout.espace_vendeur_mes_biens_sans_mandat_fragment)
public class MesBiensSansMandatFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @ViewById
    Spinner agenceSpinner;
    @ViewById
    ProgressBar agenceProgressBar, agenceCoordonneesProgressBar;
    @ViewById
    LinearLayout agenceCoordonneesLayout, agencyContactLayout;
    @ViewById
    TextView tvAgencyName, tvAgencyAddress, tvAgencyPostalCode, tvAgencyCity;
    @ViewById
    ImageView agencyContactImageView, noAssetImageView;

    Record agence;

    @AfterViews
    void initViews() {
        Listes.remplir(getActivity(), "agences", agenceSpinner, agenceProgressBar);
        // A spinner reports its first item once the adapter is set, so the first agency loads
        // without a tap.
        agenceSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Returns an empty record while the spinner has no list tag.
        Record choisie = Listes.choisi(agenceSpinner);
        agenceCoordonneesProgressBar.setVisibility(View.VISIBLE);
        Api.get(getActivity(), "agences", Collections.singletonMap("id", choisie.str("id")), (agences, error) -> {
            // While the selection is unchanged, choisi returns the same Record object from the tag
            // list, so this identity check drops a late reply for an earlier selection; the
            // progress bar stays up for the newer request.
            if (getView() == null || agences == null || agences.isEmpty() || Listes.choisi(agenceSpinner) != choisie) {
                return;
            }
            // Only the first record is used, and it is kept for the contact cell.
            agence = agences.get(0);
            Listes.afficher(agence, "nom adresse cp ville", tvAgencyName, tvAgencyAddress, tvAgencyPostalCode, tvAgencyCity);
            agenceCoordonneesProgressBar.setVisibility(View.GONE);
            agenceCoordonneesLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Passes the shown agency's id and email, with the VENDEUR context.
     */
    @Click(R.id.agencyContactLayout)
    void onAgencyContactClick() {
        ((AccueilActivity) getActivity()).showScreen(ContactFragment_.builder()
                .contextContact(ContactFragment.ContextContact.VENDEUR)
                .agencyId(agence.str("id")).mailTo(agence.str("email")).build());
    }
}
