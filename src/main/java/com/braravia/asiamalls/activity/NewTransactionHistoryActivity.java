/*
 * Shows a user's transaction history as one of two tabs, points or carpark, by placing that tab's
 * fragment into a shared container, with a sliding-up panel for acting on a single transaction.
 * onCreate reads the "page" extra, picks the first tab and calls showPage, which swaps the
 * fragment and restyles the tab labels. Each click listener is given the activity, and the static
 * selectPage and getHistory helpers let other classes switch tabs or read its state. The history
 * field is shared state: setPanelExpanded and openAppeal write it, and getHistory reads it. An
 * appeal is started for result with request code 1, and onActivityResult shows a success dialog
 * when it comes back OK.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import a.b.j.a.c_2;

import app.callbacks2.BaseActivity;
import app.callbacks2.CarparkFilterClickListener;
import app.callbacks2.NoOpTransactionClickListener;
import app.callbacks2.TransactionHistoryViewClickListener;
import app.callbacks2.TransactionPointsClickListener;
import app.dialog.SingleButtonDialog;
import app.screens.PromotionFragment2;
import app.screens.TransactionPointFragment;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.TransactionHistory;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import sg.com.asiamalls.android.R;

public class NewTransactionHistoryActivity extends BaseActivity {
    /**
     * The tab currently shown; it is written only by showPage, so it always matches the fragment
     * last placed in the container.
     */
    public PageType page;
    public SlidingUpPanelLayout slidingPanel;
    public TextView pointTextView;
    public TextView carparkTextView;
    public RelativeLayout pointLayout;
    public RelativeLayout carparkLayout;
    public LinearLayout appealLayout;
    public LinearLayout viewLayout;
    /**
     * The transaction last passed to setPanelExpanded or openAppeal; collapsing through hidePanel
     * or the back key resets it to null.
     */
    public TransactionHistory history;

    public enum PageType{
        POINT, CARPARK
    }

    public static void selectPage(NewTransactionHistoryActivity activity, PageType page){
        activity.showPage(page);
    }

    /**
     * Takes a View so it can serve as a click handler; it collapses the panel and clears the
     * stored transaction.
     */
    public void hidePanel(View view){
        setPanelExpanded(false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openAppeal uses, so only an appeal that finished with
        // RESULT_OK shows the success dialog.
        if(requestCode == 1 && resultCode == RESULT_OK){
            new SingleButtonDialog(this, getString(R.string.appeal_success_title), getString(R.string.appeal_success_desc),
                    getString(R.string.dialog_ok), true, null).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded panel; only a back press made while the panel is not
        // expanded leaves the activity.
        if(slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
            setPanelExpanded(false, null);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transaction_history);
        setupToolbar("Transaction History");
        setBackNavigationEnabled(true);

        slidingPanel = findViewById(R.id.gallery_slidinguppanel);
        pointTextView = findViewById(R.id.point_textview);
        carparkTextView = findViewById(R.id.carpark_textview);
        pointLayout = findViewById(R.id.point_relativelayout);
        carparkLayout = findViewById(R.id.carpark_relativelayout);
        appealLayout = findViewById(R.id.appeal_linearlayout);
        viewLayout = findViewById(R.id.view_linearlayout);

        pointTextView.setOnClickListener(new TransactionPointsClickListener(this));
        carparkTextView.setOnClickListener(new CarparkFilterClickListener(this));
        viewLayout.setOnClickListener(new TransactionHistoryViewClickListener(this));
        appealLayout.setOnClickListener(new NoOpTransactionClickListener(this));

        // The extra is matched against enum names; the carpark case compares with the name of
        // UsePointActivity.RedemptionPage.CARPARK, so callers must pass that constant's toString.
        if(getIntent().getStringExtra("page").contentEquals(PageType.POINT.toString())){
            page = PageType.POINT;
        }else if(getIntent().getStringExtra("page").contentEquals(UsePointActivity.RedemptionPage.CARPARK.toString())){
            page = PageType.CARPARK;
        }
        showPage(page);
    }

    public static TransactionHistory getHistory(NewTransactionHistoryActivity activity){
        return activity.history;
    }

    /**
     * Sends the transaction as JSON under "transaction history", together with the APPEAL mode and
     * the list index, so AppealActivity receives a serialized copy; the result returns through
     * onActivityResult with request code 1.
     */
    public void openAppeal(TransactionHistory history, int index){
        this.history = history;
        Intent intent = new Intent();
        Gson gson = new Gson();
        intent.putExtra("transaction history", gson.toJson(history));
        intent.putExtra("type", AppealActivity.AppealMode.APPEAL.toString());
        intent.putExtra("transaction_history_index", index);
        startActivityWithExtrasForResult(NewTransactionHistoryActivity.this, AppealActivity.class, intent, 1);
    }

    /**
     * Records the tab and puts its fragment into container_framelayout, then colours the chosen
     * label gold and the other grey, and shows only the matching layout.
     */
    public final void showPage(PageType page){
        this.page = page;
        if(this.page == PageType.POINT){
            TransactionPointFragment fragment = new TransactionPointFragment();
            c_2 ft = (c_2) c().a();
            ft.a(R.id.container_framelayout, fragment, null, 1);
            ft.c();
            ft.a();

        }else if(this.page == PageType.CARPARK){
            PromotionFragment2 fragment = PromotionFragment2.newInstance();
            c_2 ft = (c_2) c().a();
            ft.a(R.id.container_framelayout, fragment, null, 1);
            ft.c();
            ft.a();

        }
        // Styling is applied after the fragment swap; each case sets both labels and both layouts,
        // so switching tabs never leaves the previous highlight behind.
        switch(this.page){
            case CARPARK:
                AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, carparkTextView);
                AuthHeaderBuilder.setTextColor(this, R.color.color_505050, pointTextView);
                carparkLayout.setVisibility(View.VISIBLE);
                pointLayout.setVisibility(View.GONE);
                break;

            case POINT:
                AuthHeaderBuilder.setTextColor(this, R.color.color_505050, carparkTextView);
                AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, pointTextView);
                carparkLayout.setVisibility(View.GONE);
                pointLayout.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * The transaction is stored along with the state change, so callers expand with a transaction
     * and collapse with null.
     */
    public void setPanelExpanded(boolean expanded, TransactionHistory history){
        this.history = history;
        slidingPanel.setPanelState(expanded ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
