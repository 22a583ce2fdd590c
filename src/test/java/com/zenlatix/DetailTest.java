package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.contact.ContactFragment_;
import com.zenlatix.ihm.detail.AvisActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class DetailTest extends AppTest {

    private static AssetLightView row(MainActivity_ main, int i) {
        return (AssetLightView) ((LinearLayout) main.findViewById(R.id.list)).getChildAt(i);
    }

    /** Taps the first listed property; its detail's view. */
    private static View openDetail(MainActivity_ main) {
        row(main, 0).performClick();
        return main.findViewById(R.id.detailFragment);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String line(View agence, int i) {
        return ((TextView) ((ViewGroup) agence).getChildAt(i)).getText().toString();
    }

    private static JSONObject agence(String id) {
        return server.collection("agences").stream().filter(a -> a.optString("id").equals(id)).findFirst().get();
    }

    @Test
    public void detailShowsTheTappedPropertyItsAgenciesAndContactsThem() {
        MainActivity_ main = startMain();
        JSONObject bien = server.collection("biens").get(0);
        View detail = openDetail(main);
        assertEquals(bien.optString("cp") + " " + bien.optString("ville"), text(detail, R.id.tvCpVille));
        assertEquals("Appartement", text(detail, R.id.tvTypeBien));
        assertEquals(bien.optString("infosUtiles"), text(detail, R.id.usefullInfos));
        assertEquals(View.GONE, main.findViewById(R.id.fab360).getVisibility());
        View agence = detail.findViewById(R.id.agenceDetailView);
        waitUntil(() -> !line(agence, 0).isEmpty());
        JSONObject a1 = agence(bien.optJSONArray("agences").optString(0));
        assertEquals(a1.optString("nom"), line(agence, 0));
        assertEquals(a1.optString("telephone"), line(agence, 2));
        assertEquals(agence(bien.optJSONArray("agences").optString(1)).optString("nom"), line(detail.findViewById(R.id.agenceDetailView2), 0));

        ((ViewGroup) main.findViewById(R.id.assetDetailFooterView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment contact = main.getSupportFragmentManager().findFragmentById(R.id.screen);
        assertTrue(contact instanceof ContactFragment_);
        assertEquals(a1.optString("email"), contact.getArguments().getString(ContactFragment_.MAIL_TO_ARG));
        main.onBackPressed();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.assetDetailContainer).getVisibility());
    }

    @Test
    public void rowAndCardStarsAgreeAndTheMarkLasts() {
        MainActivity_ main = startMain();
        View rowStar = row(main, 1).findViewById(R.id.btnStar);
        rowStar.performClick();
        AssetLightView card = (AssetLightView) main.findViewById(R.id.assetDetailFrame);
        card.bind(row(main, 1).asset);
        card.setVisibility(View.VISIBLE);
        View cardStar = card.findViewById(R.id.btnStar);
        assertTrue(cardStar.isSelected());
        cardStar.performClick();
        assertFalse(rowStar.isSelected());
        cardStar.performClick();
        assertTrue(rowStar.isSelected());
        assertTrue(row(startMain(), 1).findViewById(R.id.btnStar).isSelected());
    }

    @Test
    public void writtenReviewAndPickedPhotoShowAndLast() {
        MainActivity_ main = startMain();
        View detail = openDetail(main);
        main.findViewById(R.id.fabNotes).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        AvisActivity avis = Robolectric.buildActivity(AvisActivity.class, started.intent).setup().get();
        ((RatingBar) avis.findViewById(R.id.note)).setRating(4);
        ((EditText) avis.findViewById(R.id.resume)).setText("Très lumineux");
        ((EditText) avis.findViewById(R.id.plus)).setText("Le balcon");
        ((EditText) avis.findViewById(R.id.moins)).setText("Le bruit");
        avis.findViewById(R.id.validerButton).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(avis).getResultCode(), shadowOf(avis).getResultIntent());

        detail.findViewById(R.id.assetDetailReviewImgRelativeLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1046, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(main.getFilesDir(), "visite.jpg"))));

        assertReview(detail);
        assertReview(openDetail(startMain()));
    }

    private static void assertReview(View detail) {
        assertEquals(4, ((RatingBar) detail.findViewById(R.id.assetDetailReviewRatingBar)).getRating(), 0);
        assertEquals("Très lumineux", text(detail, R.id.assetDetailReviewResumeTextView));
        assertEquals("Le balcon", text(detail, R.id.assetDetailReviewPlusTextView));
        assertEquals("Le bruit", text(detail, R.id.assetDetailReviewLessTextView));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.assetDetailReviewResumeTitle).getVisibility());
        assertEquals(1, ((GridView) detail.findViewById(R.id.assetDetailReviewImgGridView)).getCount());
    }

    @Test
    public void cancelledReviewChangesNothing() {
        MainActivity_ main = startMain();
        View detail = openDetail(main);
        detail.findViewById(R.id.assetDetailReviewWritingRelativeLayout).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, detail.findViewById(R.id.assetDetailReviewRatingBar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.assetDetailReviewResumeTitle).getVisibility());
    }
}
