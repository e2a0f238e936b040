/*
 * Lets the user switch between a receipt-photo camera and a QR code scanner by sliding a
 * horizontal list, and swaps the fragment shown in the frame layout to match. onCreate builds a
 * four-entry list with empty entries at both ends, attaches CameraScrollListener and a snap
 * helper, and scrolls to the page given by the "page" extra. The mode field holds the wanted
 * scanner. applyMode reads it to retitle and recolour the toolbar, shows the matching fragment,
 * and records that choice in fragmentMode. The static accessors give outside code read and write
 * access to these fields.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;
import a.b.k.h.eb;
import a.b.k.h.qa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import app.callbacks2.BaseActivity;
import app.callbacks2.CameraScrollListener;
import app.ui.adapters.CameraSelectionAdapter;
import app.screens.CameraFragment;
import app.screens.QrScannerFragment;
import common.helper.AuthHeaderBuilder;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class DualCameraActivity extends BaseActivity implements CameraSelectionAdapter.OnCameraSelectedListener {

    /**
     * Horizontal list whose entries pick the scanner. It is set up in onCreate.
     */
    public RecyclerView slidePanel;
    /**
     * Page taken from the "page" extra. A value of 0 scrolls to the first entry and 1 to the last;
     * any other value leaves the list at its starting position.
     */
    public int initialPage = 0;
    public LinearLayoutManager layoutManager;

    /**
     * The two scanner kinds. A null mode matches neither branch in applyMode, so nothing changes.
     */
    public enum ScanMode {CAMERA,QR_CODE_SCANNER}

    /**
     * Requested mode. It is written through setMode and acted on only when applyMode runs.
     */
    public ScanMode mode;
    /**
     * Mode of the fragment most recently placed by applyMode. It can differ from mode until
     * applyMode runs again.
     */
    public ScanMode fragmentMode;

    public static LinearLayoutManager getLayoutManager(DualCameraActivity activity) {
        return activity.layoutManager;
    }

    public static ScanMode getMode(DualCameraActivity activity) {
        return activity.mode;
    }

    public static ScanMode getFragmentMode(DualCameraActivity activity) {
        return activity.fragmentMode;
    }

    /**
     * Returns the assigned mode so the call can be used inside an expression. The screen does not
     * change until applyMode is called.
     */
    public static ScanMode setMode(DualCameraActivity activity, ScanMode mode) {
        activity.mode = mode;
        return mode;
    }

    // Updates the title bar and shows the fragment that belongs to the current mode.
    public static void applyMode(DualCameraActivity activity) {
        // The title pass and the fragment pass below both branch on mode. A null mode skips both,
        // leaving the toolbar and the fragment as they are.
        ScanMode mode = activity.mode;
        if (mode == ScanMode.CAMERA) {
            activity.setToolbarTitle(activity.getString(R.string.reward_scan_receipt), activity.toolbar);
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.alpha_black));
        } else if (mode == ScanMode.QR_CODE_SCANNER) {
            activity.setToolbarTitle(activity.getString(R.string.reward_scan_qrcode), activity.toolbar);
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }
        ScanMode currentMode = activity.mode;
        if (currentMode == ScanMode.CAMERA) {
            CameraFragment fragment = CameraFragment.newInstance();
            B transaction = activity.c().a();
            transaction.a(R.id.fragment_frame_layout, fragment);
            transaction.c();
            transaction.a();
            // fragmentMode is updated only after the fragment calls, so it reflects what was just
            // shown.
            activity.fragmentMode = ScanMode.CAMERA;
        } else if (currentMode == ScanMode.QR_CODE_SCANNER) {
            QrScannerFragment fragment = QrScannerFragment.newInstance();
            B transaction = activity.c().a();
            transaction.a(R.id.fragment_frame_layout, fragment);
            transaction.c();
            transaction.a();
            activity.fragmentMode = ScanMode.QR_CODE_SCANNER;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_camera);

        // Extras are checked for null first, so a plain launch keeps initialPage at 0.
        if (getIntent().getExtras() != null) {
            if (AuthHeaderBuilder.hasExtra(this, "page")) {
                initialPage = getIntent().getExtras().getInt("page");
            }
        }

        // The toolbar starts with the receipt title, matching page 0. applyMode replaces it later.
        setupToolbar(getString(R.string.reward_scan_receipt));
        setBackNavigationEnabled(true);

        // Entries 0 and 3 are empty padding around the two real choices: "Photo" at 1 and "QR
        // Code" at 2. The initial scroll and onCameraSelected depend on these positions.
        List<String> items = new ArrayList<>();
        items.add("");
        items.add("Photo");
        items.add("QR Code");
        items.add("");

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        slidePanel = (RecyclerView) findViewById(R.id.camera_slide_panel);
        slidePanel.setLayoutManager(layoutManager);
        CameraSelectionAdapter adapter = new CameraSelectionAdapter(this,items,this);
        slidePanel.setAdapter(adapter);
        slidePanel.addOnScrollListener(new CameraScrollListener(this));
        eb snapHelper = new qa();

        // Attach the snap helper to the slide panel.
        RecyclerView panel = slidePanel;
        // Field a holds the list the helper is bound to. Rebinding is skipped when it is already
        // this panel.
        RecyclerView attached = snapHelper.a;
        if (attached != panel) {
            // A previously bound list loses the helper's scroll listener c and its fling listener
            // before the switch.
            if (attached != null) {
                attached.removeOnScrollListener(snapHelper.c);
                snapHelper.a.setOnFlingListener(null);
            }
            snapHelper.a = panel;
            RecyclerView target = snapHelper.a;
            if (target != null) {
                // A list can hold only one fling listener, so an existing one aborts setup with
                // IllegalStateException.
                if (target.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.a.addOnScrollListener(snapHelper.c);
                snapHelper.a.setOnFlingListener(snapHelper);
                // Field b gets a Scroller with a decelerating interpolator, built from the list's
                // context.
                snapHelper.b = new Scroller(snapHelper.a.getContext(), new DecelerateInterpolator());
                snapHelper.a();
            }
        }

        if(initialPage == 0){
            slidePanel.scrollToPosition(0);
        }else if(initialPage == 1){
            slidePanel.scrollToPosition(3);
        }
    }



    @Override
    public void onCameraSelected(int position) {
        // Tapping "Photo" (1) smooth-scrolls to padding entry 0, and tapping "QR Code" (2) scrolls
        // to padding entry 3. Taps on the padding entries do nothing.
        if (position == 1) {
            slidePanel.smoothScrollToPosition(0);
        } else if (position == 2) {
            slidePanel.smoothScrollToPosition(3);
        }
    }

}
