/*
 * Builds the home screen activity and lets other code start it. Creation runs in a fixed order:
 * onCreate makes this instance's notifier current, registers the activity as its listener, then
 * restores the previous notifier and sets the layout. Each setContentView override then fires the
 * notifier, which calls onViewChanged. onViewChanged looks up the view fields, attaches click and
 * menu handlers that forward to the superclass's show methods, and finally calls initViews.
 * IntentBuilder_ picks the right starter for a fragment, a support fragment, an activity or a
 * plain context.
 */
package com.zenlatix.ihm.extranet.accueil;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlatix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccueilActivity_
    extends AccueilActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the listeners registered on it in init_ get called each
     * time the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is process-wide static state, so it is swapped in before init_ registers
        // the listener and restored right after super.onCreate. Without the restore, a later
        // creation elsewhere would register onto this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The setContentView override below still fires this
        // instance's notifier, so the view lookup and initViews happen here, once the layout
        // exists.
        setContentView(R.layout.extranet_accueil_activity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if the id belongs to a view of another type, the
        // ClassCastException is raised at the caller's assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every form of setContentView notifies after the superclass sets the content. If any of
        // them is called again, all fields are looked up again, listeners are attached again and
        // initViews runs again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three factories differ only in where the eventual start call goes (see startForResult);
     * each returns a fresh builder.
     */
    public static com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_ intent(Context context) {
        return new com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_(context);
    }

    public static com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_(fragment);
    }

    public static com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field becomes null when the current layout has no view with that id; only the
        // clickable views below are null-checked before use.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        drawer = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout_extranet));
        navViewExtranet = ((NavigationView) hasViews.internalFindViewById(R.id.navViewExtranet));
        navViewInternalExtranet = ((NavigationView) hasViews.internalFindViewById(R.id.navViewInternalExtranet));
        navViewLogoutExtranet = ((NavigationView) hasViews.internalFindViewById(R.id.navViewLogoutExtranet));
        menuCellAgence = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellAgence));
        menuCellComptes = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellComptes));
        menuCellDocuments = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellDocuments));
        menuCellDemandes = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellDemandes));
        completeMenuLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.completeMenuLayout));
        incompleteMenuLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.incompleteMenuLayout));
        menuCellAgence2 = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellAgence2));
        menuCellComptes2 = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellComptes2));
        menuCellDocuments2 = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellDocuments2));
        menuCellDemandes2 = ((LinearLayout) hasViews.internalFindViewById(R.id.menuCellDemandes2));
        infosLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.infosLayout));
        actualitesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.actualitesLayout));
        separatorComptes = hasViews.internalFindViewById(R.id.separatorComptes);
        separatorDocuments = hasViews.internalFindViewById(R.id.separatorDocuments);
        separatorDemandes = hasViews.internalFindViewById(R.id.separatorDemandes);
        clientName = ((TextView) hasViews.internalFindViewById(R.id.clientName));
        allInfos = ((TextView) hasViews.internalFindViewById(R.id.allInfos));
        allNews = ((TextView) hasViews.internalFindViewById(R.id.allNews));
        noInformationMessage = ((TextView) hasViews.internalFindViewById(R.id.noInformationMessage));
        noActualiteMessage = ((TextView) hasViews.internalFindViewById(R.id.noActualiteMessage));
        actualitesListView = ((ListView) hasViews.internalFindViewById(R.id.actualitesListView));
        infosListView = ((ListView) hasViews.internalFindViewById(R.id.infosListView));
        progressBarInfos = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBarInfos));
        progressBarActualites = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBarActualites));
        if (allInfos!= null) {
            // Both menu cell sets, plain and with the 2 suffix, forward to the same show methods.
            // Presumably they sit in completeMenuLayout and incompleteMenuLayout, so either
            // visible menu behaves the same.
            allInfos.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showInformations();
                }

            }
            );
        }
        if (allNews!= null) {
            allNews.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showActualites();
                }

            }
            );
        }
        if (menuCellAgence!= null) {
            menuCellAgence.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showAgence();
                }

            }
            );
        }
        if (menuCellAgence2!= null) {
            menuCellAgence2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showAgence();
                }

            }
            );
        }
        if (menuCellComptes!= null) {
            menuCellComptes.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showComptes();
                }

            }
            );
        }
        if (menuCellComptes2!= null) {
            menuCellComptes2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showComptes();
                }

            }
            );
        }
        if (menuCellDocuments!= null) {
            menuCellDocuments.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showDossiers();
                }

            }
            );
        }
        if (menuCellDocuments2!= null) {
            menuCellDocuments2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showDossiers();
                }

            }
            );
        }
        if (menuCellDemandes!= null) {
            menuCellDemandes.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showDemandes();
                }

            }
            );
        }
        if (menuCellDemandes2!= null) {
            menuCellDemandes2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccueilActivity_.this.showDemandes();
                }

            }
            );
        }
        // Called last so that initViews sees every field bound and every click handler attached.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super is called, so switchRole holds the inflated item
        // whatever the superclass adds or returns.
        this.getMenuInflater().inflate(R.menu.extranet_accueil_menu, menu);
        switchRole = menu.findItem(R.id.switchRole);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the switchRole item is handled here and reported as consumed with true; any other
        // item falls through to the superclass, and its return value is passed on.
        if (item.getItemId() == R.id.switchRole) {
            switchRole();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<com.zenlatix.ihm.extranet.accueil.AccueilActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used; both
         * stay null for the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccueilActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, which the final fallback
            // and PostActivityStarter rely on.
            super(fragment.getActivity(), AccueilActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccueilActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of checks decides who receives the result: support fragment first, then
            // platform fragment, then an Activity context. A non-Activity context is started with
            // plain startActivity, so requestCode is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options bundle is passed only on API 16 (JELLY_BEAN) or later; below
                    // that, lastOptions is ignored. ActivityCompat makes the same version choice
                    // inside.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned whichever path was taken, so callers can chain follow-up calls on the
            // context.
            return new PostActivityStarter(context);
        }

    }

}
