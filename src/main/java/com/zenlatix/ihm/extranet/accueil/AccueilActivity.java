/*
 * Runs the client area. It reads the logged-in client and their roles, builds the drawers and the
 * home page, and lays other screens over extranetContent through the fragment back stack. The
 * current role decides which menu cells show and which informations and news load, and switchRole
 * cycles through the roles. Seller screens read the mandate that showDossiers fetches, which is
 * also saved and restored with the activity so that restored screens find it. Lists and dialogs
 * come from Api requests whose callbacks arrive later.
 */
package com.zenlatix.ihm.extranet.accueil;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.*;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.*;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.*;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.agence.ListeAgenceFragment_;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.espaceVendeur.biens.*;
import com.zenlatix.ihm.extranet.Listes;

import org.androidannotations.annotations.*;

import java.util.*;

/** The logged-in client's area: news and informations for their role, and the cells of their sections. */
@EActivity(R.layout.extranet_accueil_activity)
@OptionsMenu(R.menu.extranet_accueil_menu)
public class AccueilActivity extends AppCompatActivity {

    /**
     * The keys of a news or information row, one line each.
     */
    static final String[] LIGNE = {"date", "titre", "texte"};

    @ViewById
    Toolbar toolbar;
    @ViewById(R.id.drawer_layout_extranet)
    DrawerLayout drawer;
    @ViewById
    NavigationView navViewExtranet, navViewInternalExtranet, navViewLogoutExtranet;
    @ViewById
    LinearLayout menuCellAgence, menuCellComptes, menuCellDocuments, menuCellDemandes, completeMenuLayout,
            incompleteMenuLayout, menuCellAgence2, menuCellComptes2, menuCellDocuments2, menuCellDemandes2,
            infosLayout, actualitesLayout;
    @ViewById
    TextView clientName, allInfos, allNews, noInformationMessage, noActualiteMessage;
    @ViewById
    ListView actualitesListView, infosListView;
    @ViewById
    ProgressBar progressBarInfos, progressBarActualites;
    @ViewById
    View separatorComptes, separatorDocuments, separatorDemandes;
    @OptionsMenuItem
    MenuItem switchRole;

    /**
     * The logged-in client, read once from Api at startup; its id filters the per-client requests.
     */
    Record client;
    List<String> roles;
    /**
     * The role whose home page is shown; it starts as the first entry of roles.
     */
    String role;
    /** The client's property under mandate, for the seller's screens. */
    Record mandat;

    @AfterViews
    void initViews() {
        client = Api.client(this);
        roles = client.strings("roles");
        // roles must hold at least one entry.
        role = roles.get(0);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        for (NavigationView navigation : new NavigationView[]{navViewExtranet, navViewInternalExtranet, navViewLogoutExtranet}) {
            // All three drawers share one handler.
            navigation.setNavigationItemSelectedListener(this::onDrawerItem);
        }
        navViewInternalExtranet.getMenu().findItem(R.id.nav_compte).setVisible(false);
        clientName.setText(client.str("prenom") + " " + client.str("nom"));
        FragmentManager fragments = getSupportFragmentManager();
        // The content frame shows only while a screen is on the back stack; with none, the home
        // page underneath shows.
        FragmentManager.OnBackStackChangedListener ecran = () -> Listes.montrer(
                findViewById(R.id.extranetContent), fragments.getBackStackEntryCount() > 0);
        fragments.addOnBackStackChangedListener(ecran);
        ecran.onBackStackChanged(); // a screen restored with the activity shows
        afficher();
    }

    /** The seller's screens that the fragment manager restores read the mandate. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because super restores the fragments, and a restored seller
        // screen reads getMandat.
        mandat = savedInstanceState == null ? null : Record.parse(savedInstanceState.getString("mandat"));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // String.valueOf turns a null mandate into the text "null".
        outState.putString("mandat", String.valueOf(mandat));
    }

    /** Shows the page of the current role: its menu cells, its latest informations and news. */
    void afficher() {
        boolean vendeur = "vendeur".equals(role);
        // The complete menu shows only for the seller role; other roles get the shorter menu and
        // no documents entry.
        Listes.montrer(completeMenuLayout, vendeur);
        Listes.montrer(incompleteMenuLayout, !vendeur);
        navViewExtranet.getMenu().findItem(R.id.nav_documents).setVisible(vendeur);
        // Shows the three latest entries of each list; Listes.charger keeps the full sorted list
        // as the list's tag for toutAfficher.
        Listes.charger(this, "informations", "role", role, infosListView, progressBarInfos, noInformationMessage, 3, LIGNE);
        Listes.charger(this, "actualites", "role", role, actualitesListView, progressBarActualites, noActualiteMessage, 3, LIGNE);
    }

