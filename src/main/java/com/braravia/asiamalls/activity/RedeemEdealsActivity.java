/*
 * Lists redeemable e-deals for the selected mall in a two-column grid headed by an auto-advancing
 * banner pager, with category and sort pickers. loadEdealsItems rebuilds the sort options, empties
 * items and sends one request built from the mall name, sort id and category name, handing the
 * response to RedeemEdealsCallback. setupViews binds the texts, the pickers and a fresh
 * EdealsAdapter from the activity's current lists and indices. The static getters and setters
 * expose that shared state to code outside the class. onResume reloads when the selected mall
 * changed, and a tapped deal opens the detail screen only once a voucher limit has been stored.
 */
package com.braravia.asiamalls.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.RedeemEdealsCallback;
import app.callbacks2.VoucherLimitCallback;
import app.callbacks2.CategoryClickListener;
import app.callbacks2.SortClickListener;
import app.callbacks2.RedeemSpanSizeLookup;
import app.callbacks2.RedeemEdealsListener;
import app.callbacks2.AutoAdvancePagerRunnable;
import app.callbacks2.PostDelayedTask;
import app.callbacks2.BaseActivity;
import app.ui.adapters.EdealsPagerAdapter;
import app.util.AppUtils;
import app.util.ApiRequests;
import c.w.a.J;
import h.D;
import h.f_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.EdealsSortItem;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;
import com.braravia.asiamalls.widget.CirclePageIndicator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;

import sg.com.asiamalls.android.R;

public class RedeemEdealsActivity extends BaseActivity{

    private LinearLayout categoryLayout;
    private LinearLayout sortLayout;
    private RecyclerView itemsRecycler;
    private TextView categoryText;
    private TextView sortText;
    private TextView mallText;

    /**
     * Created anew by every setupViews call; it keeps its own reference to whichever items list
     * was current at that moment.
     */
    private EdealsAdapter adapter;

    /**
     * Starts empty; in that state loadEdealsItems sends an empty category name, while setupViews
     * needs at least one entry.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<EdealsSortItem> sortItems = new ArrayList<>();
    /**
     * Replaced rather than cleared by loadEdealsItems and setItems, so an adapter built earlier
     * keeps showing the old list until setupViews runs again.
     */
    private ArrayList<EdealsItem> items = new ArrayList<>();

    /**
     * A null value means no mall is chosen; it is sent and displayed as All Malls.
     */
    private Mall selectedMall = null;

    /**
     * Index into categoryNames; loadEdealsItems resets it to 0 when it falls out of range.
     */
    private int categoryIndex = 0;
    /**
     * Index into sortItems; it is not range-checked, so it must stay within 0 to 3 for the four
     * built-in sort options.
     */
    private int sortIndex = 0;

    /**
     * Stays null until setVoucherLimit stores a value; while it is null, taps on deals do nothing.
     */
    private VoucherLimit voucherLimit;

    /**
     * The latest banner timer started by the adapter, kept so onDestroy can cancel it.
     */
    private Timer activeBannerTimer;

    public static ArrayList<String> getCategoryNames(RedeemEdealsActivity activity){
        return activity.categoryNames;
    }

    public static ArrayList<EdealsItem> getItems(RedeemEdealsActivity activity){
        return activity.items;
    }

    public static VoucherLimit getVoucherLimit(RedeemEdealsActivity activity){
        return activity.voucherLimit;
    }

    public static TextView getCategoryText(RedeemEdealsActivity activity){
        return activity.categoryText;
    }

    public static void reloadEdealsItems(RedeemEdealsActivity activity){
        activity.loadEdealsItems();
    }

    public static ArrayList<EdealsSortItem> getSortItems(RedeemEdealsActivity activity){
        return activity.sortItems;
    }

    /**
     * Rebuilds the same four sort options on every call, so any sortIndex from 0 to 3 always
     * resolves, and replaces items with a new empty list before the request.
     */
    private void loadEdealsItems(){
        ArrayList<EdealsSortItem> newSortItems = new ArrayList<>();
        newSortItems.add(new EdealsSortItem("1", "Name (A-Z)"));
        newSortItems.add(new EdealsSortItem("2", "Name (Z-A)"));
        newSortItems.add(new EdealsSortItem("3", "Point (Low - High)"));
        newSortItems.add(new EdealsSortItem("4", "Point (High - Low)"));

        sortItems = newSortItems;

        items = new ArrayList<>();

        // Example: with three categories and categoryIndex 3, the index falls back to 0 and the
        // first category is requested.
        if(categoryIndex >= categoryNames.size())
            categoryIndex = 0;

        // Unlike onResume, a mall with a blank full name is sent here as that blank name rather
        // than as All Malls.
        String mallName = selectedMall == null ? "All Malls" : selectedMall.getFullName();

        String sortId = sortItems.get(sortIndex).getSortId();
        // An empty category list yields an empty name, which the request receives unchanged.
        String categoryName = categoryNames.size() == 0 ? "" : categoryNames.get(categoryIndex);

        // The request comes from ApiRequests and is wrapped by AuthHeaderBuilder.withProgress with
        // the loading message; its result is handed to a RedeemEdealsCallback bound to this
        // activity.
        f_2 call = common.helper.AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data).a(ApiRequests.getAvailableEdealsRequest(this, mallName, sortId, categoryName));
        RedeemEdealsCallback callback = new RedeemEdealsCallback(this);

