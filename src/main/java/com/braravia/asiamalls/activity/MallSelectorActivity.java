/*
 * Shows a grid of malls for the user to pick from. It uses the list cached on DataController when
 * one is present, and otherwise fetches it with MallListRequest. The loading, data and error
 * panels are toggled so only one is visible, and setMalls and showError are the two end states.
 * setMalls flags the mall whose full name matches the stored selection, or shows the overlay and
 * check icon when none matches. Back and the toolbar home button both leave through
 * closeWithResult with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.MallClearSelectionClickListener;
import app.ui.adapters.MallGridAdapter;
import app.api.request.MallListRequest;
import app.util.AppUtils;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.c.a.d_2;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.widget.ScrollableGridView;

import java.util.Arrays;
import java.util.List;

import sg.com.asiamalls.android.R;

public class MallSelectorActivity extends BaseActivity {

    public ScrollableGridView mallGrid;
    public RelativeLayout errorPanel;
    public ScrollView dataPanel;
    public LinearLayout loadingPanel;
    public TextView errorText;
    /**
     * Created in onCreate with no malls; setMalls later assigns its malls list and its selected
     * mall.
     */
    public MallGridAdapter adapter;
    /**
     * This and selectedOverlay are made visible by showSelectionMarks when no loaded mall matches
     * the stored selection, and hidden by hideSelectionMarks.
     */
    public ImageView checkIcon;
    public View selectedOverlay;

    /**
     * Static so that code holding only the activity can reach it. It leaves the error panel as the
     * only visible panel, with the given message.
     */
    public static void showError(MallSelectorActivity context, String error) {
        context.loadingPanel.setVisibility(View.GONE);
        context.dataPanel.setVisibility(View.GONE);
        context.errorPanel.setVisibility(View.VISIBLE);
        context.errorText.setText(error);
    }

    public static void showMalls(MallSelectorActivity context, List<Mall> malls) {
        context.setMalls(malls);
    }

    public static MallGridAdapter getAdapter(MallSelectorActivity from) {
        return from.adapter;
    }

    /**
     * Compares each mall's full name with the stored selection and stops at the first match,
     * flagging that mall and giving it to the adapter. Example: for the list [A, B, C] with stored
     * selection B, B is flagged and the loop breaks at index 1.
     */
    public final void setMalls(List<Mall> malls) {
        boolean isSelected = false;
        for(int i = 0; i < malls.size(); i++) {
            Mall mall = malls.get(i);
            Mall selectedMall = AppUtils.getSelectedMall(this);
            if(selectedMall != null && mall.getFullName().equals(selectedMall.getFullName())) {
                mall.setSelected(true);
                adapter.setSelectedMall(mall);
                isSelected = true;
                break;
            }
        }
        // No stored selection, no name match or an empty list all leave nothing flagged, so the
        // selection marks are shown instead.
        if(!isSelected) {
            showSelectionMarks(this);
        }
        // The list is handed over after the matching loop, so the adapter draws the Mall objects
        // already flagged; only then do the panels switch to data.
        adapter.malls = malls;
        adapter.notifyDataSetChanged();
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
    }

    public static void showSelectionMarks(MallSelectorActivity from) {
        from.selectedOverlay.setVisibility(View.VISIBLE);
        from.checkIcon.setVisibility(View.VISIBLE);
    }

    public void hideSelectionMarks() {
        selectedOverlay.setVisibility(View.GONE);
        checkIcon.setVisibility(View.GONE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_selector_activity);
        setupSelectorToolbar(getString(R.string.page_title_choose_mall));
        selectedOverlay = findViewById(R.id.overlay_selected);
        errorText = (TextView) findViewById(R.id.txt_error);
        errorPanel = (RelativeLayout) findViewById(R.id.panel_error);
        loadingPanel = (LinearLayout) findViewById(R.id.panel_loading);
        dataPanel = (ScrollView) findViewById(R.id.panel_data);
        checkIcon = (ImageView)findViewById(R.id.img_check);

        FrameLayout allMallsPanel = (FrameLayout)findViewById(R.id.panel_all_malls);
        ImageView allMallsImage = (ImageView)findViewById(R.id.img_all_malls);
        J request = D.a(this).a(R.mipmap.img_bg_allmalls);
        request.e = true;
        request.a();
        request.a(allMallsImage, null);

        allMallsPanel.setOnClickListener(new MallClearSelectionClickListener(this));

        mallGrid = (ScrollableGridView) findViewById(R.id.gridview_malls);
        // The adapter starts with null data and is bound to the grid now; setMalls fills it once
        // the malls are known.
        adapter = new MallGridAdapter(this, null);
        mallGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // DataController keeps the list across screens, and MallLoadCallback stores a fetched list
        // there, so later openings skip the request.
        DataController app = ((DataController)getApplicationContext());
        List<Mall> malls = app.malls;

        //If the mallList already loaded, we can just use it
        if(malls != null) {
            setMalls(malls);
        } else {
            // Only the loading panel shows while the request is pending.
            loadingPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.GONE);
            k_2 request2 = new MallListRequest(this);
            // Uses the same SdkUtil.createRetryPolicy as the other requests in these activities.
            request2.i = SdkUtil.createRetryPolicy();
            getSpiceManager().a(request2, null, -1L, new MallLoadCallback());
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home button finishes through closeWithResult, but super is still called afterwards
        // and its value returned.
        if (id == android.R.id.home) {
            closeWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK; the stay/slide_down
     * transition is applied after finish.
     */
    public void closeWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private class MallLoadCallback implements c_2<Mall[]> {
        /**
         * A null or empty array shows the no-malls message and leaves the cache unset, so the next
         * opening requests the list again.
         */
        @Override public void a(Mall[] malls) {
            if (malls == null || malls.length <= 0) {
                MallSelectorActivity.this.showError(MallSelectorActivity.this, getString(R.string.msg_no_malls_found));
                return;
            }
            // Arrays.asList wraps the array in a fixed-size list, which is cached on
            // DataController before being shown.
            List<Mall> mallList = Arrays.asList(malls);
            ((DataController)getApplicationContext()).malls = mallList;
            showMalls(MallSelectorActivity.this, mallList);
        }
        /**
         * The d_2 is turned into a ServerError by SdkUtil.buildServerError, and its message goes
         * to the error panel.
         */
        @Override public void a(d_2 ex) {
            ServerError error = SdkUtil.buildServerError(MallSelectorActivity.this, ex);
            showError(MallSelectorActivity.this, error.getErrorMsg());
        }
    }
}
