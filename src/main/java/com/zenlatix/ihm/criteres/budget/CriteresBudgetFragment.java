package com.zenlatix.ihm.criteres.budget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenlatix.R;

public class CriteresBudgetFragment extends Fragment {

    LinearLayout etudierFinancement;
    ImageButton infoButtonPrice;
    ImageButton infoButtonApport;
    ImageButton infoButtonVariable;
    ImageButton infoButtonDuree;
    ImageButton infoButtonTaux;
    ImageButton infoButtonResultat;
    ImageView etudierFinancementButton;
    Button validerButton;
    Spinner spMensualiteDuree;
    EditText etMensualiteApport;
    EditText etMensualiteMensualite;
    EditText etMensualiteTaux;
    TextView tvMensualitePrice;
    TextView tvVariableTitre;
    TextView tvResultatTitre;
    TextView tvResultat;

    void init() {
    }

}
