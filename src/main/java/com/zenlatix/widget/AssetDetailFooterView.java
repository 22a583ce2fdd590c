/*
 * Two buttons of equal width are built in the constructor and act on the property and agency that
 * bind stores. One opens the contact screen on the host activity with the property's id and title
 * and the agency's id and e-mail. The other opens the dialer on the agency's number. bind enables
 * both only when an agency is given.
 */
package com.zenlatix.widget;

import android.content.*;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.*;

import com.zenlatix.R;
import com.zenlatix.data.Record;
import com.zenlatix.ihm.MainActivity;
import com.zenlatix.ihm.contact.*;
import com.zenlatix.ihm.detail.AssetDetailFragment;

/**
 * The detail's contact actions: write to the property's agency, or call it.
 */
public class AssetDetailFooterView extends LinearLayout {

    private Record asset;
    private Record agence;

    public AssetDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click casts the context, so the view must be inflated in a MainActivity.
        button(R.string.detail_contacter, v -> ((MainActivity) context).showScreen(ContactFragment_.builder()
                .contextContact(ContactFragment.ContextContact.BIEN).assetId(asset.integer("id"))
                .assetDesc(AssetDetailFragment.titre(context, asset)).agencyId(agence.str("id"))
                .mailTo(agence.str("email")).build()));
        button(R.string.detail_appeler, v -> context.startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agence.str("telephone").replace(" ", "")))));
    }

    private void button(int text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The property and its agency; the actions wait for the agency. */
    public void bind(Record asset, Record agence) {
        this.asset = asset;
        this.agence = agence;
        // Child 0 is the contact button and child 1 the call button, in the order the constructor
        // adds them.
        getChildAt(0).setEnabled(agence != null);
        getChildAt(1).setEnabled(agence != null);
    }
}
