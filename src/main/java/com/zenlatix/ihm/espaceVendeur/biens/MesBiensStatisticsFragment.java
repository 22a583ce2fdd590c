/*
 * Shows the counts of the mandate held by AccueilActivity and loads its visit reports, advertising
 * supports and history into three lists, each filtered by the mandate's id. A simple mandate gets
 * none of this: the sections are hidden and a popup with a contact button shows instead.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.extranet.Listes;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity;

import org.androidannotations.annotations.*;

/** The figures of the seller's property: counts, visit reports, advertising, history (exclusive mandates only). */
@EFragment(R.layout.espace_vendeur_mes_biens_statistics_fragment)
public class MesBiensStatisticsFragment extends Fragment {

    @ViewById
    ListView comptesRendusListView, publiciteListView;
    @ViewById
    TextView noCompteRenduMessage, nbVisites, nbAcheteurs, nbEmails, nbVues, nbPresentation, nbOffres,
            messageMandatSimple, nousContacterButton;
    @ViewById
    ProgressBar comptesRendusProgressBar, publicitesProgressBar;
    @ViewById
    TableLayout statistiquesTableLayout;
    @ViewById
    LinearLayout statistiquesLayout, comptesRendusLayout, historiqueLayout, publiciteLayout, publiciteTableLayout;
    @ViewById
    FrameLayout popupMandatSimple, mesBiensHistoryFragment;

    @AfterViews
    void initViews() {
        Record mandat = ((AccueilActivity) getActivity()).getMandat();
        // Returns before any request is made, so nothing loads for a simple mandate.
        if ("simple".equals(mandat.str("typeMandat"))) {
            for (View section : new View[]{statistiquesLayout, comptesRendusLayout, publiciteLayout, historiqueLayout}) {
                section.setVisibility(View.GONE);
            }
            popupMandatSimple.setVisibility(View.VISIBLE);
            return;
        }
        // The keys and the views pair up in order, one count each.
        Listes.afficher(mandat, "visites acheteurs emails vues presentations offres", nbVisites, nbAcheteurs, nbEmails, nbVues,
                nbPresentation, nbOffres);
        String id = mandat.str("id");
        // Integer.MAX_VALUE lists every report, newest date first; noCompteRenduMessage shows when
        // there are none.
        Listes.charger(getActivity(), "comptesRendus", "mandatId", id, comptesRendusListView, comptesRendusProgressBar,
                noCompteRenduMessage, Integer.MAX_VALUE, "date", "texte");
        // There is no empty view here, so an empty result just leaves the list empty.
        Listes.charger(getActivity(), "publicites", "mandatId", id, publiciteListView, publicitesProgressBar, null,
                Integer.MAX_VALUE, "support");
        // The history list is the frame's first child; it has no progress bar and no empty view.
        Listes.charger(getActivity(), "historique", "mandatId", id, (ListView) mesBiensHistoryFragment.getChildAt(0), null, null,
                Integer.MAX_VALUE, "date", "evenement");
    }

    /**
     * Opens the seller contact screen without setting an agency.
     */
    @Click(R.id.nousContacterButton)
    void nousContacterClick(View view) {
        ((AccueilActivity) getActivity()).showScreen(
                ContactFragment_.builder().contextContact(ContactFragment.ContextContact.VENDEUR).build());
    }
}
