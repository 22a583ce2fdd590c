/*
 * Runs the main screen. It searches the server's "biens" collection with Criteres.params and keeps
 * the records in assets. It shows them as list rows and as map markers, a card over the map for
 * the tapped marker, and a detail fragment for the chosen property. Drawer items open screens in
 * R.id.screen on the back stack, and criteria popups hold a criteria fragment that is added on
 * first opening. Activity results send photos and reviews to the detail fragment, and a changed
 * criterion starts a new search. The map arrives asynchronously in showMarkers, and map menu
 * actions do nothing until it is set.
 */
package com.zenlatix.ihm;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.*;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.*;
import android.widget.*;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.agence.ListeAgenceFragment_;
import com.zenlatix.ihm.biens.*;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.criteres.*;
import com.zenlatix.ihm.detail.*;
import com.zenlatix.ihm.extranet.accueil.AccueilActivity_;
import com.zenlatix.ihm.login.CompteFragment_;
import com.zenlatix.stub.RealiteAugmenteeActivity;
import com.zenlatix.widget.*;

import org.androidannotations.annotations.*;
import org.json.JSONObject;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;

@EActivity(R.layout.activity_main)
@OptionsMenu(R.menu.main)
public class MainActivity extends AppCompatActivity {

    @ViewById
    AssetLightView assetDetailFrame;
    @ViewById
    CoordinatorLayout coordinatorLayout, rightCoordinatorLayout;
    @ViewById
    Toolbar toolbar, rightToolbar, transparentToolbar;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer;
    @ViewById
    NavigationView navViewInternal, navViewLogout;
    @ViewById
    FrameLayout container, btnCriteres, floatingButtonCriteres, floatingButtonMenuOu, whiteFilter;
    @ViewById
    LinearLayout fabLayout, assetDetailContainer;
    @ViewById
    FloatingActionButton fabLocation, fabNotes, fabShare, fab360;
    @ViewById
    Button btnListe, btnRealiteAugmentee, btnEnregistrer, transparentButtonMap, transparentButtonBar;
    @ViewById
    AppBarLayout rightAppBarLayout;
    @ViewById
    CollapsingToolbarLayout rightCollapsingToolbarLayout;
    @ViewById
    AssetDetailHeaderView assetDetailHeaderView;
    @ViewById
    AssetDetailFooterView assetDetailFooterView;
    @ViewById
    RelativeLayout popupCriteresLBP, popupCriteres;
    @ViewById
    ImageButton btnStar;

    @OptionsMenuItem(R.id.action_search)
    MenuItem searchItem;
    @OptionsMenuItem(R.id.map_menu)
    MenuItem mapMenu;
    @OptionsMenuItem(R.id.sortMenu)
    MenuItem sortMenu;
    @OptionsMenuItem(R.id.action_satelliteType)
    MenuItem vueSatellite;
    @OptionsMenuItem(R.id.action_normalType)
    MenuItem vueNormal;

    /** The properties shown, in the order of the sort in use. */
    List<Record> assets = new ArrayList<>();
    /** The property whose card or detail is shown. */
    Record selectedAsset;
    /** The detail shown, whose review section takes the written review and its photos. */
    AssetDetailFragment detail;
    /**
     * Null keeps the server's order; sortBy sets it and showAssets reapplies it after each search.
     */
    Comparator<Record> sort;
    /**
     * Chooses which criteria popup and fragment the criteria button and request 42 work with.
     */
    boolean lbp;
    /** The map in mapFrame, once ready. */
    GoogleMap map;
    /** Whether the map shows points of interest. */
    boolean poi;

    void init() {
        lbp = Criteres.lbp(this);
    }

