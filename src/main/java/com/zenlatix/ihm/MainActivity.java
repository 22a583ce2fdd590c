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
import android.support.v7.app.AppCompatActivity;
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

public class MainActivity extends AppCompatActivity {

    AssetLightView assetDetailFrame;
    CoordinatorLayout coordinatorLayout;
    CoordinatorLayout rightCoordinatorLayout;
    Toolbar toolbar;
    Toolbar rightToolbar;
    Toolbar transparentToolbar;
    DrawerLayout drawer;
    NavigationView navViewInternal;
    NavigationView navViewLogout;
    FrameLayout container;
    LinearLayout fabLayout;
    FloatingActionButton fabLocation;
    FloatingActionButton fabNotes;
    FloatingActionButton fabShare;
    FloatingActionButton fab360;
    Button btnListe;
    Button btnRealiteAugmentee;
    Button btnEnregistrer;
    Button transparentButtonMap;
    Button transparentButtonBar;
    AppBarLayout rightAppBarLayout;
    CollapsingToolbarLayout rightCollapsingToolbarLayout;
    AssetDetailHeaderView assetDetailHeaderView;
    AssetDetailFooterView assetDetailFooterView;
    FrameLayout btnCriteres;
    FrameLayout floatingButtonCriteres;
    FrameLayout floatingButtonMenuOu;
    RelativeLayout popupCriteresLBP;
    RelativeLayout popupCriteres;
    LinearLayout assetDetailContainer;
    ImageButton btnStar;
    FrameLayout whiteFilter;
    MenuItem searchItem;
    MenuItem mapMenu;
    MenuItem sortMenu;
    MenuItem vueSatellite;
    MenuItem vueNormal;

    void init() {
    }

    void initViews() {
    }

    void setCriteriaButton() {
    }

    void customizeDrawer() {
    }

    void btnCriteres() {
    }

    void floatingButtonCriteres() {
    }

    void floatingButtonMenuOu() {
    }

    void clickBtnRealiteAugmentee() {
    }

    void clickBtnListe() {
    }

    void clickBtnEnregistrer() {
    }

    void onFabLocationClick(View a0) {
    }

    void onFabNotesClick(View a0) {
    }

    void onFabShareClick(View a0) {
    }

    void onFab360Click(View a0) {
    }

    void clickSelectedAssetStar() {
    }

    void satteliteTypeSelected() {
    }

    void normalTypeSelected() {
    }

    void tiltMapSelected() {
    }

    void displayPOISelected() {
    }

    void sortDateSelected() {
    }

    void sortPriceAscSelected() {
    }

    void sortPriceDescSelected() {
    }

    void sortSurfaceAscSelected() {
    }

    void sortSurfaceDescSelected() {
    }

    void sortRentabiliteAscSelected() {
    }

    void sortRentabiliteDescSelected() {
    }

    void searchSelected() {
    }

    void pickPhoto(int a0, Intent a1) {
    }

    void reviewImageGallery(int a0, Intent a1) {
    }

    void writeReview(int a0, Intent a1) {
    }

    void takePhoto(int a0, Intent a1) {
    }

    void criteresActivityResult(int a0) {
    }

    void placeAutoComplete(int a0, Intent a1) {
    }

}
