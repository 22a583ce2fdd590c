/*
 * Shows the property chosen in MainActivity: type, place, price, HTML sections, energy classes,
 * travel times from the "où" places, financing and its agencies, followed by the user's visit
 * review. The review is kept as JSON in the "avis" shared preferences under the property's id.
 * initViews loads it, while setAvis and addPhotos, called from outside with the results of
 * AvisActivity and the photo pickers, change it and pass through saveAvis, which writes it back
 * and redraws it with showAvis. The agencies arrive later from the server and rebind the footer.
 */
package com.zenlatix.ihm.detail;

import android.content.*;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity;
import com.zenlatix.ihm.agence.AgenceDetailView;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.criteres.CriteresActivity;
import com.zenlatix.ihm.criteres.ou.CriteresOuFromDeuxPointsFragment;
import com.zenlatix.ihm.utils.ExpandableHeightGridView;
import com.zenlatix.widget.*;

import org.androidannotations.annotations.*;
import org.json.JSONArray;

import java.util.*;

/**
 * The detail of the property selected in the main screen, with the user's visit review of it.
 */
@EFragment(R.layout.asset_detail_fragment)
public class AssetDetailFragment extends Fragment {

    @ViewById
    LinearLayout content, tempsTrajetLayout, tempsTrajetBox, energyPerformanceLayout, infosLBPLayout, accesCushmanLayout,
            caracteristiquesCushmanLayout, agencyRow, agencyRow2;
    @ViewById
    AgenceDetailView agenceDetailView, agenceDetailView2;
    @ViewById
    ToggleButton consumptionToggleButton, emissionToggleButton;
    @ViewById
    ImageView consumptionImage, emissionImage;
    @ViewById
    TextView usefullInfos, tvCpVille, tvTypeBien, tvPrix, tvNbPieceSurface, dureeInvestissement, loyer, typeVendeur, tvRentabilite;
    @ViewById
    WebView assetDescribe, accesContent, caracteristiquesContent;
    @ViewById
    NestedScrollView scroll;
    @ViewById
    Button financerCeBienButton;
    @ViewById
    RelativeLayout assetDetailReviewTitleRelativeLayout, assetDetailReviewWritingRelativeLayout, assetDetailReviewImgRelativeLayout;
    @ViewById
    ExpandableHeightGridView assetDetailReviewImgGridView;
    @ViewById
    RatingBar assetDetailReviewRatingBar;
    @ViewById
    TextView assetDetailReviewResumeTitle, assetDetailReviewResumeTextView, assetDetailReviewPlusTitle, assetDetailReviewPlusTextView,
            assetDetailReviewLessTitle, assetDetailReviewLessTextView;

    /**
     * Set in initViews. saveAvis keys the review by this property's id, so setAvis and addPhotos
     * need initViews to have run first.
     */
    Record asset;
    /** The user's visit review of the property: note, resume, plus, moins, photos (URIs). */
    Record avis;

    /** The property in a line: type, place and price. */
    public static String titre(Context context, Record asset) {
        // Reads as type, postcode and town, then a dash, then the price.
        return AssetLightView.typeLabel(context, asset.str("type")) + " "
                + context.getString(R.string.cp_ville, asset.str("cp"), asset.str("ville")) + " – " + AssetLightView.prix(context, asset);
    }

