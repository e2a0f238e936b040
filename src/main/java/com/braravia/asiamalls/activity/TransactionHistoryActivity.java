/*
 * Shows the user's transaction history as a paged list with pull-to-refresh, a footer row for
 * further loading, and three mutually exclusive panels for loading, data and error. onCreate wires
 * up the list, adapter and listeners, then calls loadHistory(true). loadHistory builds a request
 * for the current page and hands it to the spice manager together with a HistoryLoadCallback. That
 * callback either replaces or appends adapter rows, depending on its refresh flag, or shows an
 * error. It then clears the swipe spinner and the loading flag, which outside code can also read
 * and set through the static accessors.
 */
package com.braravia.asiamalls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.request.TransactionHistoryRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.ScrollListenerAttacher;
import app.callbacks2.TransactionRefreshListener;
import app.dialog2.ExpandableTextDialog;
import app.tracking.SdkUtil;
import app.ui.adapters.TransactionHistoryAdapter;

import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.TransactionHistory;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

public class TransactionHistoryActivity extends BaseActivity {

    public Toolbar mTBTop;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView mListView;
    /**
     * Page number sent with each request. It starts at 1, and within this class only setPage
     * changes it. The empty-result branch treats page 1 as "no records" and any later page as the
     * end of the list.
     */
    public int page = 1;
    /**
     * True while a request is in flight. The callback clears it, and outside code sets it through
     * setLoading.
     */
    public boolean loading;
    public TextView mErrorText;
    public RelativeLayout mErrorPanel;
    public LinearLayout mLoadingPanel;
    public LinearLayout mDataPanel;
    /**
     * Footer row shown under the list while a further page loads. It is detached for good once a
     * later page comes back empty.
     */
    public LinearLayout mFooterView;
    public TransactionHistoryAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history_activity);
        mTBTop = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mTBTop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);
        String title = getString(R.string.page_title_transaction_history);
        TextView tv = (TextView) mTBTop.findViewById(R.id.txt_toolbar_title);
        tv.setText(title);

        //Initializing Views
        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        mListView = (ListView)findViewById(R.id.transaction_history_listview);
        mErrorText = (TextView) findViewById(R.id.txt_error);
        mErrorPanel = (RelativeLayout) findViewById(R.id.panel_error);
        mLoadingPanel = (LinearLayout) findViewById(R.id.panel_loading);
        mDataPanel = (LinearLayout) findViewById(R.id.panel_data);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root view comes back unattached. addFooterView below
        // is what places it in the list.
        mFooterView = (LinearLayout) inflater.inflate(R.layout.feed_list_view_footer, null, true);

        //Setting up views.
        mListView.addFooterView(mFooterView);
        // The footer is added before setAdapter, which older ListView versions require, and then
        // hidden until a further page is requested.
        setFooterVisibility(false);
        // Created with null data; the callback later assigns or appends its transactions list.
        mAdapter = new TransactionHistoryAdapter(this, null);
        mAdapter.notifyDataSetChanged();
        mListView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new TransactionRefreshListener(this));
        mListView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollListenerAttacher(this));
        // The first load is a refresh, so the callback replaces rows rather than appending to
        // them.
        loadHistory(true);

        //Show Dialog
        if (((com.braravia.asiamalls.DataController) getApplicationContext()).firstViewOfTran) {
            ExpandableTextDialog dialog = new ExpandableTextDialog(this, "Receipt Sent", "You will be notified after the receipt has been processed successfully.");
            dialog.show();
            ((com.braravia.asiamalls.DataController) getApplicationContext()).firstViewOfTran = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.receipt_help_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back, and the help item opens the help screen with custom transition
        // animations. Both cases still fall through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.receipt_help) {
            startActivity(new Intent(this, TransactionHistoryHelpActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden footer takes no space at the end of the list.
     */
    public final void setFooterVisibility(boolean visible) {
        mFooterView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the loading and data panels and shows the message. Used both for an empty first page
     * and for request failures.
     */
    public void showError(String message) {
        mLoadingPanel.setVisibility(View.GONE);
        mDataPanel.setVisibility(View.GONE);
        mErrorPanel.setVisibility(View.VISIBLE);
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(message);
    }

    public void showLoadingPanel() {
        // Acts only while no data is shown, so a refresh or next-page load keeps the existing rows
        // on screen instead of swapping to the spinner.
        if (mDataPanel.getVisibility() == View.GONE) {
            mLoadingPanel.setVisibility(View.VISIBLE);
            mDataPanel.setVisibility(View.GONE);
            mErrorPanel.setVisibility(View.GONE);
        }
    }

    public void showDataPanel() {
        mLoadingPanel.setVisibility(View.GONE);
        mDataPanel.setVisibility(View.VISIBLE);
        mErrorPanel.setVisibility(View.GONE);
    }
    /**
     * Method to load user's history
     * @param isRefresh  is this a refresh request
     */
    public void loadHistory(boolean isRefresh) {
        showLoadingPanel();
        TransactionHistoryRequest request = new TransactionHistoryRequest(this, page);
        request.i = SdkUtil.createRetryPolicy();
        // The key is built from the request's lastTransactionId. The callback keeps the same key
        // both for storing the result and for the fallback lookup.
        String cacheKey = "TransactionHistory_" + request.lastTransactionId;
        // Submits the request with a first callback whose retried flag is false, which allows
        // exactly one fallback.
        getSpiceManager().a(request, cacheKey, -1L,
                new HistoryLoadCallback(cacheKey, false, isRefresh));
    }
    /**
     * Receives the request outcome on the activity. The first a method gets the result array, and
     * the second gets a failure.
     */
    private class HistoryLoadCallback  implements c.s.a.a.e.b.c_2<TransactionHistory[]> {
        public String cacheKey;
        /**
         * True on the fallback callback, which stops a second fallback.
         */
        public boolean retried;
        /**
         * Carries loadHistory's isRefresh, so the fallback keeps the same replace-or-append mode.
         */
        public boolean refresh;

        public HistoryLoadCallback(String cacheKey, boolean retried, boolean isRefresh) {
            this.cacheKey = cacheKey;
            this.retried = retried;
            refresh = isRefresh;
        }

        @Override
        public void a(TransactionHistory[] o) {
            TransactionHistory[] result = o;
            if (result != null) {
                // Passes the non-null result to the spice manager under cacheKey, the same key the
                // fallback lookup uses.
                getSpiceManager().a(cacheKey, result);
                if (result.length > 0) {
                    if (refresh) {
                        // On a refresh, the adapter's list is replaced with a new list; otherwise
                        // the rows go through addTransactions.
                        mAdapter.transactions = new ArrayList<TransactionHistory>(Arrays.asList(result));
                    } else {
                        mAdapter.addTransactions(new ArrayList<TransactionHistory>(Arrays.asList(result)));
                    }
                    mAdapter.notifyDataSetChanged();
                    setFooterVisibility(false);
                    showDataPanel();
                } else {
                    // An empty array on page 1 means there is nothing to show. On a later page it
                    // means no more rows, so the footer is removed from the list.
                    if (getPage() == 1) {
                        showError(getString(R.string.title_no_records_found));
                    } else {
                        mListView.removeFooterView(mFooterView);
                    }
                }
                // Reached only for a non-null result; the null branch leaves the spinner and the
                // loading flag as they are.
                mSwipeRefreshLayout.setRefreshing(false);
                loading = false;
            } else {
                // nothing came back: retry once from the cache
                if (!retried) {
                    // The fallback passes the array class, the same cache key and 0L, with retried
                    // set to true, so a second null result ends here.
                    getSpiceManager().a(TransactionHistory[].class, cacheKey, 0L, new HistoryLoadCallback(cacheKey, true, refresh));
                }
            }
        }


        @Override
        public void a(c.s.a.a.c.a.d_2 apiException) {
            // Converts the failure into a ServerError and shows its message in the error panel,
            // hiding any rows already loaded.
            ServerError serverError = SdkUtil.buildServerError(TransactionHistoryActivity.this, apiException);

            showError(serverError.getErrorMsg());
            mSwipeRefreshLayout.setRefreshing(false);
            loading = false;
        }

    }

    /**
     * Static accessors that expose the list, the refresh layout and the loading flag to code
     * outside this class.
     */
    public static ListView getScrollView(TransactionHistoryActivity o) { return o.mListView; }
    public static SwipeRefreshLayout getSwipeRefreshLayout(TransactionHistoryActivity o) { return o.mSwipeRefreshLayout; }
    public static void setLoading(TransactionHistoryActivity o, boolean v) { o.loading = v; }
}
