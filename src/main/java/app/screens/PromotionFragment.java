/*
 * Shows the promotions grid inside a DealsFragment. onCreateView inflates the layout, reads the
 * stored profile and calls loadPromotions, which sends the request with a PromotionCallback for
 * the result. showPromotions builds the adapter and shows the points line. It then applies the
 * saved sort filter, saving the A-Z default first if none exists, and attaches the filter, scroll
 * and refresh listeners. applyFilter sorts promotions in place and refreshes the grid; it runs
 * again when the filter picker returns under request code 401. Static accessors let other classes
 * in this package read and write the fragment's fields.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Promotion;
import com.braravia.asiamalls.model.PromotionFilter;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import app.ui.adapters.PromotionGridAdapter;
import app.util.ApiRequests;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

/**
 * Promotion screen
 */
@SuppressLint("ValidFragment")
public class PromotionFragment extends BaseFragment {
    public View rootView;
    public TextView filterText, pointsText;
    public GridView gridView;
    /**
     * Sorted in place by applyFilter, which then calls notifyDataSetChanged on the adapter.
     */
    public List<Promotion> promotions;
    public LinearLayout filterPanel, loadingPanel;
    /**
     * Null until showPromotions runs; applyFilter dereferences it.
     */
    public PromotionGridAdapter adapter;
    public Gson gson = new Gson();
    /**
     * May be null, in which case showPromotions hides the points text.
     */
    public Profile profile;
    /**
     * Owning DealsFragment, whose viewPager is moved when request code 402 returns RESULT_OK.
     */
    public DealsFragment parent;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Creates the fragment
     * @param fragment The parent <code>DealsFragment</code>
     */
    public PromotionFragment(DealsFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the filter selection
        if (requestCode == 401) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a result carrying a "filter" extra is applied, its JSON parsed back into
                // PromotionFilter; applyFilter needs promotions and adapter, which are set once
                // showPromotions has run.
                if(data != null && data.getExtras() != null && data.getExtras().containsKey("filter"))
                    applyFilter(gson.fromJson(data.getExtras().getString("filter"), PromotionFilter.class));
            }
        }
        else if(requestCode == 402) {
            if(resultCode == Activity.RESULT_OK) {
                // Moves the parent's pager to index 1; any other result code leaves it unchanged.
                parent.viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.promotion_fragment, container, false);

        // When this is null the points line stays hidden after loading.
        profile = AppUtils.getProfile(context);

        pointsText = (TextView) rootView.findViewById(R.id.point_remain_textview);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_content);
        gridView = (GridView) rootView.findViewById(R.id.gridview_promotion);
        filterText = (TextView)rootView.findViewById(R.id.textview_promotion_filter);
        filterPanel = (LinearLayout)rootView.findViewById(R.id.filter_selector_panel);
        loadingPanel = (LinearLayout)rootView.findViewById(R.id.panel_loading);

        // The grid stays empty until showPromotions hides loadingPanel and sets the adapter.
        loadPromotions();

        return rootView;
    }

    /**
     * Builds the promotion request for this context, sends it on ApiRequests' client and passes a
     * new PromotionCallback for the result; reloadPromotions reuses it.
     */
    public final void loadPromotions() {
        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getPromotionRequest(context));
        ((h.D) call).a(new PromotionCallback(this));
    }

    /**
     * Ids "0", "1" and "2" use the title, reverse-title and date comparators, "3" sorts by end
     * date, "4" by ascending price and "5" uses PriceComparator; any other id keeps the current
     * order, and an empty list is never sorted.
     */
    public final void applyFilter(PromotionFilter filter) {
        switch (filter.getId()){
            case "0":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PromotionTitleComparator(this));
                break;
            case "1":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PromotionTitleReverseComparator(this));
                break;
            case "2":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PromotionDateComparator(this));
                break;
            case "3":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PromotionEndDateComparator(this));
                break;
            case "4":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PriceComparator2(this));
                break;
            case "5":
                if(promotions.size() > 0)
                    Collections.sort(promotions, new PriceComparator(this));
                break;
        }

        // The title and the grid refresh happen for every id, even one that matched no case.
        filterText.setText(filter.getTitle());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {

    }

    public static void showPromotions(PromotionFragment fragment) {
        fragment.loadingPanel.setVisibility(View.GONE);
        // A new adapter on each call, so a reload replaces the previous grid contents.
        fragment.adapter = new PromotionGridAdapter(fragment.context, fragment.promotions, fragment);
        fragment.gridView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();

        // The balance is run through a.b.k.a.D.m and AppUtils.formatCount before being framed as
        // "You have … points".
        if(fragment.profile != null) {
            fragment.pointsText.setVisibility(View.VISIBLE);
            fragment.pointsText.setText(new StringBuilder().append("You have ").
                    append(AppUtils.formatCount(a.b.k.a.D.m(fragment.profile.getPointsBalance()))).append(" points").toString());
        }
        else {
            fragment.pointsText.setVisibility(View.GONE);
        }
        // The stored filter drives the first sort; with none stored, the A-Z default (id "0") is
        // saved and read back, so both branches apply the persisted value.
        if (AppUtils.getPromotionFilter(fragment.context) != null) {
            fragment.applyFilter(AppUtils.getPromotionFilter(fragment.context));
        } else {
            AppUtils.savePromotionFilter(fragment.context, new PromotionFilter("0", "By Name A-Z", R.mipmap.img_icon_atoz));
            fragment.applyFilter(AppUtils.getPromotionFilter(fragment.context));
        }
        
        // Listeners are attached only once data has arrived, and each call installs new instances.
        fragment.filterPanel.setOnClickListener(new PromotionFilterClickListener(fragment));

        fragment.gridView.setOnScrollListener(new ListScrollListener(fragment));

        fragment.refreshLayout.setOnRefreshListener(new ReloadOnRefreshListener(fragment));
    }

    /**
     * Static wrapper so a class holding only the fragment can restart loading.
     */
    public static void reloadPromotions(PromotionFragment fragment) {
        fragment.loadPromotions();
    }

    /**
     * Static accessors give other classes in this package access to the fragment's fields.
     */
    public static Gson getGson(PromotionFragment fragment) {
        return fragment.gson;
    }

    public static SwipeRefreshLayout getRefreshLayout(PromotionFragment fragment) {
        return fragment.refreshLayout;
    }

    public static LinearLayout getLoadingPanel(PromotionFragment fragment) {
        return fragment.loadingPanel;
    }

    /**
     * Returns the list just stored, so a caller can assign and use it in one expression.
     */
    public static List setPromotions(PromotionFragment fragment, List promotions) {
        return (fragment.promotions = promotions);
    }

    public static List getPromotions(PromotionFragment fragment) {
        return fragment.promotions;
    }
}