    /** A detail that the fragment manager restores shows the selected property, and takes its photos and review. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because that call lets the fragment manager restore
        // the detail fragment, which reads the selected property.
        selectedAsset = savedInstanceState == null ? null : Record.parse(savedInstanceState.getString("selectedAsset"));
        super.onCreate(savedInstanceState);
        // Null on a fresh start; after a restore it is the detail recreated by super.onCreate, so
        // this lookup must follow that call.
        detail = (AssetDetailFragment) getSupportFragmentManager().findFragmentById(R.id.detailFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no selection this saves the text "null", which Record.parse reads back as null,
        // since it is not a JSON object.
        outState.putString("selectedAsset", String.valueOf(selectedAsset));
    }

    @AfterViews
    void initViews() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Both drawer menus share one handler; the second one, navViewLogout, holds the logout
        // entry.
        NavigationView.OnNavigationItemSelectedListener listener = item -> onDrawerItem(item.getItemId());
        navViewInternal.setNavigationItemSelectedListener(listener);
        navViewLogout.setNavigationItemSelectedListener(listener);
        // The first search runs as soon as the views exist, with whatever criteria Criteres.params
        // already holds.
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so that logging in on another screen updates the account
        // entry and the logout menu.
        customizeDrawer();
    }

    /** Shows on the criteria button whether criteria are set. */
    void setCriteriaButton() {
        TextView label = (TextView) findViewById(R.id.btnCriteresLabel);
        label.setText(Criteres.params.isEmpty() ? R.string.criteres_aucun : R.string.criteres_actifs);
        // The selected state lets the label's styling mark active criteria.
        label.setSelected(!Criteres.params.isEmpty());
    }

    void customizeDrawer() {
        boolean loggedIn = Api.client(this) != null;
        navViewInternal.getMenu().findItem(R.id.nav_compte).setTitle(loggedIn ? R.string.nav_espace_client : R.string.nav_compte);
        navViewLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    boolean onDrawerItem(int id) {
        drawer.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_resultats) {
            // Inclusive pop of the whole back stack removes every screen shown over the results.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (id == R.id.nav_agences) {
            showScreen(ListeAgenceFragment_.builder().build());
        } else if (id == R.id.nav_contact) {
            showScreen(ContactFragment_.builder().contextContact(ContactFragment.ContextContact.GENERAL).build());
        } else if (id == R.id.nav_compte) {
            // Without a stored client, the account screen opens here; a logged-in client goes to
            // the client space activity instead.
            if (Api.client(this) == null) {
                showScreen(CompteFragment_.builder().build());
            } else {
                AccueilActivity_.intent(this).start();
            }
        } else if (id == R.id.nav_logout) {
            Api.setClient(this, null);
            customizeDrawer();
        }
        // Returning true lets the navigation view show the tapped item as selected.
        return true;
    }

