package com.zenlatix.ihm.criteres;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.MainActivity;

import org.androidannotations.annotations.ViewById;

/** What both criteria popups share: Où, advanced criteria, delete buttons, search and cancel. */
public abstract class CriteresPopup extends Fragment {

    @ViewById RelativeLayout ouButton, criteresAvancesButton;
    @ViewById LinearLayout rechercherButton, annulerButton;
    @ViewById ImageView btnDeleteOuCriteria, btnDeleteCriteresAvancesCriteria, btnDeleteAllCriteria;
    /** The keys the advanced criteria screen sets. */
    String[] avances;

    /** Writes the views into the criteria. */
    abstract void write();

    /** Shows the criteria in the views. */
    void show() {
        visible(btnDeleteOuCriteria, Criteres.OU);
        visible(btnDeleteCriteresAvancesCriteria, avances);
    }

    void effacer(String... keys) {
        Criteres.clear(keys);
        show();
    }

    void effacerTout() {
        Criteres.params.clear();
        show();
    }

    /** Wires the shared buttons (advanced criteria: that screen, setting those keys) and shows the criteria. */
    void boutons(String ecranAvances, String... avances) {
        this.avances = avances;
        ouButton.setOnClickListener(v -> CriteresActivity.start(getActivity(), CriteresActivity.OU, 0));
        criteresAvancesButton.setOnClickListener(v -> CriteresActivity.start(getActivity(), ecranAvances, 0));
        btnDeleteOuCriteria.setOnClickListener(v -> effacer(Criteres.OU));
        btnDeleteCriteresAvancesCriteria.setOnClickListener(v -> effacer(avances));
        btnDeleteAllCriteria.setOnClickListener(v -> effacerTout());
        rechercherButton.setOnClickListener(v -> {
            write();
            ((MainActivity) getActivity()).closeCriteres(true);
        });
        annulerButton.setOnClickListener(v -> {
            show();
            ((MainActivity) getActivity()).closeCriteres(false);
        });
        show();
    }

    static void visible(View view, String... keys) {
        view.setVisibility(Criteres.has(keys) ? View.VISIBLE : View.GONE);
    }
}
