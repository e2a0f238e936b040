/*
 * Shows one deal's details, decoded from JSON extras, and lets the user redeem it by sliding a
 * seek bar. onCreate fills promotion, userDeal and the views, then loads the header image.
 * claimDeal checks the expiry locally and either shows a failure state or sends an authorized
 * claim request, whose reply reaches AmperkzRedeemCallback. showRedeemResult switches the screen
 * to a final green or red state. claimDeal and showRedeemResult rely on onCreate having found
 * promotion_details, since only then are promotion and the views assigned.
 */
package com.braravia.asiamalls.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.callbacks2.AmperkzImageCallback;
import app.callbacks2.AmperkzProgressAnimatorListener;
import app.callbacks2.AmperkzRedeemCallback;
import app.callbacks2.AmperkzSeekBarListener;
import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.util.ApiRequests;

import c.w.a.J;

import com.braravia.asiamalls.model.Promotion;
import com.braravia.asiamalls.model.UserDeal;
import com.google.gson.Gson;

import h.D;
import h.f_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sg.com.asiamalls.android.R;

public class AmperkzDealsUsageActivity extends BaseActivity {
    /**
     * Null unless the user_deal_promotion extra was present.
     */
    public UserDeal userDeal;
    public Promotion promotion;

    public TextView storeTitleView;
    public TextView promotionTitleView;
    public TextView periodView;
    public TextView amountView;
    public View backgroundSeekbar;
    public TextView redeemInstructionView;
    public TextView alertView;
    public TextView redemptionCodeView;
    public ImageView headerImageView;
    public ImageView blurImageView;
    public SeekBar redeemSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amperkz_deals_usage);

        setupToolbar("Deal Details");
        setBackNavigationEnabled(true);

        // get user_deal info
        if (getIntent() != null && AuthHeaderBuilder.hasExtra(this, "user_deal_promotion")) {
            Gson gson = new Gson();
            Bundle extras = getIntent().getExtras();
            // The extra is parsed as JSON with Gson.
            userDeal = gson.fromJson(extras.getString("user_deal_promotion"), UserDeal.class);
        }

        if (getIntent() != null && AuthHeaderBuilder.hasExtra(this, "promotion_details")) {
            Gson gson = new Gson();
            Bundle extras = getIntent().getExtras();
            promotion = gson.fromJson(extras.getString("promotion_details"), Promotion.class);

            // The views are looked up only inside this branch. Without promotion_details every
            // view field stays null.
            this.storeTitleView = findViewById(R.id.store_title_text_view);
            this.promotionTitleView = findViewById(R.id.promotion_title_text_view);
            this.periodView = findViewById(R.id.period_text_view);
            this.amountView = findViewById(R.id.amount_text_view);
            this.backgroundSeekbar = findViewById(R.id.background_seekbar);
            this.redeemInstructionView = findViewById(R.id.redeem_instruction_text_view);
            this.alertView = findViewById(R.id.alert_text_view);
            this.redemptionCodeView = findViewById(R.id.redemption_code_text_view);
            this.headerImageView = findViewById(R.id.img_header);
            this.blurImageView = findViewById(R.id.blur_image_view);
            this.redeemSeekBar = findViewById(R.id.redeem_seekbar);
            this.redeemSeekBar.setOnSeekBarChangeListener(new AmperkzSeekBarListener(this));

            this.storeTitleView.setText(promotion.getSubTitle());
            this.promotionTitleView.setText(promotion.getTitle());
            // The promotion's quantity is only a fallback. When a userDeal exists, its own
            // quantity overwrites it on the next line.
            this.amountView.setText(String.valueOf(promotion.getQuantity()));
            if (userDeal != null) {
                this.amountView.setText(String.valueOf(userDeal.getQuantity()));
            }

            // Keeps only the text before the first space in each date string. If there is no
            // space, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
            String formattedStartDate = a.b.k.a.D.l(promotion.getStartDate().substring(0, promotion.getStartDate().indexOf(" ")));
            String formattedEndDate = a.b.k.a.D.l(promotion.getEndDate().substring(0, promotion.getEndDate().indexOf(" ")));
            this.periodView.setText(formattedStartDate + " - " + formattedEndDate);

            // check if image url is exist
            if (promotion.getImageUrl() != null && promotion.getImageUrl().length() > 0) {
                J loader = c.w.a.D.a(this).a(promotion.getImageUrl());
                loader.c_4.a(2100, 1200);
                loader.d();
                loader.b();
                loader.a(R.mipmap.img_placeholder_big);
                loader.a(headerImageView, new AmperkzImageCallback(this));
            } else {
                J loader = c.w.a.D.a(this).a(R.mipmap.img_placeholder_big);
                loader.e = true;
                loader.a();
                loader.a(headerImageView, null);
            }

            // A deal already marked used (flag 1) opens straight in the success state with its
            // stored code, hiding the slider.
            if (userDeal != null && userDeal.getIsUsed() == 1) {
                this.showRedeemResult(true, userDeal.getUsedCode());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK on every back press, whether or not a claim happened.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Expiry is checked on the device before any network call. An expired deal never reaches the
     * server.
     */
    public void claimDeal() {
        String strExpired = promotion.getExpireDate();
        Date expired = new Date();
        // The pattern must match getExpireDate's format exactly. The parse uses the device's
        // default time zone.
        DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // If parsing fails, expired keeps the Date created just above. That Date is no later
            // than the current time read below, so the deal counts as expired.
            expired = isoFormat.parse(strExpired);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // compare date
        long expiredDateMilis = expired.getTime();
        long currentDateMilis = System.currentTimeMillis();
        Log.d("##### expired", String.valueOf(expiredDateMilis));
        Log.d("##### current", String.valueOf(currentDateMilis));
        // Equality counts as expired: with expired = 1000 ms and current = 1000 ms, the check is
        // true.
        boolean isPromotionExpired = (!(currentDateMilis < expiredDateMilis)); // true once current >= expired

        // check expired date before claiming
        if (isPromotionExpired) {
            this.showRedeemResult(false, "");
            return;
        }

        this.showProgressDialog("Loading...");

        // Builds the claim URL from the api_claim_deals format string, the base URL and the
        // userDeal id. This requires userDeal to be non-null.
        String urlStr = String.format(
                getString(R.string.api_claim_deals),
                "https://mobile.example/api/1.0",
                String.valueOf(this.userDeal.getId())
        );

        // The request is built with the logged-in auth headers and queued on the shared client.
        // Its result goes to AmperkzRedeemCallback, which holds this activity.
        f_2 urlCall = ApiRequests.getClient().a(ApiRequests.getLoggedAuthUrlRequest(this, urlStr));
        AmperkzRedeemCallback redeemCallback = new AmperkzRedeemCallback(this);
        ((D) urlCall).a(redeemCallback);
    }

    public void resetSeekBar() {
        // Animates the progress from its current value down to 0. For example, 80 falls to 0 over
        // 500 ms, and the listener applies each intermediate value.
        ValueAnimator animator = ValueAnimator.ofInt(redeemSeekBar.getProgress(), 0);
        animator.setDuration(500);
        animator.addUpdateListener(new AmperkzProgressAnimatorListener(this));
        animator.start();
    }

    public void showRedeemResult(boolean isSuccess, String redemptionCode) {
        if (isSuccess) {
            this.backgroundSeekbar.setBackgroundDrawable(getDrawable(R.drawable.rounded_corner_green_bg));
            this.redeemInstructionView.setText(getString(R.string.amperkz_deals_success_redeem));
            this.redeemInstructionView.setAlpha(1f);
            this.redemptionCodeView.setVisibility(View.VISIBLE);

            // In "Redemption Code: " the colon sits at index 15, so the span starts at 16 and
            // colours the space and the code gold. The first colon is always in this prefix, even
            // if the code contains one.
            String fullStr = "Redemption Code: " + redemptionCode;
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(fullStr);
            ssBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.gold)), fullStr.indexOf(":")+1,fullStr.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            this.redemptionCodeView.setText(ssBuilder);
        } else {
            this.backgroundSeekbar.setBackgroundDrawable(getDrawable(R.drawable.rounded_corner_red_bg));
            this.redeemInstructionView.setText(getString(R.string.amperkz_deals_failed_redeem));
            this.redeemInstructionView.setAlpha(1f);
            this.redemptionCodeView.setVisibility(View.GONE);
        }

        // Both outcomes hide the slider and the alert, so the user cannot trigger a second claim
        // from this screen.
        this.redeemSeekBar.setVisibility(View.GONE);
        this.alertView.setVisibility(View.GONE);
    }

    //region Getters

    public static UserDeal getUserDeal(AmperkzDealsUsageActivity activity) {
        // These static accessors give outside classes the activity's current fields. Each can
        // return null if onCreate did not assign it.
        return activity.userDeal;
    }

    public static SeekBar getRedeemSeekBar(AmperkzDealsUsageActivity activity) {
        return activity.redeemSeekBar;
    }

    public static TextView getRedeemInstructionView(AmperkzDealsUsageActivity activity) {
        return activity.redeemInstructionView;
    }

    public static ImageView getHeaderImageView(AmperkzDealsUsageActivity activity) {
        return activity.headerImageView;
    }

    public static ImageView getBlurImageView(AmperkzDealsUsageActivity activity) {
        return activity.blurImageView;
    }

    //endregion
}
