/*
 * Shows the seller's mandate summary from AccueilActivity: type, rooms and surface, place, price,
 * fees and who pays them, mandate type and date. Below it sit two nested tabs, statistics and
 * contact, which are child fragments reading the same mandate from the host.
 */
package com.zenlatix.ihm.espaceVendeur.biens;

import android.content.Context;
import android.support.v4.app.*;
import android.support.v4.widget.NestedScrollView;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity;

import org.androidannotations.annotations.*;

/** The seller's property under mandate (the client area's one), with its statistics and contacts as tabs. */
@EFragment(R.layout.espace_vendeur_mes_biens_detail_fragment)
public class MesBiensDetailFragment extends Fragment {

    @ViewById
    LinearLayout content, shortDescriptionLayout;
    @ViewById
    TextView tvTypeBien, tvNbPieceSurface, tvCpVille, tvPrix, tvHonoraires, tvChargeHonoraires, tvTypeMandat, tvDateMandat;
    @ViewById
    NestedScrollView scroll;
    @ViewById(android.R.id.tabhost)
    FragmentTabHost tabhost;
    @ViewById(android.R.id.tabs)
    TabWidget tabs;
    @ViewById
    FrameLayout mesBiensDescriptionLayout;

    @AfterViews
    void initViews() {
        Context context = getActivity();
        // The host must be AccueilActivity with its mandate already set.
        Record mandat = ((AccueilActivity) context).getMandat();
        tvTypeBien.setText(AssetLightView.typeLabel(context, mandat.str("bienType")));
        tvNbPieceSurface.setText(getString(R.string.pieces, mandat.integer("pieces")) + " · "
                + getString(R.string.surface, AssetLightView.format(mandat.num("surface"))));
        tvCpVille.setText(getString(R.string.cp_ville, mandat.str("cp"), mandat.str("ville")));
        tvPrix.setText(AssetLightView.prix(context, mandat));
        tvHonoraires.setText(getString(R.string.client_honoraires, AssetLightView.format(mandat.num("honoraires"))));
        // Only the exact value "vendeur" shows the seller charge; any other value, or none, shows
        // the buyer charge.
        tvChargeHonoraires.setText("vendeur".equals(mandat.str("chargeHonoraires"))
                ? R.string.client_charge_vendeur : R.string.client_charge_acquereur);
        tvTypeMandat.setText(getString(R.string.client_mandat, mandat.str("typeMandat")));
        tvDateMandat.setText(getString(R.string.client_date_mandat, mandat.str("dateMandat")));
        // setup must run before addTab. The child fragment manager nests the tab fragments inside
        // this one, within mesBiensDescriptionLayout.
        tabhost.setup(context, getChildFragmentManager(), R.id.mesBiensDescriptionLayout);
        // The generated subclasses ending in _ are the ones registered, so their annotated views
        // get bound.
        tabhost.addTab(tabhost.newTabSpec("statistiques").setIndicator(getString(R.string.client_statistiques)),
                MesBiensStatisticsFragment_.class, null);
        tabhost.addTab(tabhost.newTabSpec("contact").setIndicator(getString(R.string.client_contact)),
                MesBiensContactFragment_.class, null);
    }
}
