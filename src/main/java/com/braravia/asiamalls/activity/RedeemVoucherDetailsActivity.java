/*
 * Shows the details of a voucher passed as JSON and lets the user redeem it in one of two modes,
 * chosen from the "voucher_type" extra. In e-voucher mode a quantity stepper drives
 * changeQuantity, which checks total points against the profile balance and total dollar value
 * against voucherLimit; confirmRedeem then posts the redemption with the chosen quantity. In
 * e-deal mode a mall chip sets selectedMallIndex, and loadSelectedMallCode maps that mall to its
 * voucher code and sends a limit check handled by RedeemVoucherCallback2. fetchVoucherCode posts a
 * single-unit redemption for a given code, and showResult hands a response to
 * ResponseErrorRunnable on the UI thread. Listeners and callbacks from app.callbacks2 receive this
 * activity and reach the shared fields through the static accessors at the end.
 */
package com.braravia.asiamalls.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.RedeemConfirmClickListener;
import app.callbacks2.RedeemPanelExpandClickListener;
import app.callbacks2.RedeemVoucherCallback;
import app.callbacks2.RedeemVoucherCallback2;
import app.callbacks2.RedeemVoucherCallback3;
import app.callbacks2.RedeemVoucherChipGroupListener;
import app.callbacks2.RedeemVoucherClickListener2;
import app.callbacks2.RedeemVoucherDialogListener;
import app.callbacks2.RedeemVoucherNextClickListener;
import app.callbacks2.RedeemVoucherPanelExpandListener;
import app.callbacks2.RedeemVoucherPreviousClickListener;
import app.callbacks2.RedeemVoucherSortComparator;
import app.callbacks2.ResponseErrorRunnable;
import app.dialog.SingleButtonDialog;
import app.ui.adapters.TermsAdapter;
import app.util.ApiRequests;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Terms;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import h.D;
import h.J;
import h.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.com.asiamalls.android.R;

public class RedeemVoucherDetailsActivity extends BaseActivity {

