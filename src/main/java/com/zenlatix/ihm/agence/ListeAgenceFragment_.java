/*
 * A ListeAgenceFragment subclass that ties the fragment lifecycle to view binding. During onCreate
 * it registers itself on its own notifier, reads the "idAgency" argument and turns on the options
 * menu. onCreateView keeps or inflates the root view, and onViewCreated fires the notifier, so
 * onViewChanged binds the views and then runs init and searchAgencyByNameOrCity. onDestroyView
 * drops every view reference. FragmentBuilder_ creates instances with the agency id stored in the
 * argument bundle.
 */
package com.zenlatix.ihm.agence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zenlatix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListeAgenceFragment_ extends ListeAgenceFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ID_AGENCY_ARG = "idAgency";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ runs, so the listener
        // registration lands on onViewChangedNotifier_. The previous notifier is restored only
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this yields null for every id, so the bound
        // fields would all be null then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the parent takes precedence; only a null result falls back to inflating the
        // layout. attachToRoot is false because the returned view is attached by the fragment
        // machinery.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.liste_agence_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view fields are nulled after the parent's teardown, so the destroyed hierarchy is
        // not kept alive by this fragment.
        contentView_ = null;
        agenceListView = null;
        indexLayout = null;
        layoutChargement = null;
        infoLayout = null;
        searchLayout = null;
        progressBar = null;
        searchEditText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this call the fragment gets no menu callbacks, and onOptionsItemSelected never
        // sees the search item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, when contentView_ is already set, so each lookup in
        // onViewChanged can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ListeAgenceFragment_.FragmentBuilder_ builder() {
        return new ListeAgenceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        agenceListView = ((ListView) hasViews.internalFindViewById(R.id.agenceListView));
        indexLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.indexLayout));
        layoutChargement = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutChargement));
        infoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.infoLayout));
        searchLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.searchLayout));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        searchEditText = ((EditText) hasViews.internalFindViewById(R.id.searchEditText));
        // init and then the search run only once all seven fields are assigned.
        init();
        searchAgencyByNameOrCity();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves idAgency at its previous value instead of clearing it.
            if (args.containsKey("idAgency")) {
                idAgency = args.getString("idAgency");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is reported as consumed (true); any other item returns the parent's
        // answer.
        boolean result_ = true;
        switch (item.getItemId()) {
            case R.id.action_search_agence:
                setSearch();
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<ListeAgenceFragment_.FragmentBuilder_, ListeAgenceFragment>
    {


        @Override
        public ListeAgenceFragment build() {
            ListeAgenceFragment_ fragment_ = new ListeAgenceFragment_();
            // args is the bundle filled by idAgency(...), so the value reaches the fragment
            // through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ListeAgenceFragment_.FragmentBuilder_ idAgency(String idAgency) {
            args.putString("idAgency", idAgency);
            return this;
        }

    }

}
