/*
 * Fills the advisor block at once from the mandate held by AccueilActivity, then fetches the
 * mandate's agency and fills the agency block when the reply arrives. Each mail or phone tap
 * builds a mailto: or tel: URI from the text shown in the tapped view. The locate tap builds a
 * geo: URI from the fetched agency.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.*;

import com.squareup.picasso.Picasso;
import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.extranet.Listes;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity;

import org.androidannotations.annotations.*;

import java.util.Collections;

/** The seller's contacts: the advisor of their mandate and its agency, reached by mail, phone or map. */
@EFragment(R.layout.espace_vendeur_mes_biens_contact_fragment)
public class MesBiensContactFragment extends Fragment {

    @ViewById
    TextView tvNomConseiller, tvEmailConseiller, tvPhoneConseiller, tvNomAgence, tvAdresseAgence, tvCodePostalAgence,
            tvVilleAgence, tvEmailAgence, tvPhoneAgence, tvLocaliserAgence;
    @ViewById
    ImageView conseillerImageView, emailConseillerImageView, phoneConseillerImageView, emailAgenceImageView,
            phoneAgenceImageView, localiserAgenceImageView;

    Record agence;

    @AfterViews
    void initViews() {
        // The host must be AccueilActivity with a mandate set; showDossiers sets it before showing
        // the seller's screens.
        Record mandat = ((AccueilActivity) getActivity()).getMandat();
        Record conseiller = mandat.obj("conseiller");
        Listes.afficher(conseiller, "nom email telephone", tvNomConseiller, tvEmailConseiller, tvPhoneConseiller);
        String photo = conseiller.str("photo");
        // Without a photo the image view keeps its layout content.
        if (!photo.isEmpty()) {
            Picasso.with(getActivity()).load(Api.url(getActivity(), photo)).into(conseillerImageView);
        }
        Api.get(getActivity(), "agences", Collections.singletonMap("id", mandat.str("agence")), (agences, error) -> {
            // Skips when nothing came back or the fragment's view is already gone.
            if (agences == null || agences.isEmpty() || getView() == null) {
                return;
            }
            // Only the first record is used, and it is kept for the locate action.
            agence = agences.get(0);
            Listes.afficher(agence, "nom adresse cp ville email telephone", tvNomAgence, tvAdresseAgence, tvCodePostalAgence,
                    tvVilleAgence, tvEmailAgence, tvPhoneAgence);
        });
    }

    void ouvrir(String action, String uri) {
        startActivity(new Intent(action, Uri.parse(uri)));
    }

    @Click(R.id.tvEmailConseiller)
    void onEmailConseillerClick() {
        // Reads the address from the view, so the intent uses exactly what is displayed.
        ouvrir(Intent.ACTION_SENDTO, "mailto:" + tvEmailConseiller.getText());
    }

    @Click(R.id.tvPhoneConseiller)
    void onPhoneConseillerClick() {
        ouvrir(Intent.ACTION_DIAL, "tel:" + tvPhoneConseiller.getText());
    }

    @Click(R.id.tvEmailAgence)
    void onEmailAgenceClick() {
        ouvrir(Intent.ACTION_SENDTO, "mailto:" + tvEmailAgence.getText());
    }

    @Click(R.id.tvPhoneAgence)
    void onPhoneAgenceClick() {
        ouvrir(Intent.ACTION_DIAL, "tel:" + tvPhoneAgence.getText());
    }

    @Click(R.id.tvLocaliserAgence)
    void onLocaliserAgenceClick() {
        // Does nothing until the agency has loaded.
        if (agence != null) {
            // Gives, for example, geo:lat,lng?q= followed by "adresse, cp ville" URI-encoded, so
            // spaces and commas survive as query text.
            ouvrir(Intent.ACTION_VIEW, "geo:" + agence.str("lat") + "," + agence.str("lng") + "?q="
                    + Uri.encode(agence.str("adresse") + ", " + agence.str("cp") + " " + agence.str("ville")));
        }
    }
}