        ((D) call).a(callback);
    }

    /**
     * Reads categoryNames and sortItems at the current indices directly, so both lists must be
     * filled and both indices in range. Each call replaces the layout manager and the adapter and
     * reattaches the click listeners.
     */
    public static void setupViews(RedeemEdealsActivity activity){
        activity.categoryText.setText(activity.categoryNames.get(activity.categoryIndex));
        activity.showSortTitle(activity.sortItems.get(activity.sortIndex).getSortTitle());

        activity.categoryLayout.setOnClickListener(new CategoryClickListener(activity));
        activity.sortLayout.setOnClickListener(new SortClickListener(activity));

        // Two spans per row; RedeemSpanSizeLookup decides how many spans each position takes.
        GridLayoutManager rsGridLayoutManager = new GridLayoutManager(activity, 2);
        RedeemSpanSizeLookup sizeLookup = new RedeemSpanSizeLookup(activity);
        rsGridLayoutManager.setSpanSizeLookup(sizeLookup);
        activity.itemsRecycler.setLayoutManager(rsGridLayoutManager);

        // The activity.new form is needed because EdealsAdapter is an inner class tied to an
        // activity instance; it receives the current items list.
        activity.adapter = activity.new EdealsAdapter(activity, activity.items);
        activity.adapter.itemClickListener = new RedeemEdealsListener(activity);
        activity.itemsRecycler.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the choices as a plain list; the listener receives the index of the tapped entry.
     */
    public void showChoiceDialog(String title, ArrayList<String> choices, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setTitle(title);
        builder.setItems(choices.toArray(new String[choices.size()]), listener);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_edeals);

        setupToolbar("Redemption");
        setBackNavigationEnabled(true);

        categoryLayout = (LinearLayout)findViewById(R.id.category_ll);
        sortLayout = (LinearLayout)findViewById(R.id.sort_ll);
        itemsRecycler = (RecyclerView)findViewById(R.id.item_rv);

        categoryText = (TextView)findViewById(R.id.category_textview);
        sortText = (TextView)findViewById(R.id.sort_textview);
        mallText = (TextView)findViewById(R.id.current_mall_textview);

        // The mall is read before loading, so the first request and the onResume comparison that
        // follows start from the same value and no second load happens on first start.
        selectedMall = AppUtils.getSelectedMall(this);

        loadEdealsItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mall_selection_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the mall picker with request code 112 and a slide-up animation; returning true
        // stops further handling of the item.
        if (id == R.id.action_mall_selection) {
            Intent intent = new Intent(this,MallSelectorActivity.class);
            startActivityForResult(intent, 112);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112) {
            if(resultCode == RESULT_OK){
                // Only the stores are refreshed here; the mall change itself is picked up in
                // onResume, which runs after this result is delivered.
                Store.refreshSingletonSelectedStores(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Mall currMall = AppUtils.getSelectedMall(this);
        // Null or blank full names on either side are both treated as All Malls before the
        // comparison. For example, a switch from no mall to a blank-named mall does not reload.
        String storedMallName = selectedMall == null || AppUtils.isBlank(selectedMall.getFullName()) ? "All Malls" : selectedMall.getFullName();
        String currMallName = currMall == null || AppUtils.isBlank(currMall.getFullName()) ? "All Malls" : currMall.getFullName();

        if(!storedMallName.equals(currMallName)){
            selectedMall = currMall;
            loadEdealsItems();
        }

        // Example: if the formatted label contains the mall name at offset 12, only that range is
        // coloured gold; if the name does not appear at all, the label is cleared.
        String mallTitleText = getString(R.string.edeals_current_mall, currMallName);
        int start = mallTitleText.indexOf(currMallName);

        if(start >= 0){
            SpannableStringBuilder spannableMallLabel = new SpannableStringBuilder(mallTitleText);
            spannableMallLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold)), start, start + currMallName.length(), 0);
            mallText.setText(spannableMallLabel, TextView.BufferType.SPANNABLE);
        } else{
            mallText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the banner timer so its task does not keep firing after the activity is
        // destroyed.
        if(activeBannerTimer != null){
            activeBannerTimer.cancel();
            activeBannerTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces the list reference and returns it, so a caller can assign and use the list in one
     * expression.
     */
    public static ArrayList<String> setCategoryNames(RedeemEdealsActivity activity, ArrayList<String> names){
        activity.categoryNames = names;
        return names;
    }

    public static ArrayList<EdealsItem> setItems(RedeemEdealsActivity activity, ArrayList<EdealsItem> list){
        activity.items = list;
        return list;
    }

    /**
     * indexOf of a string within itself is 0 and contains is true, so the gold span always covers
     * the whole title: for Name (A-Z), start is 0 and end is 10.
     */
    private void showSortTitle(String newTitle){
        SpannableString title = new SpannableString(newTitle);

        int start = newTitle.indexOf(newTitle);
        int end = start + newTitle.length();

        if(newTitle.contains(newTitle)) {
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGoldText)), start, end, 0);
        }

        sortText.setText(title);
    }

    public static VoucherLimit setVoucherLimit(RedeemEdealsActivity activity, VoucherLimit limit){
        activity.voucherLimit = limit;
        return limit;
    }

    public static int setSortIndex(RedeemEdealsActivity activity, int index){
        activity.sortIndex = index;
        return index;
    }

    public static int setCategoryIndex(RedeemEdealsActivity activity, int index){
        activity.categoryIndex = index;
        return index;
    }

    public static void updateSortTitle(RedeemEdealsActivity activity, String title){
        activity.showSortTitle(title);
    }

    /**
     * Requests the voucher limit through the same progress wrapper as loadEdealsItems;
     * VoucherLimitCallback receives both this activity and the listener passed in.
     */
    public void fetchVoucherLimit(BuyVoucherListActivity.BuyVoucherCompletionListener listener){
        f_2 voucherLimitCall = common.helper.AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data).a(ApiRequests.getVoucherLimitRequest(this, "1"));
        VoucherLimitCallback voucherCallback = new VoucherLimitCallback(this, listener);

        ((D) voucherLimitCall).a(voucherCallback);
    }

    public class EdealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<EdealsItem> items;
        private ItemClickListener itemClickListener;

        public EdealsAdapter(Context context, ArrayList<EdealsItem> items) {
            this.context = context;
            this.items = items;
        }

        // One extra row for the banner header, shown only when there are items
        @Override
        public int getItemCount() {
            // Example: 0 items give 0 rows, so the banner header is hidden too; 5 items give 6
            // rows, with position 0 as the banner and positions 1 to 5 as deals.
            return (items.size() == 0 ? 0 : (items.size() + 1));
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the banner header and 1 is a deal card; onCreateViewHolder switches
            // on these values.
            if(position == 0)
                return 0;
            else
                return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if(viewType == 0){
                View redeemView = inflater.inflate(R.layout.list_edeals_redeem_header, parent, false);
                viewHolder = new BannerViewHolder(redeemView);
            } else{
                View view = inflater.inflate(R.layout.redeem_edeals_item, parent, false);
                viewHolder = new EdealViewHolder(view);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof BannerViewHolder){
                BannerViewHolder viewHolder = (BannerViewHolder)holder;

                DataController application = (DataController)context.getApplicationContext();
                // Banners come from the application object, not from this adapter's items, so the
                // header can be hidden while deals exist.
                ArrayList<EdealsItem> dealsBanners = application.edealsBannerItems;

                if(dealsBanners != null && dealsBanners.size() > 0) {
                    viewHolder.bannerArea.setVisibility(View.VISIBLE);
                    EdealsPagerAdapter pagerAdapter = new EdealsPagerAdapter(RedeemEdealsActivity.this.getSupportFragmentManager() ,dealsBanners, true);
                    viewHolder.bannerPager.setAdapter(pagerAdapter);
                    // Keeps up to 10 banner pages alive on each side of the current one.
                    viewHolder.bannerPager.setOffscreenPageLimit(10);
                    pagerAdapter.notifyDataSetChanged();
                    viewHolder.bannerIndicator.setViewPager(viewHolder.bannerPager);

                    Handler handler = new Handler();
                    AutoAdvancePagerRunnable runnable = new AutoAdvancePagerRunnable(viewHolder, viewHolder.bannerPager);

                    // Cancel any running timer before starting a new one
                    if (viewHolder.bannerTimer != null) {
                        viewHolder.bannerTimer.cancel();
                    }
                    viewHolder.bannerTimer = new Timer();
                    // Delays are in milliseconds: the first run is 5500 ms after scheduling, then
                    // one every 5000 ms. PostDelayedTask receives the Handler created above on the
                    // binding thread, together with the advance runnable.
                    viewHolder.bannerTimer.schedule(new PostDelayedTask(viewHolder, handler, runnable), 5500, 5000);
                    // Only the most recent banner timer is tracked; earlier ones are stopped by
                    // the cancel above or in onViewDetachedFromWindow.
                    activeBannerTimer = viewHolder.bannerTimer;
                } else{
                    viewHolder.bannerArea.setVisibility(View.GONE);
                }

            } else{
                EdealViewHolder viewHolder = (EdealViewHolder)holder;

                // Shifts past the header row: adapter position 3 maps to items index 2.
                position--;
                String unformattedPoints;

                EdealsItem item = items.get(position);
                unformattedPoints = String.valueOf(item.getPoints());

                // A blank image link skips the image request and shows the placeholder drawable
                // directly.
                if(!AppUtils.isBlank(item.getImageLink())) {
                    J request = c.w.a.D.a(context).a(item.getImageLink());
                    request.a(R.mipmap.img_placeholder_big);
                    request.a(viewHolder.image, null);
                } else{
                    viewHolder.image.setImageDrawable(getResources().getDrawable(R.mipmap.img_placeholder_big));
                }

                // Points were turned into a string first so AppUtils.formatInteger can format them
                // before they fill the points text.
                unformattedPoints = AppUtils.formatInteger(unformattedPoints);
                viewHolder.title.setText(item.getTitle());
                viewHolder.description.setText(getString(R.string.edeals_redemption_points, unformattedPoints));
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Stops the banner timer when the header leaves the window, so advances do not keep
            // running for a pager nobody sees.
            if(holder instanceof BannerViewHolder){
                BannerViewHolder viewHolder = (BannerViewHolder)holder;
                if(viewHolder.bannerTimer != null){
                    viewHolder.bannerTimer.cancel();
                    viewHolder.bannerTimer = null;
                }
            }
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout bannerArea;
            public ViewPager bannerPager;
            public CirclePageIndicator bannerIndicator;

            /**
             * Assigned in onBindViewHolder, and cancelled on the next bind or on detach.
             */
            public Timer bannerTimer;

            public BannerViewHolder(View itemView) {
                super(itemView);

                bannerArea = (LinearLayout)itemView.findViewById(R.id.edeals_banner_area);
                bannerPager = (ViewPager)itemView.findViewById(R.id.edeals_view_pager);
                bannerIndicator = (CirclePageIndicator)itemView.findViewById(R.id.edeals_indicator);

            }

        }

        public class EdealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            private ImageView image;
            private TextView title;
            private TextView description;

            public EdealViewHolder(View view) {
                super(view);

                image = (ImageView)view.findViewById(R.id.edeals_item_img);
                title = (TextView)view.findViewById(R.id.edeals_item_title_tv);
                description = (TextView)view.findViewById(R.id.edeals_item_desc_tv);

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Reads the adapter's listener at tap time; setupViews assigns it, and it is cast
                // to RedeemEdealsListener to reach the activity.
                ItemClickListener listener = itemClickListener;
                if(listener != null){
                    // Position is shifted by one for the banner header row
                    int position = getAdapterPosition() - 1;
                    RedeemEdealsListener edealsListener = (RedeemEdealsListener)listener;
                    // Taps are ignored until a voucher limit has been stored, because the detail
                    // screen receives it as an extra.
                    if(RedeemEdealsActivity.getVoucherLimit(edealsListener.activity) != null){
                        // Reads the activity's current items list rather than the list reference
                        // held by the adapter.
                        EdealsItem item = RedeemEdealsActivity.getItems(edealsListener.activity).get(position);
                        Voucher voucher = new Voucher();
                        voucher.setId(String.valueOf(item.getItemId()));
                        voucher.setCode(item.getVoucherCode());
                        voucher.setTitle(item.getTitle());
                        voucher.setPoints(String.valueOf(item.getPoints()));
                        Intent intent = new Intent();
                        // Voucher, limit and item are passed as Gson JSON strings, and
                        // voucher_type marks the voucher as an EDEAL.
                        intent.putExtra("voucher", new Gson().toJson(voucher));
                        intent.putExtra("voucher_limit", new Gson().toJson(RedeemEdealsActivity.getVoucherLimit(edealsListener.activity)));
                        intent.putExtra("voucher_type", MyEvoucherActivity.VoucherType.EDEAL.toString());
                        intent.putExtra("edeals_item", new Gson().toJson(item));
                        BaseActivity activity = edealsListener.activity;
                        // Starts the detail screen with request code 2004; onActivityResult in
                        // this class only handles code 112.
                        activity.startActivityWithExtrasForResult(activity, RedeemVoucherDetailsActivity.class, intent, 2004);
                    }
                }
            }
        }
    }

    /**
     * Empty type used for itemClickListener; the tap handler casts the stored value to
     * RedeemEdealsListener.
     */
    public interface ItemClickListener{
    }
}