    public TextView redeemText, quantityText, panelDescText, redeemEdealsText, actionText;
    public ImageView subtractIcon, addIcon;
    public LinearLayout buyArea, edealSelectArea;
    /**
     * Number of vouchers chosen in e-voucher mode; changeQuantity never lets it drop below zero,
     * and confirmRedeem does nothing while it is zero.
     */
    public int quantity = 0;
    /**
     * Points cost of one voucher, parsed from the voucher in onCreate; changeQuantity multiplies
     * it by quantity.
     */
    public int pointsPerUnit = 0;
    /**
     * Index of the chosen mall in availableMalls, or -1 while none is chosen; loadSelectedMallCode
     * does nothing while it is negative, and all-malls deals set it to 0.
     */
    public int selectedMallIndex = -1;
    public RecyclerView termsRecycler;
    public Voucher voucher;
    public EdealsItem edealsItem;
    /**
     * Null when the "voucher_limit" extra is blank; changeQuantity and confirmRedeem read its
     * obtainable amount.
     */
    public VoucherLimit voucherLimit;
    public Profile profile;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * EDEAL or EVOUCHER, fixed in onCreate; it decides which panel area and which terms list are
     * shown.
     */
    public MyEvoucherActivity.VoucherType redeemType;
    /**
     * Mall names from the e-deal, sorted in onCreate; chip ids are positions in this sorted list.
     */
    public ArrayList<String> availableMalls;
    public LinearLayout mallSelectionArea;
    public ChipGroup mallChipGroup;
    public TextView allMallsText;
    /**
     * True when the deal is valid at every mall; then the item's single voucher code is used
     * instead of a lookup per mall.
     */
    public boolean allMallsAvailable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_voucher_details);

        //Get Profile
        profile = AppUtils.getProfile(this);

        //Get the Voucher Object
        String voucherStr = getStringExtraOrEmpty(getIntent(), "voucher");
        Gson gson = new Gson();
        // pointsPerUnit below is parsed from this voucher's points string with Integer.valueOf,
        // which throws NumberFormatException on non-numeric text.
        voucher = gson.fromJson(voucherStr, Voucher.class);

        //Set the pointPerUnit string amount
        pointsPerUnit = Integer.valueOf(voucher.getPoints());

        //Get VoucherLimit
        String limitObtString = getStringExtraOrEmpty(getIntent(), "voucher_limit");

        if(AppUtils.isBlank(limitObtString))
            voucherLimit = null;
        else
            voucherLimit = (VoucherLimit) AuthHeaderBuilder.fromJson(limitObtString, VoucherLimit.class);

        //Initialize toolbar
        String pointCount = AppUtils.formatInteger(profile.getPointsBalance());
        setupToolbar("YOU HAVE " + pointCount + " POINTS");

        //Setup toolbar to navigate back to previous activity
        setBackNavigationEnabled(true);

        //Get intent data
        String type = getStringExtraOrEmpty(getIntent(), "voucher_type");
        // Any voucher_type other than the exact EDEAL name, including a blank one, falls back to
        // EVOUCHER below; edealsItem stays null unless the "edeals_item" extra is non-blank.
        String edealsItemData = getStringExtraOrEmpty(getIntent(), "edeals_item");

        //Set Vouchertype
        if (AppUtils.isBlank(type) || !type.contentEquals(MyEvoucherActivity.VoucherType.EDEAL.toString()))
            redeemType = MyEvoucherActivity.VoucherType.EVOUCHER;
        else
            redeemType = MyEvoucherActivity.VoucherType.EDEAL;

        //Set edealsItem
        if (!AppUtils.isBlank(edealsItemData))
            edealsItem = (EdealsItem) AuthHeaderBuilder.fromJson(edealsItemData, EdealsItem.class);

        //Initialize layout's view variable
        TextView title = (TextView) findViewById(R.id.title_textview);
        TextView code = (TextView) findViewById(R.id.code_textview);
        redeemText = findViewById(R.id.redeem_textview);
        quantityText = findViewById(R.id.quantity_textview);
        SwitchButton swit = (SwitchButton) findViewById(R.id.gift_switchbutton);
        ImageView ivCode = (ImageView) findViewById(R.id.code_imageview);
        subtractIcon = findViewById(R.id.subtract_imageview);
        addIcon = findViewById(R.id.add_imageview);
        quantityText = findViewById(R.id.quantity_textview);
        // The sliding panel holds the redeem controls for both modes; touch is disabled at the end
        // of onCreate, so its state changes only through code.
        slidingPanel = findViewById(R.id.voucher_slidepanel);

        actionText = findViewById(R.id.action_textview);
        edealSelectArea = findViewById(R.id.edeal_select_area_ll);
        buyArea = findViewById(R.id.buy_area_ll);
        mallSelectionArea = findViewById(R.id.mall_selection_ll);
        mallChipGroup = findViewById(R.id.malls_cg);


        redeemEdealsText = findViewById(R.id.redeem_edeals_textview);
        panelDescText = findViewById(R.id.panel_edeal_desc_textview);

        allMallsText = findViewById(R.id.edeals_available_all_malls_redemption);

        //Change the title to show voucher name
        String panelTitle = getString(R.string.voucher_redeem_panel_title, voucher.getTitle());
        ((TextView) findViewById(R.id.tv_sliding_panel_title)).setText(panelTitle);

        //If the type is E-Deal is deals then just change it to edeals module
        if(redeemType == MyEvoucherActivity.VoucherType.EDEAL) {
            // E-deal mode swaps the quantity stepper area for the deal selection area.
            edealSelectArea.setVisibility(View.VISIBLE);
            buyArea.setVisibility(View.GONE);

            //Change the expandable action text and add onClickListener
            actionText.setText(getString(R.string.edeals_redeem_deal));


            String dealTitle = edealsItem.getTitle();
            String pointToRedeem = AppUtils.formatInteger(String.valueOf(edealsItem.getPoints()))+" points";
            String finalString = getString(R.string.edeals_would_like_redeem, dealTitle, pointToRedeem);
            SpannableString string = new SpannableString(finalString);

            // indexOf returns -1 when the text is absent, so each span is set only after a
            // contains check, and only the first occurrence is styled; for example, a title of 7
            // characters starting at index 20 is bolded from 20 to 27.
            int titleStart = finalString.indexOf(dealTitle);
            int titleEnd = titleStart + dealTitle.length();

            int pointsStart = finalString.indexOf(pointToRedeem);
            int pointsEnd = pointsStart + pointToRedeem.length();

            if (finalString.contains(dealTitle)) {
                string.setSpan(new StyleSpan(Typeface.BOLD), titleStart, titleEnd, 0);
            }
            if (finalString.contains(pointToRedeem)) {
                string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGoldText)),
                        pointsStart, pointsEnd, 0);
            }

            //Set the text on edeals panel
            panelDescText.setText(string);

            // All-malls deals skip the chips: index 0 is preset so the guard in
            // loadSelectedMallCode passes, and checkRedeemable sets the redeem text from the
            // balance straight away.
            allMallsAvailable = edealsItem.isAvailableToAllMall();

            if (allMallsAvailable) {
                mallSelectionArea.setVisibility(View.GONE);
                allMallsText.setVisibility(View.VISIBLE);

                selectedMallIndex = 0;

                String allMallsText = getString(R.string.edeals_all_malls_available_redemption);
                SpannableString mallsString = new SpannableString(allMallsText);

                String allMallLabel = "All Malls";
                // Only the first "All Malls" in the resource text is coloured gold, and only if it
                // appears at all.
                int allStart = allMallsText.indexOf(allMallLabel);
                int allEnd = allStart + allMallLabel.length();

                if (allMallsText.contains(allMallLabel))
                    mallsString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGoldText)),
                            allStart, allEnd, 0);

                //Update the text
                this.allMallsText.setText(mallsString);

                checkRedeemable();
            } else {
                allMallsText.setVisibility(View.GONE);
                availableMalls = new ArrayList<>();
                availableMalls = edealsItem.getAvailableMallList();
                // Collections.sort works in place on the list returned by getAvailableMallList;
                // sorting before the chips are built is what lets chip ids, set to loop positions,
                // index availableMalls later.
                Collections.sort(availableMalls, new RedeemVoucherSortComparator(this));

                //Only if there is any malls to show
                if (availableMalls.size() > 0) {
                    mallSelectionArea.setVisibility(View.VISIBLE);

                    // Redemption starts disabled with a prompt to pick a mall; the chip group
                    // listener gets this activity to handle later selections.
                    setRedeemEdealsState(false, getString(R.string.edeals_select_mall));

                    for (int i = 0; i < availableMalls.size(); i++) {
                        String mallName = availableMalls.get(i);

                        Chip chip = new Chip(this);
                        // The chip id equals its position in the sorted list; for example, the
                        // third mall gets id 2.
                        chip.setId(i);
                        chip.setText(mallName);
                        chip.setClickable(true);
                        chip.setCheckable(true);
                        chip.setCheckedIconVisible(false);
                        chip.setTextColor(getResources().getColorStateList(R.color.edeals_malls_select_item_text));
                        chip.setChipBackgroundColor(getResources().getColorStateList(R.color.edeals_malls_select_item_bg));
                        chip.setChipStrokeColorResource(R.color.gold);
                        chip.setChipStrokeWidth(4f);
                        mallChipGroup.addView(chip);
                    }

                    mallChipGroup.setOnCheckedChangeListener(new RedeemVoucherChipGroupListener(this));
                } else {
                    mallSelectionArea.setVisibility(View.GONE);
                }

                // This runs after the chip setup, so an insufficient balance replaces the
                // select-mall prompt; with no malls, the redeem text keeps its layout state unless
                // this check fires.
                if (edealsItem.getPoints() > Integer.valueOf(profile.getPointsBalance())) {
                    setRedeemEdealsState(false, getString(R.string.insufficient_point));
                }
            }

            actionText.setOnClickListener(new RedeemVoucherPanelExpandListener(this));
            redeemEdealsText.setOnClickListener(new RedeemConfirmClickListener(this));

        } else {
            edealSelectArea.setVisibility(View.GONE);
            buyArea.setVisibility(View.VISIBLE);

            //Change the expandable action text and add onClickListener
            actionText.setText(getString(R.string.redeem_this_voucher));
            actionText.setOnClickListener(new RedeemPanelExpandClickListener(this));

            redeemText.setOnClickListener(new RedeemVoucherClickListener2(this));
            subtractIcon.setOnClickListener(new RedeemVoucherPreviousClickListener(this));
            addIcon.setOnClickListener(new RedeemVoucherNextClickListener(this));

            // A change of zero renders the labels for the starting quantity of zero without
            // altering it.
            changeQuantity(0);
        }

        //Set terms and condition list
        List<Terms> termList = new ArrayList<>();

        // E-deal terms are a header and one empty content row; e-voucher terms are a header and
        // six string resources, the last created with the extra true flag.
        if (redeemType == MyEvoucherActivity.VoucherType.EDEAL) {
            termList.add(new Terms("", Terms.Type.HEADER_EDEALS));

            termList.add(new Terms("", Terms.Type.CONTENT));
        } else {
            termList.add(new Terms("", Terms.Type.HEADER));

            termList.add(new Terms(getString(R.string.voucher_term_1), Terms.Type.CONTENT));

            termList.add(new Terms(getString(R.string.voucher_term_2), Terms.Type.CONTENT));

            termList.add(new Terms(getString(R.string.voucher_term_3), Terms.Type.CONTENT));

            termList.add(new Terms(getString(R.string.voucher_term_4), Terms.Type.CONTENT));

            termList.add(new Terms(getString(R.string.voucher_term_5), Terms.Type.CONTENT));

            termList.add(new Terms(getString(R.string.voucher_term_6), Terms.Type.CONTENT, true));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives the voucher, the e-deal item (null in e-voucher mode unless the
        // extra was supplied) and the fixed value 333.
        TermsAdapter termsAdapter = new TermsAdapter(this, termList, voucher, 333, edealsItem);
        termsRecycler = (RecyclerView) findViewById(R.id.term_recyclerview);
        termsRecycler.setLayoutManager(layoutManager);
        termsRecycler.setAdapter(termsAdapter);

        //Disable sliding touch action
        slidingPanel.setTouchEnabled(false);
    }

    /**
     * Adds the given amount to the quantity and updates the redeem text accordingly
     *
     * @param quantity - Quantity to change, can be negative or positive
     */
    public final void changeQuantity(int quantity) {
        //Do not accept quantity less than zero
        if (this.quantity + quantity < 0)
            return;

        // The guard above rejects only changes that would go below zero; there is no upper bound
        // here, so the balance and limit checks below decide what the user sees.
        this.quantity += quantity;

        //Set quantity value to textview
        quantityText.setText(String.valueOf(this.quantity));

        //Get the total points by multiply the quantity with points per unit
        int totalPoints = pointsPerUnit * this.quantity;

        // The dollar value string is parsed on every call, and this total is compared with the
        // obtainable amount in voucherLimit.
        int totalVoucherAmount = Integer.valueOf(voucher.getDollarValue()) * this.quantity;


        // The balance check runs first: with 200 points per unit, a quantity of 3 and a balance of
        // 500, totalPoints of 600 exceeds it, and the text is disabled even if the dollar limit
        // would also fail.
        if (totalPoints > Integer.valueOf(profile.getPointsBalance())) {

            redeemText.setText(getString(R.string.insufficient_point));
            AuthHeaderBuilder.setTextColor(this, R.color.edit_text_underline_color, redeemText);
            redeemText.setEnabled(false);

            return;
        } else if (totalVoucherAmount > voucherLimit.getVoucherObtainable()) {

            // Over the dollar limit the text stays enabled, unlike the balance case, and only its
            // colour greys; confirmRedeem repeats this check and shows the limit dialog.
            redeemText.setText(getString(R.string.account_limit_reached));
            AuthHeaderBuilder.setTextColor(this, R.color.edit_text_underline_color, redeemText);
            redeemText.setEnabled(true);
            return;
        }

        //Format the point to long integer
        String formattedPoint = AppUtils.formatInteger(String.valueOf(totalPoints));

        //Set the redeem text textview to show the formatted points
        redeemText.setText(String.format(getString(R.string.confirm_redeem_point), formattedPoint));
        // Both checks passed: for example, 2 units at 200 points puts the formatted 400 into the
        // confirm string, shown in gold and enabled.
        AuthHeaderBuilder.setTextColor(this, R.color.gold, redeemText);
        redeemText.setEnabled(true);
    }


    /**
     * Collapses the panel only from ANCHORED or EXPANDED and leaves any other state unchanged.
     */
    public void hidePanel(View v) {
        SlidingUpPanelLayout.PanelState state = slidingPanel.getPanelState();

        if (state == SlidingUpPanelLayout.PanelState.ANCHORED || state == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Sets the e-deal redeem text from the deal's points alone, without checking the mall choice;
     * for example, a 300-point deal with a balance of 250 gives the disabled insufficient message.
     */
    public final void checkRedeemable() {
        int dealPoint = edealsItem.getPoints();

        if (dealPoint > Integer.valueOf(profile.getPointsBalance())) {
            setRedeemEdealsState(false, getString(R.string.insufficient_point));
        } else {
            setRedeemEdealsState(true, getString(R.string.confirm_redeem_point, AppUtils.formatInteger(String.valueOf(dealPoint))));
        }
    }

    /**
     * Both branches set the message; allow decides only between gold and the underline grey
     * colour, and whether the text accepts taps.
     */
    public final void setRedeemEdealsState(boolean allow, String message) {
        if (allow) {
            redeemEdealsText.setText(message);
            AuthHeaderBuilder.setTextColor(this, R.color.gold, redeemEdealsText);
            redeemEdealsText.setEnabled(true);
        } else {
            redeemEdealsText.setText(message);
            AuthHeaderBuilder.setTextColor(this, R.color.edit_text_underline_color, redeemEdealsText);
            redeemEdealsText.setEnabled(false);
        }
    }

    /**
     * Runs only once a mall index is set; the panel collapses and a progress dialog opens before
     * the request, and this method does not dismiss that dialog.
     */
    public static void loadSelectedMallCode(RedeemVoucherDetailsActivity activity) {
        if (activity.selectedMallIndex >= 0) {
            activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            activity.showProgressDialog(activity.getString(R.string.msg_loading_data));

            String selectedMallVoucherCode = "";

            if (!activity.allMallsAvailable) {
                List<EdealsItem> mallItems = activity.edealsItem.getMallFullList();
                /*
                 * If the merchant available to all, then
                 * this means the voucher code are the same for all
                 *
                 * Else if, there will be multiple voucher code for multiple mall
                 * So we need to use the selected mall index to capture its voucher code
                 * for checking limitation
                 */
                for (EdealsItem item : mallItems) {
                    // Matches by mall name against the sorted availableMalls entry; if no item
                    // matches, the code stays empty and the limit check is sent with an empty
                    // code.
                    if (item.getMallName().equals(activity.availableMalls.get(activity.selectedMallIndex))) {
                        selectedMallVoucherCode = item.getVoucherCode();
                        break;
                    }
                }
            } else {
                // All-malls deals use the item's own voucher code for the check.
                selectedMallVoucherCode = activity.edealsItem.getVoucherCode();
            }

            // Check if user is eligible to redeem this voucher
            f_2 call = ApiRequests.getClient().a(ApiRequests.checkEdealsLimitRequest(activity, selectedMallVoucherCode));

            ((D) call).a(new RedeemVoucherCallback2(activity, selectedMallVoucherCode));
        }
    }


    public final void fetchVoucherCode(String voucherCode)
    {
        // Unlike confirmRedeem, this always posts a quantity of 1 with "2" as the last argument,
        // and it goes through ApiRequests.getClient without the progress wrapper.
        f_2 call = ApiRequests.getClient().a(ApiRequests.postRedeemVoucherRequest(this, voucherCode, 1,"2"));
        ((D) call).a(new RedeemVoucherCallback3(this));
    }

    public final void showResult(final J response, final String voucherCode) {
        // runOnUiThread lets callers on any thread hand over the response, while
        // ResponseErrorRunnable runs on the main thread.
        runOnUiThread(new ResponseErrorRunnable(this, response, voucherCode));
    }




    /**
     * Returns before collapsing the panel when quantity is zero; otherwise it repeats the
     * dollar-limit check from changeQuantity. For example, a dollar value of 10 times 3 is 30, and
     * with 20 obtainable the limit dialog shows instead of a request.
     */
    public static void confirmRedeem(RedeemVoucherDetailsActivity context) {
        if (context.quantity == 0)
            return;

        //Collapse panel
        context.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        int totalVoucherAmount = Integer.valueOf(context.voucher.getDollarValue()) * context.quantity;

        if (totalVoucherAmount > context.voucherLimit.getVoucherObtainable()) {
            SingleButtonDialog dialog = new SingleButtonDialog(context,
                    context.getString(R.string.account_limit_title),
                    context.getString(R.string.account_limit_desc), "OK", false, new RedeemVoucherDialogListener(context));
            dialog.show();

        } else {
            // The request goes through AuthHeaderBuilder.withProgress with the loading message and
            // carries the voucher's own code, the quantity and "1" as the last argument.
            f_2 call = AuthHeaderBuilder.withProgress(context, R.string.msg_loading_data).a(
                    ApiRequests.postRedeemVoucherRequest(context, context.voucher.getVoucherCode(), context.quantity, "1"));

            ((D) call).a(new RedeemVoucherCallback(context));
        }
    }

    /**
     * These static accessors and setters give code holding an activity reference access to the
     * shared fields and the final methods; the setters return the value they store, and none of
     * them refreshes a view.
     */
    public static int getSelectedMallIndex(RedeemVoucherDetailsActivity activity) {
        return activity.selectedMallIndex;
    }

    public static ChipGroup getMallChipGroup(RedeemVoucherDetailsActivity activity) {
        return activity.mallChipGroup;
    }

    public static void callCheckRedeemable(RedeemVoucherDetailsActivity activity) {
        activity.checkRedeemable();
    }

    public static SlidingUpPanelLayout getSlidingPanel(RedeemVoucherDetailsActivity activity) {
        return activity.slidingPanel;
    }

    public static EdealsItem getEdealsItem(RedeemVoucherDetailsActivity activity) {
        return activity.edealsItem;
    }

    public static int setSelectedMallIndex(RedeemVoucherDetailsActivity activity, int index) {
        activity.selectedMallIndex = index;
        return index;
    }

    /**
     * Sets quantity directly, without the non-negative guard or the label update that
     * changeQuantity performs.
     */
    public static int setQuantity(RedeemVoucherDetailsActivity activity, int quantity) {
        activity.quantity = quantity;
        return quantity;
    }

    public static void callChangeQuantity(RedeemVoucherDetailsActivity activity, int quantity) {
        activity.changeQuantity(quantity);
    }

    public static void callFetchVoucherCode(RedeemVoucherDetailsActivity activity, String voucherCode) {
        activity.fetchVoucherCode(voucherCode);
    }

    public static void callShowResult(RedeemVoucherDetailsActivity activity, J response, String voucherCode) {
        activity.showResult(response, voucherCode);
    }

    public static void callSetRedeemEdealsState(RedeemVoucherDetailsActivity activity, boolean allow, String message) {
        activity.setRedeemEdealsState(allow, message);
    }

    /**
     * Only calls the inherited behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
