package com.zenlatix.ihm.espaceVendeur.biens;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlatix.R;
import com.zenlatix.data.Api;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.contact.ContactFragment;
import com.zenlatix.ihm.contact.ContactFragment_;
import com.zenlatix.ihm.extranet.Listes;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Collections;

/** A client with no property under mandate: picks an agency, reads its details and contacts it. */
@EFragment(R.layout.espace_vendeur_mes_biens_sans_mandat_fragment)
public class MesBiensSansMandatFragment extends Fragment {

    @ViewById
    Spinner agenceSpinner;
    @ViewById
    ProgressBar agenceProgressBar;
    @ViewById
    ProgressBar agenceCoordonneesProgressBar;
    @ViewById
    LinearLayout agenceCoordonneesLayout;
    @ViewById
    LinearLayout agencyContactLayout;
    @ViewById
    TextView tvAgencyName;
    @ViewById
    TextView tvAgencyAddress;
    @ViewById
    TextView tvAgencyPostalCode;
    @ViewById
    TextView tvAgencyCity;
    @ViewById
    ImageView agencyContactImageView;
    @ViewById
    ImageView noAssetImageView;

    /** The agency whose details are shown. */
    Record agence;

    @AfterViews
    void initViews() {
        Listes.remplir(getActivity(), "agences", agenceSpinner, agenceProgressBar);
        agenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                afficherAgence(Listes.choisi(agenceSpinner).str("id"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void afficherAgence(String id) {
        agenceCoordonneesLayout.setVisibility(View.GONE);
        agenceCoordonneesProgressBar.setVisibility(View.VISIBLE);
        Api.get(getActivity(), "agences", Collections.singletonMap("id", id), (agences, error) -> {
            if (getView() == null) {
                return;
            }
            agenceCoordonneesProgressBar.setVisibility(View.GONE);
            if (agences != null && !agences.isEmpty()) {
                agence = agences.get(0);
                tvAgencyName.setText(agence.str("nom"));
                tvAgencyAddress.setText(agence.str("adresse"));
                tvAgencyPostalCode.setText(agence.str("cp"));
                tvAgencyCity.setText(agence.str("ville"));
                agenceCoordonneesLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Click(R.id.agencyContactLayout)
    void onAgencyContactClick() {
        ((AccueilActivity) getActivity()).showScreen(ContactFragment_.builder()
                .contextContact(ContactFragment.ContextContact.VENDEUR)
                .agencyId(agence.str("id")).mailTo(agence.str("email")).build());
    }
}