    @AfterViews
    void initViews() {
        Context context = getActivity();
        // The host must be MainActivity, whose selected property this screen shows.
        asset = ((MainActivity) context).getSelectedAsset();
        tvCpVille.setText(getString(R.string.cp_ville, asset.str("cp"), asset.str("ville")));
        tvTypeBien.setText(AssetLightView.typeLabel(context, asset.str("type")));
        tvPrix.setText(AssetLightView.prix(context, asset));
        tvNbPieceSurface.setText(getString(R.string.pieces, asset.integer("pieces")) + " · "
                + getString(R.string.surface, AssetLightView.format(asset.num("surface"))));
        usefullInfos.setText(asset.str("infosUtiles"));
        html(assetDescribe, "description");
        // The HTML is loaded in every case, but the section stays visible only when the property
        // has the key.
        show(accesCushmanLayout, html(accesContent, "acces"));
        show(caracteristiquesCushmanLayout, html(caracteristiquesContent, "caracteristiques"));
        classe(consumptionToggleButton, consumptionImage, R.string.detail_dpe, asset.str("dpe"));
        classe(emissionToggleButton, emissionImage, R.string.detail_ges, asset.str("ges"));

        List<String> trajets = CriteresOuFromDeuxPointsFragment.tempsTrajets(context, asset);
        // When there is no travel line (no place chosen, or no OU criterion), the whole block is
        // hidden.
        show(tempsTrajetLayout, !trajets.isEmpty());
        for (String trajet : trajets) {
            TextView line = new TextView(context);
            line.setText(trajet);
            tempsTrajetBox.addView(line);
        }

        show(infosLBPLayout, Criteres.lbp(context));
        dureeInvestissement.setText(getString(R.string.detail_duree, asset.integer("dureeInvestissement")));
        loyer.setText(getString(R.string.detail_loyer, AssetLightView.format(asset.num("loyer"))));
        typeVendeur.setText(getString(R.string.detail_vendeur, asset.str("typeVendeur")));
        tvRentabilite.setText(getString(R.string.detail_rentabilite, AssetLightView.format(asset.num("rentabilite"))));
        financerCeBienButton.setOnClickListener(v -> CriteresActivity.start(getActivity(), CriteresActivity.BUDGET, asset.num("prix")));

        List<String> ids = asset.strings("agences");
        // The second agency row shows only when the property lists more than one agency id.
        show(agencyRow2, ids.size() > 1);
        AssetDetailFooterView footer = getActivity().findViewById(R.id.assetDetailFooterView);
        // Binds the footer without an agency first, so it shows before the agencies load; the
        // first agency rebinds it.
        footer.bind(asset, null);
        // Makes one request for all ids, joined by commas, e.g. "a1,a2".
        Api.get(context, "agences", Collections.singletonMap("id", TextUtils.join(",", ids)), (agences, error) -> {
            // Does nothing when the request returned no list or the view field is null.
            for (int i = 0; agences != null && agenceDetailView != null && i < agences.size(); i++) {
                Record agence = agences.get(i);
                // The agency whose id comes first in the property's list fills the main view and
                // the footer, whatever its position in the response; any other agency fills the
                // second view.
                if (ids.indexOf(agence.str("id")) == 0) {
                    agenceDetailView.bind(agence);
                    footer.bind(asset, agence);
                } else {
                    agenceDetailView2.bind(agence);
                }
            }
        });

        assetDetailReviewWritingRelativeLayout.setOnClickListener(v -> AvisActivity.start(getActivity()));
        assetDetailReviewImgRelativeLayout.setOnClickListener(v -> choosePhotos());
        // When no review is stored for this id, the default "{}" gives an empty review.
        avis = Record.parse(context.getSharedPreferences("avis", Context.MODE_PRIVATE).getString(asset.str("id"), "{}"));
        showAvis();
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the property's HTML field in the view; false when it has none. */
    private boolean html(WebView view, String key) {
        // No base URL is given, so the HTML is loaded on its own.
        view.loadDataWithBaseURL(null, asset.str(key), "text/html", "UTF-8", null);
        return asset.has(key);
    }

    /** The toggle names the energy class and shows or hides its image, green for A to red for G. */
    private void classe(ToggleButton toggle, ImageView image, int label, String lettre) {
        String text = getString(label, lettre);
        toggle.setTextOn(text);
        toggle.setTextOff(text);
        toggle.setChecked(false);
        // The hue is 120 − 20 × the letter's position in "ABCDEFG": A gives 120 (green), D gives
        // 60 (yellow) and G gives 0 (red), at full saturation and value.
        image.setBackgroundColor(Color.HSVToColor(new float[]{120 - 20 * "ABCDEFG".indexOf(lettre), 1, 1}));
        // The image starts hidden and then follows the toggle's checked state.
        show(image, false);
        toggle.setOnCheckedChangeListener((button, checked) -> show(image, checked));
    }

    /** Camera, one picture or several from the gallery; the main screen receives them. */
    void choosePhotos() {
        // The dialog index which picks both the intent and its request code from the two arrays,
        // so the items of detail_photo_sources must keep this order: camera, single pick, multiple
        // pick.
        new AlertDialog.Builder(getActivity()).setItems(R.array.detail_photo_sources, (dialog, which) -> {
            Intent[] intents = {new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    new Intent(Intent.ACTION_PICK).setType("image/*"),
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)};
            // Started from the activity rather than the fragment, so the activity's
            // onActivityResult receives the request code given here.
            getActivity().startActivityForResult(intents[which], new int[]{2000, 1046, 4}[which]);
        }).show();
    }

    /** Takes the review written in AvisActivity, keeping the photos already joined. */
    public void setAvis(Intent data) {
        // The new review replaces the old one entirely, except for its photos array, which is
        // copied over.
        avis = Record.parse(data.getStringExtra(AvisActivity.AVIS)).put("photos", avis.json.optJSONArray("photos"));
        saveAvis();
    }

    public void addPhotos(Uri... uris) {
        // New URIs are appended after the existing ones; a URI picked twice appears twice.
        List<String> photos = avis.strings("photos");
        for (Uri uri : uris) {
            photos.add(uri.toString());
        }
        avis.put("photos", new JSONArray(photos));
        saveAvis();
    }

    private void saveAvis() {
        // apply() writes asynchronously, while the in-memory review is redrawn at once.
        getActivity().getSharedPreferences("avis", Context.MODE_PRIVATE).edit().putString(asset.str("id"), avis.toString()).apply();
        showAvis();
    }

    void showAvis() {
        // A review counts as written only when it has a note, so photos alone leave the text
        // fields hidden.
        boolean written = avis.json.has("note");
        for (View view : new View[]{assetDetailReviewRatingBar, assetDetailReviewResumeTitle, assetDetailReviewResumeTextView,
                assetDetailReviewPlusTitle, assetDetailReviewPlusTextView, assetDetailReviewLessTitle, assetDetailReviewLessTextView}) {
            show(view, written);
        }
        assetDetailReviewRatingBar.setRating((float) avis.num("note"));
        assetDetailReviewResumeTextView.setText(avis.str("resume"));
        assetDetailReviewPlusTextView.setText(avis.str("plus"));
        assetDetailReviewLessTextView.setText(avis.str("moins"));
        // getView builds every cell itself, so the layout resource 0 passed to the adapter is
        // never inflated.
        assetDetailReviewImgGridView.setAdapter(new ArrayAdapter<String>(getActivity(), 0, avis.strings("photos")) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = new SquareImageView(getContext(), null);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell shows the photo at its URI string, cropped to fill a square.
                image.setImageURI(Uri.parse(getItem(position)));
                return image;
            }
        });
    }
}