    /** Shows a screen (agencies, contact, account...) over the results, back returning to them. */
    public void showScreen(Fragment fragment) {
        // Added to the back stack so that back, or the results entry, removes the screen again.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (popupCriteres.getVisibility() == View.VISIBLE || popupCriteresLBP.getVisibility() == View.VISIBLE) {
            findViewById(R.id.annulerButton).performClick();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && assetDetailContainer.getVisibility() == View.VISIBLE) {
            assetDetailContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Click
    void btnCriteres() {
        RelativeLayout popup = lbp ? popupCriteresLBP : popupCriteres;
        // The button toggles: a second press closes the popup without searching.
        if (popup.getVisibility() == View.VISIBLE) {
            closeCriteres(false);
            return;
        }
        // The fragment is created once and kept, so reopening shows the same criteria fragment;
        // commitNow makes it present before the popup appears.
        if (getSupportFragmentManager().findFragmentById(popup.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(popup.getId(),
                    lbp ? CriteresFragmentLBP_.builder().build() : CriteresFragment_.builder().build()).commitNow();
        }
        popup.setVisibility(View.VISIBLE);
        whiteFilter.setVisibility(View.VISIBLE);
    }

    @Click
    void floatingButtonCriteres() {
        btnCriteres();
    }

    /** Closes the criteria popup, and searches again when asked to. */
    public void closeCriteres(boolean rechercher) {
        // Both popups are hidden whichever variant is in use.
        popupCriteres.setVisibility(View.GONE);
        popupCriteresLBP.setVisibility(View.GONE);
        whiteFilter.setVisibility(View.GONE);
        setCriteriaButton();
        if (rechercher) {
            search();
        }
    }

    /** Lists the agency's properties that match the criteria. */
    public void search() {
        final TextView message = (TextView) findViewById(R.id.emptyText);
        message.setText(R.string.chargement);
        message.setVisibility(View.VISIBLE);
        // The reply arrives on the main thread; a failed request leaves an empty list, so the
        // error text set below is the one showAssets makes visible.
        Api.get(this, "biens", Criteres.params, (result, error) -> {
            assets = result == null ? new ArrayList<>() : result;
            // Sets only the text; showAssets decides visibility from whether any result came back.
            message.setText(error != null ? R.string.erreur_serveur : R.string.aucun_resultat);
            showAssets();
        });
    }

    /** Shows the results as rows, in the order of the sort in use. */
    void showAssets() {
        if (sort != null) {
            // Sorts in place, so assets itself keeps the displayed order.
            Collections.sort(assets, sort);
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.list);
        // Rows are rebuilt from scratch; each click listener captures its own record.
        list.removeAllViews();
        for (final Record asset : assets) {
            AssetLightView row = AssetLightView_.build(this);
            row.bind(asset);
            row.setOnClickListener(v -> showAsset(asset));
            list.addView(row);
        }
        findViewById(R.id.emptyText).setVisibility(assets.isEmpty() ? View.VISIBLE : View.GONE);
        // Keeps the markers in step with the rows after every search or sort.
        showMarkers();
    }

    /** Opens a property's detail. */
    public void showAsset(Record asset) {
        selectedAsset = asset;
        assetDetailContainer.setVisibility(View.VISIBLE);
        // A new detail fragment per property; commitNow attaches it before the header and 360
        // button are set.
        detail = AssetDetailFragment_.builder().build();
        getSupportFragmentManager().beginTransaction().replace(R.id.detailFragment, detail).commitNow();
        assetDetailHeaderView.bind(asset);
        // The 360 button is shown only when the property has a non-empty visite360 link.
        fab360.setVisibility(asset.has("visite360") ? View.VISIBLE : View.GONE);
    }

    public Record getSelectedAsset() {
        return selectedAsset;
    }

    /** Makes every star of the property show whether it is a favourite. */
    public void refreshStars() {
        LinearLayout list = (LinearLayout) findViewById(R.id.list);
        // Every child of the list is one of the rows built in showAssets, hence the cast.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((AssetLightView) list.getChildAt(i)).displayAsset();
        }
        // The card over the map is refreshed too, so it matches the rows.
        assetDetailFrame.displayAsset();
    }

    @Click
    void floatingButtonMenuOu() {
        CriteresActivity.start(this, CriteresActivity.OU, 0);
    }

    @Click(R.id.btnRealiteAugmentee)
    void clickBtnRealiteAugmentee() {
        // Parallel arrays: titres[i] goes with positions[2i] (lat) and positions[2i+1] (lng); two
        // properties give [lat0, lng0, lat1, lng1], with 0 for a missing coordinate.
        String[] titres = new String[assets.size()];
        double[] positions = new double[2 * titres.length];
        for (int i = 0; i < titres.length; i++) {
            Record asset = assets.get(i);
            titres[i] = AssetDetailFragment.titre(this, asset);
            positions[2 * i] = asset.num("lat");
            positions[2 * i + 1] = asset.num("lng");
        }
        startActivity(new Intent(this, RealiteAugmenteeActivity.class)
                .putExtra(RealiteAugmenteeActivity.TITRES, titres).putExtra(RealiteAugmenteeActivity.POSITIONS, positions));
    }

    @Click(R.id.btnListe)
    void clickBtnListe() {
        // Toggles: a visible map switches to the list, and a hidden one is shown.
        showMap(findViewById(R.id.mapFrame).getVisibility() != View.VISIBLE);
    }

    /** Shows the results as markers on the map, once it is ready. */
    void showMarkers() {
        // The first call only requests the map and returns; the ready callback calls showMarkers
        // again, and that second call draws the markers.
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
                map = googleMap;
                map.setOnMarkerClickListener(marker -> {
                    showCard((Record) marker.getTag());
                    // Returning true consumes the tap, so the card replaces the map's default
                    // marker behaviour.
                    return true;
                });
                // The card opens the detail of whichever property it currently shows.
                assetDetailFrame.setOnClickListener(v -> showAsset(assetDetailFrame.asset));
                showPoi();
                showMarkers();
            });
            return;
        }
        // Clears the old markers first; each new marker carries its record as tag for the click
        // listener.
        map.clear();
        for (Record asset : assets) {
            map.addMarker(new MarkerOptions().position(position(asset)).title(AssetDetailFragment.titre(this, asset))).setTag(asset);
        }
    }

    static LatLng position(Record asset) {
        // A missing coordinate reads as 0.
        return new LatLng(asset.num("lat"), asset.num("lng"));
    }

    /** Shows a property's card over the map. */
    void showCard(Record asset) {
        // Also updates the selection, so the detail buttons act on the property whose card is
        // shown.
        selectedAsset = asset;
        assetDetailFrame.bind(asset);
        assetDetailFrame.setVisibility(View.VISIBLE);
    }

    /** Shows the map, or the list, and says on btnListe which one it will show. */
    void showMap(boolean show) {
        findViewById(R.id.mapFrame).setVisibility(show ? View.VISIBLE : View.GONE);
        btnListe.setText(show ? R.string.voir_liste : R.string.voir_carte);
        // Whichever view is chosen, the card is hidden.
        assetDetailFrame.setVisibility(View.GONE);
    }

    void showPoi() {
        // Without points of interest, the style from map_style_sans_poi is applied; null restores
        // the default style.
        map.setMapStyle(poi ? null : new MapStyleOptions(getString(R.string.map_style_sans_poi)));
    }

    @Click(R.id.btnEnregistrer)
    void clickBtnEnregistrer() {
        // The saved search is {"criteres": {...current params}, "date": day in yyyy-MM-dd form},
        // posted to the "recherches" collection.
        Record recherche = new Record().put("criteres", new JSONObject(Criteres.params))
                .put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).format(new Date()));
        Api.post(this, "recherches", recherche, (stored, error) -> Toast.makeText(this,
                error == null ? R.string.detail_recherche_enregistree : R.string.detail_recherche_erreur, Toast.LENGTH_SHORT).show());
    }

    @Click(R.id.fabLocation)
    void onFabLocationClick(View view) {
        Record asset = getSelectedAsset();
        // Leaves the detail for the map, centred on the property at zoom 15 with its card shown.
        assetDetailContainer.setVisibility(View.GONE);
        showMap(true);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position(asset), 15));
        showCard(asset);
    }

    @Click(R.id.fabNotes)
    void onFabNotesClick(View view) {
        AvisActivity.start(this);
    }

    @Click(R.id.fabShare)
    void onFabShareClick(View view) {
        // Subject is the property title; the text is the description with HTML stripped and
        // trimmed, followed by its url on a new line.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, AssetDetailFragment.titre(this, selectedAsset))
                .putExtra(Intent.EXTRA_TEXT, Html.fromHtml(selectedAsset.str("description")).toString().trim() + "\n" + selectedAsset.str("url"));
        startActivity(Intent.createChooser(share, getString(R.string.detail_partager)));
    }

    @Click(R.id.fab360)
    void onFab360Click(View view) {
        // Hands the visite360 link to any app that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(selectedAsset.str("visite360"))));
    }

    @Click(R.id.btnStar)
    void clickSelectedAssetStar() {
        // Toggles the favourite of the card's property, then refreshes every star so the rows and
        // card agree.
        AssetLightView.toggleFavori(this, assetDetailFrame.asset);
        refreshStars();
    }

    @OptionsItem(R.id.action_satelliteType)
    void satteliteTypeSelected() {
        setMapType(GoogleMap.MAP_TYPE_SATELLITE, vueSatellite);
    }

    @OptionsItem(R.id.action_normalType)
    void normalTypeSelected() {
        setMapType(GoogleMap.MAP_TYPE_NORMAL, vueNormal);
    }

    void setMapType(int type, MenuItem item) {
        // The item is checked only when the map exists, so the menu never shows a type the map
        // lacks.
        if (map != null) {
            map.setMapType(type);
            item.setChecked(true);
        }
    }

    @OptionsItem(R.id.action_3dType)
    void tiltMapSelected() {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            // Flat (tilt 0) goes to 45 degrees, and any other tilt back to 0; target, zoom and
            // bearing are kept, and the check mark follows the new tilt.
            boolean tilt = camera.tilt == 0;
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(camera.target, camera.zoom, tilt ? 45 : 0, camera.bearing)));
            mapMenu.getSubMenu().findItem(R.id.action_3dType).setChecked(tilt);
        }
    }

    @OptionsItem(R.id.action_displayPOI)
    void displayPOISelected() {
        if (map != null) {
            // The check mark mirrors the new state; the style changes through showPoi.
            poi = !poi;
            showPoi();
            mapMenu.getSubMenu().findItem(R.id.action_displayPOI).setChecked(poi);
        }
    }

    void sortBy(int id, String key, int order) {
        // order 1 sorts ascending and -1 descending. "date" compares as text and other keys as
        // numbers, with a missing value as 0. For prices 200000 and 150000 with order -1, compare
        // gives 1, times -1 is -1, so 200000 comes first.
        sort = (a, b) -> order * ("date".equals(key) ? a.str(key).compareTo(b.str(key)) : Double.compare(a.num(key), b.num(key)));
        // The menu item is null until the options menu exists; the sort still applies.
        if (sortMenu != null) {
            sortMenu.getSubMenu().findItem(id).setChecked(true);
        }
        showAssets();
    }

    @OptionsItem(R.id.sortDate)
    void sortDateSelected() {
        sortBy(R.id.sortDate, "date", -1);
    }

    @OptionsItem(R.id.sortPriceAsc)
    void sortPriceAscSelected() {
        sortBy(R.id.sortPriceAsc, "prix", 1);
    }

    @OptionsItem(R.id.sortPriceDesc)
    void sortPriceDescSelected() {
        sortBy(R.id.sortPriceDesc, "prix", -1);
    }

    @OptionsItem(R.id.sortSurfaceAsc)
    void sortSurfaceAscSelected() {
        sortBy(R.id.sortSurfaceAsc, "surface", 1);
    }

    @OptionsItem(R.id.sortSurfaceDesc)
    void sortSurfaceDescSelected() {
        sortBy(R.id.sortSurfaceDesc, "surface", -1);
    }

    @OptionsItem(R.id.sortRentabiliteAsc)
    void sortRentabiliteAscSelected() {
        sortBy(R.id.sortRentabiliteAsc, "rentabilite", 1);
    }

    @OptionsItem(R.id.sortRentabiliteDesc)
    void sortRentabiliteDescSelected() {
        sortBy(R.id.sortRentabiliteDesc, "rentabilite", -1);
    }

    @OptionsItem(R.id.action_search)
    void searchSelected() {
        // Request 1 returns through placeAutoComplete.
        startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(this), 1);
    }

    @OnActivityResult(1046)
    void pickPhoto(int resultCode, Intent data) {
        // Request 1046 brings a single picture, which goes to the detail's review photos.
        if (resultCode == RESULT_OK && data.getData() != null) {
            detail.addPhotos(data.getData());
        }
    }

    @OnActivityResult(4)
    void reviewImageGallery(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // A multiple selection arrives as ClipData and replaces the single uri; a clip of three
        // items gives three uris.
        ClipData clip = data.getClipData();
        Uri[] uris = {data.getData()};
        if (clip != null) {
            uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
        }
        detail.addPhotos(uris);
    }

    @OnActivityResult(3)
    void writeReview(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The whole result intent goes to the detail, which reads the review from it.
            detail.setAvis(data);
        }
    }

    @OnActivityResult(2000)
    void takePhoto(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera's bitmap comes from the "data" extra; it is written as JPEG at quality 90
        // under a time-stamped name in app storage, so each photo gets its own file.
        File file = new File(getFilesDir(), "avis" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            detail.addPhotos(Uri.fromFile(file));
        } catch (IOException e) {
            // A write failure is only reported in a toast; no photo is added.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Request 42: a criteria sub-screen (advanced criteria, budget) ended. */
    @OnActivityResult(CriteresActivity.REQUEST)
    void criteresActivityResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            RelativeLayout popup = lbp ? popupCriteresLBP : popupCriteres;
            Fragment criteres = getSupportFragmentManager().findFragmentById(popup.getId());
            if (criteres != null) {
                // Detaching and attaching rebuilds the fragment's view, so the popup shows the
                // criteria changed on the sub-screen.
                getSupportFragmentManager().beginTransaction().detach(criteres).attach(criteres).commitNow();
            }
            setCriteriaButton();
            search();
        }
    }

    @OnActivityResult(1)
    void placeAutoComplete(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            // The chosen place's name becomes the "ville" criterion, replacing any earlier one.
            Criteres.set("ville", place.getName().toString());
            setCriteriaButton();
            // The camera moves only once the map is ready; the search runs either way.
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 12));
            }
            search();
        }
    }
}
