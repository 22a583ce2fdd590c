/*
 * The main criteria popup, plus the static helpers the sub-screens share. Views carry criterion
 * keys as tags. bind walks a view tree and either copies Criteres.params into the widgets or
 * writes the widgets back through Criteres.set, where null clears a criterion. The popup fills its
 * views in show and writes them only in write, which CriteresPopup's search button calls. Budget,
 * Où and advanced criteria open CriteresActivity; its sub-screens use sousEcran to read on
 * creation and write on Valider.
 */
package com.zenlatix.ihm.criteres;

import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Criteres;
import com.zenlatix.ihm.utils.ZenlatixRangeBar;

import org.androidannotations.annotations.*;

/** The criteria popup: the views show the criteria, and set them on "Rechercher" only. */
@EFragment(R.layout.criteres_fragment)
public class CriteresFragment extends CriteresPopup {

    @ViewById RelativeLayout headerType, headerSurface, headerNbPieces, budgetButton;
    @ViewById LinearLayout type_layout, budget_layout, surface_layout, nbpieces_layout, uniquement_layout;
    @ViewById RadioGroup location_layout;
    @ViewById ToggleButton acheterToggle, louerToggle;
    @ViewById GridLayout checkboxesTypes, checkboxesPieces;
    @ViewById CheckBox maisonCheckbox, garageCheckbox, bureauCheckbox, appartementCheckbox, terrainCheckbox,
            commerceCheckbox, immeubleCheckbox, exclusifCheckbox, neufCheckbox, prestigeCheckbox, entrepotCheckbox,
            piece1Checkbox, piece2Checkbox, piece3Checkbox, piece4Checkbox, piece5Checkbox;
    @ViewById TextView typeTitle, surfaceMinMax, nbpiecesTitle, budgetTitle, budgetMinMax;
    @ViewById ImageView btnDeleteBudgetCriteria;
    @ViewById ZenlatixRangeBar rangebarSurface;
    @ViewById(R.id.surface_title) TextView surfaceTitle;
    @ViewById(R.id.rangebar_budget) ZenlatixRangeBar rangebarBudget;

    @AfterViews
    void init() {
        // Surface spans 0–500 in steps of 5; budget spans 0–1,000,000 in steps of 10,000.
        plage(rangebarSurface, surfaceMinMax, R.string.criteres_surface_min_max, 500);
        plage(rangebarBudget, budgetMinMax, R.string.criteres_prix_min_max, 1000000);
        // Buy or rent, one at a time.
        acheterToggle.setOnCheckedChangeListener((button, checked) -> louerToggle.setChecked(!checked && louerToggle.isChecked()));
        // Checking one clears the other, and unchecking leaves the other as it was, so both may be
        // off. The clear re-enters the other listener with checked false, which changes nothing.
        louerToggle.setOnCheckedChangeListener((button, checked) -> acheterToggle.setChecked(!checked && acheterToggle.isChecked()));
        plier(headerType, type_layout);
        plier(headerSurface, surface_layout);
        plier(headerNbPieces, nbpieces_layout);
        // A prix of 0 tells the budget screen that no property price is known, so it hides its
        // price row.
        budgetButton.setOnClickListener(v -> CriteresActivity.start(getActivity(), CriteresActivity.BUDGET, 0));
        btnDeleteBudgetCriteria.setOnClickListener(v -> effacer(Criteres.BUDGET));
        boutons(CriteresActivity.AVANCES, Criteres.AVANCES);
    }

    @Override
    void write() {
        // Passing the root lets bind recurse through untagged groups to every tagged widget.
        bind(getView(), true);
    }

    @Override
    void show() {
        super.show();
        bind(getView(), false);
        visible(btnDeleteBudgetCriteria, Criteres.BUDGET);
    }

    /** A click on the header shows or hides the section. */
    public static void plier(View header, View section) {
        header.setOnClickListener(v -> section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /** Sets a range bar over 0..max by hundredths, the text showing the chosen range. */
    public static void plage(ZenlatixRangeBar bar, TextView text, int format, int max) {
        bar.setListener((low, high) -> text.setText(text.getContext().getString(format, low, high)));
        // The step is a hundredth of max, at least 1: max 15 gives a step of 1.
        bar.setRange(0, max, Math.max(1, max / 100));
    }

    /**
     * Shows the criteria in the views under view, or writes them. A criterion's view has its key as tag: a range bar
     * (key + Min/Max, off the bar's ends), a checkbox ("true"), a group of checkboxes tagged with the list's codes.
     */
    public static void bind(View view, boolean write) {
        String key = (String) view.getTag();
        String value = Criteres.params.get(key);
        if (view instanceof ZenlatixRangeBar) {
            ZenlatixRangeBar bar = (ZenlatixRangeBar) view;
            if (write) {
                // A thumb at the bar's end means no bound, so that key is cleared. On surface
                // 0–500, low 0 sets no surfaceMin and high 300 sets surfaceMax "300".
                Criteres.set(key + "Min", bar.low > bar.min ? "" + bar.low : null);
                Criteres.set(key + "Max", bar.high < bar.max ? "" + bar.high : null);
            } else {
                // Missing bounds put the thumbs at the bar's ends.
                bar.setThumbs(borne(key + "Min", bar.min), borne(key + "Max", bar.max));
            }
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            if (write) {
                Criteres.set(key, box.isChecked() ? "true" : null);
            } else {
                // Any stored value, not only "true", checks the box.
                box.setChecked(value != null);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            StringBuilder codes = new StringBuilder();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // An untagged group is only a container, and its children bind on their own.
                if (key == null) {
                    bind(child, write);
                } else if (!write) {
                    ((CompoundButton) child).setChecked(("," + value + ",").contains("," + child.getTag() + ","));
                } else if (((CompoundButton) child).isChecked()) {
                    codes.append(',').append(child.getTag());
                }
            }
            if (key != null && write) {
                // Codes join in child order without a leading comma: boxes 2 and 3 give "2,3", and
                // no box checked clears the key.
                Criteres.set(key, codes.length() > 0 ? codes.substring(1) : null);
            }
        }
    }

    /** A sub-screen's views show the criteria, and set them on "Valider". */
    public static void sousEcran(Fragment fragment, View validerButton) {
        validerButton.setOnClickListener(v -> {
            // Writes before valider finishes the activity, so the caller receives RESULT_OK with
            // the criteria already saved.
            bind(fragment.getView(), true);
            CriteresActivity.valider(fragment);
        });
        bind(fragment.getView(), false);
    }

    static int borne(String key, int fallback) {
        String value = Criteres.params.get(key);
        // Stored bounds may be decimal strings and are truncated: "150.7" gives 150.
        return value == null ? fallback : (int) Double.parseDouble(value);
    }
}
