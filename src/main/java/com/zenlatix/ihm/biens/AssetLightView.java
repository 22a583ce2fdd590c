/*
 * Shows one property record: bind stores the Record and displayAsset fills the address, type,
 * price, rooms, surface, ribbons, sold overlay, multi-agency icon, star and first photo from its
 * keys. Favourites are a set of property ids kept in a private SharedPreferences file. isFavori
 * reads that set, and toggleFavori rewrites it whole. The star's click toggles the set and then
 * calls MainActivity.refreshStars. The static helpers format, prix and typeLabel are public, and
 * CriteresBudgetFragment reuses format.
 */
package com.zenlatix.ihm.biens;

import android.content.*;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;

import com.squareup.picasso.Picasso;
import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity;
import com.zenlatix.widget.*;

import org.androidannotations.annotations.*;

import java.text.NumberFormat;
import java.util.*;

/**
 * A property's row in the results, and its card over the map.
 */
@EViewGroup(R.layout.bien_list_item)
public class AssetLightView extends FrameLayout {

    /**
     * Both the SharedPreferences file name and the key of the id set inside it.
     */
    private static final String FAVORIS = "favoris";

    @ViewById
    LandscapeImageView imageView;
    @ViewById
    TextView tvCpVille, tvTypeBien, tvPrix, tvNbPiece, tvSurface, tvBandeauExclusivite, tvBandeauCoupDeCoeur, tvBandeauNouveaute, tvBandeauPrestige, tvBandeauNeuf, tvBandeauVendu;
    @ViewById
    ImageButton btnStar;
    @ViewById
    FrameLayout whiteFilter;
    @ViewById
    ImageView assetWatermark;
    @ViewById
    SquareImageView ivMultipleAgence, ivLogoAgence;

    /**
     * The record last bound; while it is null, displayAsset does nothing and the star's click
     * toggles nothing.
     */
    public Record asset;

    public AssetLightView(Context context) {
        super(context);
    }

    public AssetLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(Record asset) {
        this.asset = asset;
        displayAsset();
    }

    public void displayAsset() {
        if (asset == null) {
            return;
        }
        Context context = getContext();
        tvCpVille.setText(context.getString(R.string.cp_ville, asset.str("cp"), asset.str("ville")));
        tvTypeBien.setText(typeLabel(context, asset.str("type")));
        tvPrix.setText(prix(context, asset));
        tvNbPiece.setText(context.getString(R.string.pieces, asset.integer("pieces")));
        tvSurface.setText(context.getString(R.string.surface, format(asset.num("surface"))));
        // Each ribbon is set to VISIBLE or GONE on every call, so a reused row never keeps another
        // property's ribbons.
        show(tvBandeauExclusivite, asset.bool("exclusivite"));
        show(tvBandeauCoupDeCoeur, asset.bool("coupDeCoeur"));
        show(tvBandeauNouveaute, asset.bool("nouveaute"));
        show(tvBandeauPrestige, asset.bool("prestige"));
        show(tvBandeauNeuf, asset.bool("neuf"));
        show(tvBandeauVendu, asset.bool("vendu"));
        // A sold property gets its ribbon, a white filter and a watermark, all from the same vendu
        // flag.
        show(whiteFilter, asset.bool("vendu"));
        show(assetWatermark, asset.bool("vendu"));
        // The multiple-agencies icon appears only when agences holds two or more entries.
        show(ivMultipleAgence, asset.strings("agences").size() > 1);
        btnStar.setSelected(isFavori(context, asset));
        List<String> photos = asset.strings("photos");
        // With no photo Picasso gets a null path and only shows the placeholder; otherwise Api.url
        // turns the first photo's path into a full URL.
        Picasso.with(context).load(photos.isEmpty() ? null : Api.url(context, photos.get(0)))
                .placeholder(R.drawable.photo_placeholder).into(imageView);
    }

    /** A row's star marks or unmarks its property; the card's star is the main screen's. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to MainActivity, so this view must live inside that
                // activity.
                toggleFavori(getContext(), asset);
                ((MainActivity) getContext()).refreshStars();
            }
        });
    }

    private static void show(View view, boolean visible) {
        // GONE rather than INVISIBLE, so hidden views take no room.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public static String format(double number) {
        // French separators: 85.5 gives "85,5", and thousands are grouped by a space character.
        return NumberFormat.getNumberInstance(Locale.FRANCE).format(number);
    }

    public static String prix(Context context, Record asset) {
        // Rentals ("location") use the per-month rent string; every other transaction uses the
        // plain price string.
        return context.getString("location".equals(asset.str("transaction")) ? R.string.loyer_mois : R.string.prix,
                format(asset.num("prix")));
    }

    public static String typeLabel(Context context, String type) {
        // Finds a string named type_ plus the code at run time; getIdentifier gives 0 when there
        // is none, and then the raw code is shown.
        int id = context.getResources().getIdentifier("type_" + type, "string", context.getPackageName());
        return id == 0 ? type : context.getString(id);
    }

    private static SharedPreferences favoris(Context context) {
        return context.getSharedPreferences(FAVORIS, Context.MODE_PRIVATE);
    }

    public static boolean isFavori(Context context, Record asset) {
        // A missing set reads as empty.
        return asset != null && favoris(context).getStringSet(FAVORIS, new HashSet<String>()).contains(asset.str("id"));
    }

    /** Marks or unmarks the property as a favourite; the mark lasts across app starts. */
    public static void toggleFavori(Context context, Record asset) {
        if (asset == null) {
            return;
        }
        // Copies the stored set before changing it, because the set that getStringSet returns must
        // not be modified.
        Set<String> ids = new HashSet<>(favoris(context).getStringSet(FAVORIS, new HashSet<String>()));
        // remove returns false when the id was absent, so one call both unmarks a favourite and
        // marks a new one.
        if (!ids.remove(asset.str("id"))) {
            ids.add(asset.str("id"));
        }
        favoris(context).edit().putStringSet(FAVORIS, ids).apply();
    }
}
