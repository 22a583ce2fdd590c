/*
 * Hosts one criteria sub-screen, started for a result. The ecran extra picks the budget, advanced,
 * investment-advanced or location fragment; the budget screen reads the prix extra. Sub-screens
 * call valider after writing the criteria.
 */
package com.zenlatix.ihm.criteres;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zenlatix.ihm.criteres.avances.*;
import com.zenlatix.ihm.criteres.budget.CriteresBudgetFragment_;
import com.zenlatix.ihm.criteres.ou.CriteresOuFromDeuxPointsFragment_;

/**
 * Request 42: runs one criteria sub-screen; it ends with RESULT_OK once the criteria are saved,
 * cancelled on back.
 */
public class CriteresActivity extends AppCompatActivity {

    public static final int REQUEST = 42;
    public static final String ECRAN = "ecran";
    public static final String PRIX = "prix";
    public static final String BUDGET = "budget";
    public static final String AVANCES = "avances";
    public static final String AVANCES_LBP = "avancesLBP";
    public static final String OU = "ou";

    public static void start(Activity activity, String ecran, double prix) {
        activity.startActivityForResult(new Intent(activity, CriteresActivity.class)
                .putExtra(ECRAN, ecran).putExtra(PRIX, prix), REQUEST);
    }

    /** Ends the sub-screen once its criteria are saved. */
    public static void valider(Fragment fragment) {
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            String ecran = getIntent().getStringExtra(ECRAN);
            // Any other or missing ecran, OU included, opens the location screen.
            Fragment fragment = BUDGET.equals(ecran) ? CriteresBudgetFragment_.builder().build()
                    : AVANCES.equals(ecran) ? CriteresAvancesFragment_.builder().build()
                    : AVANCES_LBP.equals(ecran) ? CriteresAvancesFragmentLBP_.builder().build()
                    : CriteresOuFromDeuxPointsFragment_.builder().build();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