    /** The menu (switchRole) shows for a client of several roles only. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the menu hidden.
        return roles.size() > 1;
    }

    boolean onDrawerItem(MenuItem item) {
        int id = item.getItemId();
        // The drawer closes whatever item was chosen.
        drawer.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_accueil) {
            accueil();
        } else if (id == R.id.nav_mon_agence) {
            showAgence();
        } else if (id == R.id.nav_comptes) {
            showComptes();
        } else if (id == R.id.nav_documents) {
            showDossiers();
        } else if (id == R.id.nav_demandes) {
            showDemandes();
        } else if (id == R.id.nav_agences) {
            showScreen(ListeAgenceFragment_.builder().build());
        } else if (id == R.id.nav_contact) {
            showScreen(ContactFragment_.builder().contextContact(ContactFragment.ContextContact.CLIENT).build());
        } else {
            // Any other item finishes the activity, and logout first clears the stored client.
            if (id == R.id.nav_logout) {
                Api.setClient(this, null);
            }
            finish();
        }
        return true;
    }

    /** Shows a screen of the area over its home page, back returning to it. */
    public void showScreen(Fragment fragment) {
        // commitAllowingStateLoss lets a server callback open a screen even after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.extranetContent, fragment).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    void accueil() {
        // Pops every entry, which hides the content frame and leaves the home page showing.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public Record getMandat() {
        return mandat;
    }

    @Click(R.id.allInfos)
    void showInformations() {
        toutAfficher(infosListView);
    }

    @Click(R.id.allNews)
    void showActualites() {
        toutAfficher(actualitesListView);
    }

    @SuppressWarnings("unchecked")
    void toutAfficher(ListView list) {
        // The full list stored by Listes.charger; until its reply arrives there is no tag and
        // nothing changes.
        List<Record> records = (List<Record>) list.getTag();
        if (records != null) {
            list.setAdapter(Listes.lignes(this, records, LIGNE));
        }
    }

    @Click({R.id.menuCellAgence, R.id.menuCellAgence2})
    void showAgence() {
        // Opens the client's own agency.
        showScreen(ListeAgenceFragment_.builder().idAgency(client.str("agence")).build());
    }

    @Click({R.id.menuCellComptes, R.id.menuCellComptes2})
    void showComptes() {
        liste(R.string.client_comptes, "comptes", "date", "libelle", "montant");
    }

    @Click({R.id.menuCellDocuments, R.id.menuCellDocuments2})
    void showDossiers() {
        // Fetched on each tap. The client's first mandate, if any, decides between the mandate
        // screen and the no-mandate screen.
        Api.get(this, "mandats", parClient(), (mandats, error) -> {
            if (error != null) {
                // On error the previous mandate is kept and no screen opens.
                Toast.makeText(this, R.string.erreur_serveur, Toast.LENGTH_LONG).show();
                return;
            }
            // Set before showScreen, so the new screen's initViews finds it.
            mandat = mandats.isEmpty() ? null : mandats.get(0);
            showScreen(mandat == null ? MesBiensSansMandatFragment_.builder().build() : MesBiensDetailFragment_.builder().build());
        });
    }

    @Click({R.id.menuCellDemandes, R.id.menuCellDemandes2})
    void showDemandes() {
        liste(R.string.client_demandes, "demandes", "date", "titre", "statut");
    }

    /** Shows the client's records of a collection in a dialog. */
    void liste(int titre, String collection, String... keys) {
        Api.get(this, collection, parClient(), (records, error) -> {
            // The reply may arrive after the activity has started finishing; in that case no
            // dialog shows.
            if (isFinishing()) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(titre);
            if (records == null || records.isEmpty()) {
                // An empty or failed result shows one message: the server error when there was
                // one, otherwise the no-record text.
                dialog.setMessage(error != null ? R.string.erreur_serveur : R.string.client_aucun);
            } else {
                // A null listener means tapping a row only closes the dialog.
                dialog.setAdapter(Listes.lignes(this, records, keys), null);
            }
            dialog.show();
        });
    }

    Map<String, String> parClient() {
        return Collections.singletonMap("clientId", client.str("id"));
    }

    @OptionsItem
    void switchRole() {
        // Moves to the next role in a cycle. For example, with three roles, index 2 goes to (2 +
        // 1) % 3 = 0.
        role = roles.get((roles.indexOf(role) + 1) % roles.size());
        // Clears the previous role's screens before redrawing the home page.
        accueil();
        afficher();
    }
}
