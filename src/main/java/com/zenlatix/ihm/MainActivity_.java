/*
 * Subclass of MainActivity that wires its layout views, click handlers, options menu and activity
 * results to the parent's fields and methods, and offers an intent builder for starting it.
 * onCreate makes this instance's OnViewChangedNotifier current while init_ runs, so the
 * registration done in init_ lands on it; the previous notifier is restored before the layout is
 * set. Each setContentView overload then calls notifyViewChanged, which comes back to
 * onViewChanged to look up views by id into the parent's fields, attach listeners and run the
 * parent's setup hooks. Menu selections and activity results are routed through switch statements
 * to parent handler methods.
 */
package com.zenlatix.ihm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlatix.R;
import com.zenlatix.ihm.biens.AssetLightView;
import com.zenlatix.widget.AssetDetailFooterView;
import com.zenlatix.widget.AssetDetailHeaderView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Silences the lint check that flags an Activity subclass not declared in the manifest.
 */
@SuppressLint("Registered")
public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered in init_ and is notified after every setContentView call;
     * there is one per activity instance and it is never replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_= new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, so it can be put back
        // afterwards; without the swap, registerOnViewChangedListener in init_ would attach to a
        // different notifier and onViewChanged would never be called here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's init() executes before the base activity is
        // created and before any layout exists; view fields are still null at that point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made elsewhere after this point do not
        // attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after the notifier is restored; the overridden setContentView fires
        // notifyViewChanged, so all view fields and listeners are bound here, after super.onCreate
        // has returned.
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to, so an id that names a different
        // widget class fails with ClassCastException at the caller; an id absent from the layout
        // yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the notifier made current in onCreate, which is what later makes
        // onViewChanged run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the base call so the new views are already attached and findable by
        // id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for building an intent that opens this activity from a Context; the builder then
     * starts it, with or without a result request.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Keeps the platform fragment so a result started through this builder returns to that
     * fragment.
     */
    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Same as the platform fragment variant, for support-library fragments.
     */
    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the current layout has no view with that id, and throws
        // ClassCastException if the id belongs to a different widget type.
        assetDetailFrame = ((AssetLightView) hasViews.internalFindViewById(R.id.assetDetailFrame));
        coordinatorLayout = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.coordinatorLayout));
        rightCoordinatorLayout = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.rightCoordinatorLayout));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        rightToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.rightToolbar));
        transparentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.transparentToolbar));
        drawer = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        navViewInternal = ((NavigationView) hasViews.internalFindViewById(R.id.navViewInternal));
        navViewLogout = ((NavigationView) hasViews.internalFindViewById(R.id.navViewLogout));
        container = ((FrameLayout) hasViews.internalFindViewById(R.id.container));
        fabLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.fabLayout));
        fabLocation = ((FloatingActionButton) hasViews.internalFindViewById(R.id.fabLocation));
        fabNotes = ((FloatingActionButton) hasViews.internalFindViewById(R.id.fabNotes));
        fabShare = ((FloatingActionButton) hasViews.internalFindViewById(R.id.fabShare));
        fab360 = ((FloatingActionButton) hasViews.internalFindViewById(R.id.fab360));
        btnListe = ((Button) hasViews.internalFindViewById(R.id.btnListe));
        btnRealiteAugmentee = ((Button) hasViews.internalFindViewById(R.id.btnRealiteAugmentee));
        btnEnregistrer = ((Button) hasViews.internalFindViewById(R.id.btnEnregistrer));
        transparentButtonMap = ((Button) hasViews.internalFindViewById(R.id.transparentButtonMap));
        transparentButtonBar = ((Button) hasViews.internalFindViewById(R.id.transparentButtonBar));
        rightAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.rightAppBarLayout));
        rightCollapsingToolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.rightCollapsingToolbarLayout));
        assetDetailHeaderView = ((AssetDetailHeaderView) hasViews.internalFindViewById(R.id.assetDetailHeaderView));
        assetDetailFooterView = ((AssetDetailFooterView) hasViews.internalFindViewById(R.id.assetDetailFooterView));
        btnCriteres = ((FrameLayout) hasViews.internalFindViewById(R.id.btnCriteres));
        floatingButtonCriteres = ((FrameLayout) hasViews.internalFindViewById(R.id.floatingButtonCriteres));
        floatingButtonMenuOu = ((FrameLayout) hasViews.internalFindViewById(R.id.floatingButtonMenuOu));
        popupCriteresLBP = ((RelativeLayout) hasViews.internalFindViewById(R.id.popupCriteresLBP));
        popupCriteres = ((RelativeLayout) hasViews.internalFindViewById(R.id.popupCriteres));
        assetDetailContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.assetDetailContainer));
        btnStar = ((ImageButton) hasViews.internalFindViewById(R.id.btnStar));
        whiteFilter = ((FrameLayout) hasViews.internalFindViewById(R.id.whiteFilter));
        // The null checks let a layout leave out any of these clickable views; a missing one
        // simply gets no listener and no error.
        if (btnCriteres!= null) {
            btnCriteres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.btnCriteres();
                }
            });
        }
        if (floatingButtonCriteres!= null) {
            floatingButtonCriteres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.floatingButtonCriteres();
                }
            });
        }
        if (floatingButtonMenuOu!= null) {
            floatingButtonMenuOu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.floatingButtonMenuOu();
                }
            });
        }
        if (btnRealiteAugmentee!= null) {
            btnRealiteAugmentee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.clickBtnRealiteAugmentee();
                }
            });
        }
        if (btnListe!= null) {
            btnListe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.clickBtnListe();
                }
            });
        }
        if (btnEnregistrer!= null) {
            btnEnregistrer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.clickBtnEnregistrer();
                }
            });
        }
        if (fabLocation!= null) {
            fabLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The four fab handlers receive the clicked view, while the other click
                    // handlers take no arguments.
                    MainActivity_.this.onFabLocationClick(view);
                }
            });
        }
        if (fabNotes!= null) {
            fabNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onFabNotesClick(view);
                }
            });
        }
        if (fabShare!= null) {
            fabShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onFabShareClick(view);
                }
            });
        }
        if (fab360!= null) {
            fab360.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onFab360Click(view);
                }
            });
        }
        if (btnStar!= null) {
            btnStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.clickSelectedAssetStar();
                }
            });
        }
        // These parent hooks run only after every field and listener above is bound, and run again
        // on each setContentView call because every notification returns here.
        initViews();
        setCriteriaButton();
        customizeDrawer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu and stores five of its items in parent fields so the parent can
        // reach them later; those fields stay null until the menu is first created.
        getMenuInflater().inflate(R.menu.main, menu);
        searchItem = menu.findItem(R.id.action_search);
        mapMenu = menu.findItem(R.id.map_menu);
        sortMenu = menu.findItem(R.id.sortMenu);
        vueSatellite = menu.findItem(R.id.action_satelliteType);
        vueNormal = menu.findItem(R.id.action_normalType);
        // The base result decides whether the menu is shown, so it is passed through unchanged.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A matched id calls its handler and returns true to mark the selection consumed; for
        // example, action_search calls searchSelected and returns true. Any other id falls to the
        // base implementation and returns its result.
        switch (item.getItemId()) {
            case R.id.action_satelliteType:
                satteliteTypeSelected();
                break;
            case R.id.action_normalType:
                normalTypeSelected();
                break;
            case R.id.action_3dType:
                tiltMapSelected();
                break;
            case R.id.action_displayPOI:
                displayPOISelected();
                break;
            case R.id.sortDate:
                sortDateSelected();
                break;
            case R.id.sortPriceAsc:
                sortPriceAscSelected();
                break;
            case R.id.sortPriceDesc:
                sortPriceDescSelected();
                break;
            case R.id.sortSurfaceAsc:
                sortSurfaceAscSelected();
                break;
            case R.id.sortSurfaceDesc:
                sortSurfaceDescSelected();
                break;
            case R.id.sortRentabiliteAsc:
                sortRentabiliteAscSelected();
                break;
            case R.id.sortRentabiliteDesc:
                sortRentabiliteDescSelected();
                break;
            case R.id.action_search:
                searchSelected();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base implementation sees every result first, before the request code is dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by the request code used when the child activity was started; codes not listed
        // are ignored. Only criteresActivityResult receives just the result code, without the
        // returned Intent.
        switch (requestCode) {
            case 1046:
                pickPhoto(resultCode, data);
                break;
            case 4:
                reviewImageGallery(resultCode, data);
                break;
            case 3:
                writeReview(resultCode, data);
                break;
            case 2000:
                takePhoto(resultCode, data);
                break;
            case 42:
                criteresActivityResult(resultCode);
                break;
            case 1:
                placeAutoComplete(resultCode, data);
                break;
        }
    }

    /**
     * Remembers which kind of caller created it, so startForResult can deliver the result to that
     * fragment rather than to its host activity.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because getActivity returns null otherwise and the
            // builder would have no context to build or start with.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, then platform fragment, then the builder's
            // context; at most one fragment field is set, depending on which constructor ran.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The overload taking an options Bundle exists only from API 16 (Jelly Bean);
                    // on older versions lastOptions is dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        // ActivityCompat applies the options Bundle where the platform supports
                        // it, so no version check is needed on this path.
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped here and the activity is only started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned for calls that follow the start, tied to the builder's context rather than
            // to a fragment.
            return new PostActivityStarter(context);
        }

    }

}
