package com.zenlatix.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenlatix.R;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity;
import com.zenlatix.ihm.contact.ContactFragment;
import com.zenlatix.ihm.contact.ContactFragment_;
import com.zenlatix.ihm.detail.AssetDetailFragment;

/**
 * The detail's contact actions: write to the property's agency, or call it.
 */
public class AssetDetailFooterView extends LinearLayout {

    private final Button contacter;
    private final Button appeler;
    private Record asset;
    private Record agence;

    public AssetDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contacter = button(R.string.detail_contacter);
        contacter.setOnClickListener(v -> ((MainActivity) getContext()).showScreen(ContactFragment_.builder()
                .contextContact(ContactFragment.ContextContact.BIEN).assetId(asset.integer("id"))
                .assetDesc(AssetDetailFragment.titre(getContext(), asset)).agencyId(agence.str("id"))
                .mailTo(agence.str("email")).build()));
        appeler = button(R.string.detail_appeler);
        appeler.setOnClickListener(v -> getContext().startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agence.str("telephone").replace(" ", "")))));
    }

    private Button button(int text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** The property and its agency; the actions wait for the agency. */
    public void bind(Record asset, Record agence) {
        this.asset = asset;
        this.agence = agence;
        contacter.setEnabled(agence != null);
        appeler.setEnabled(agence != null);
    }
}
