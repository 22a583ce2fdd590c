/*
 * Exercises the property detail reached from the main list. It covers photos loaded from the
 * server, the agencies shown and the contact link, and favourite stars shared between a row and
 * the card. It also checks reviews and picked photos that must survive a new or recreated
 * activity. Helpers find a list row, open the first row's detail and hand results back for
 * activities the main screen started for a result.
 */
package com.zenlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.zenlatix.ihm.MainActivity_;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.ihm.contact.ContactFragment_;
import com.zenlatix.ihm.detail.AvisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DetailTest extends AppTest {

    /**
     * Gives null when i is past the last child of the list container.
     */
    private static AssetLightView row(MainActivity_ main, int i) {
        return (AssetLightView) ((ViewGroup) main.findViewById(R.id.list)).getChildAt(i);
    }

    /** Taps the first listed property; its detail's view. */
    private static View openDetail(MainActivity_ main) {
        row(main, 0).performClick();
        return main.findViewById(R.id.detailFragment);
    }

    /** Gives the main screen a result for the activity it started last. */
    private static void answer(MainActivity_ main, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the request it returns, so each call answers a
        // different started activity, most recent first.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, resultCode, data);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rowAndDetailShowTheServersPhotos() {
        MainActivity_ main = startMain();
        // The photo strip is the first child of the header view; it is captured before the detail
        // opens and checked once images arrive.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.assetDetailHeaderView)).getChildAt(0);
        View photo = row(main, 0).findViewById(R.id.imageView);
        openDetail(main);
        // Passes once the row photo is 64 wide, the strip holds two children and its second child
        // is 60 wide.
        waitForImages(() -> imageWidth(photo) == 64 && strip.getChildCount() == 2 && imageWidth(strip.getChildAt(1)) == 60);
    }

    @Test
    public void detailShowsTheTappedPropertyItsAgenciesAndContactsThem() {
        MainActivity_ main = startMain();
        View detail = openDetail(main);
        // These exact strings depend on the first property the test server lists.
        assertEquals("69003 Lyon", text(detail, R.id.tvCpVille));
        assertEquals("Charges : 90 €/mois", text(detail, R.id.usefullInfos));
        assertEquals(View.GONE, main.findViewById(R.id.fab360).getVisibility());
        // Agency text arrives after the detail opens, hence the wait; each agency view shows name,
        // address and phone on three lines.
        waitUntil(() -> text(detail, R.id.agenceDetailView).equals("Agence Lyon Presqu'île\n12 rue de la République, 69002 Lyon\n04 78 42 10 10"));
        assertTrue(text(detail, R.id.agenceDetailView2).startsWith("Agence Villeurbanne Gratte-Ciel\n"));

        ((ViewGroup) main.findViewById(R.id.assetDetailFooterView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lyon@agence.example.com", main.getSupportFragmentManager().findFragmentById(R.id.screen)
                .getArguments().getString(ContactFragment_.MAIL_TO_ARG));
        // Two back presses must leave the detail container hidden, the first one leaving the
        // contact screen.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.assetDetailContainer).getVisibility());
    }

    @Test
    public void rowAndCardStarsAgreeAndTheMarkLasts() {
        MainActivity_ main = startMain();
        // Row 1 is starred from the list, then the card is bound to the same asset, so both stars
        // must follow one shared mark.
        View rowStar = row(main, 1).findViewById(R.id.btnStar);
        rowStar.performClick();
        AssetLightView card = (AssetLightView) main.findViewById(R.id.assetDetailFrame);
        card.bind(row(main, 1).asset);
        View cardStar = card.findViewById(R.id.btnStar);
        assertTrue(cardStar.isSelected());
        cardStar.performClick();
        assertFalse(rowStar.isSelected());
        cardStar.performClick();
        assertTrue(rowStar.isSelected());
        // A freshly started main activity must still show row 1 starred, so the mark outlives the
        // activity.
        assertTrue(row(startMain(), 1).findViewById(R.id.btnStar).isSelected());
    }

    @Test
    public void cancelledThenWrittenReviewAndPickedPhotoShowAndLast() {
        MainActivity_ main = startMain();
        View detail = openDetail(main);
        detail.findViewById(R.id.assetDetailReviewWritingRelativeLayout).performClick();
        // A cancelled review must leave the review summary hidden.
        answer(main, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, detail.findViewById(R.id.assetDetailReviewResumeTitle).getVisibility());

        main.findViewById(R.id.fabNotes).performClick();
        // The review screen is built from the main screen's pending request, which peek leaves in
        // place, so the following answer call consumes and answers that same request.
        AvisActivity avis = Robolectric.buildActivity(AvisActivity.class, shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
        ((RatingBar) avis.findViewById(R.id.note)).setRating(4);
        ((EditText) avis.findViewById(R.id.resume)).setText("Très lumineux");
        ((EditText) avis.findViewById(R.id.plus)).setText("Le balcon");
        ((EditText) avis.findViewById(R.id.moins)).setText("Le bruit");
        avis.findViewById(R.id.validerButton).performClick();
        // The review activity's own result code and intent are passed back to the main screen.
        answer(main, shadowOf(avis).getResultCode(), shadowOf(avis).getResultIntent());

        detail.findViewById(R.id.assetDetailReviewImgRelativeLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        answer(main, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:/visite.jpg")));

        assertReview(detail);
        // The same review and photo must appear on the detail reached from a new main activity.
        assertReview(openDetail(startMain()));
    }

    @Test
    public void recreatedScreenKeepsThePhotoPickedForTheDetail() {
        // An ActivityController is used so the same activity can be recreated later.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        waitForSearch(controller.get());
        openDetail(controller.get());
        MainActivity_ main = controller.recreate().get();
        // The result goes to the recreated activity with request code 1046, and the detail opened
        // after the search must then hold one photo.
        main.onActivityResult(1046, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:/visite.jpg")));
        waitForSearch(main);
        assertEquals(1, ((GridView) openDetail(main).findViewById(R.id.assetDetailReviewImgGridView)).getCount());
    }

    private static void assertReview(View detail) {
        // A delta of 0 means the rating must be exactly 4.
        assertEquals(4, ((RatingBar) detail.findViewById(R.id.assetDetailReviewRatingBar)).getRating(), 0);
        assertEquals("Très lumineux", text(detail, R.id.assetDetailReviewResumeTextView));
        assertEquals("Le balcon", text(detail, R.id.assetDetailReviewPlusTextView));
        assertEquals("Le bruit", text(detail, R.id.assetDetailReviewLessTextView));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.assetDetailReviewResumeTitle).getVisibility());
        assertEquals(1, ((GridView) detail.findViewById(R.id.assetDetailReviewImgGridView)).getCount());
    }
}
