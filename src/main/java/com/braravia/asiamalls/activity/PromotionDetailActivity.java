/*
 * Shows one promotion, read as JSON from the promotion_details extra, with a quantity stepper and
 * a redeem button. The increase and decrease listeners are handed this activity, and
 * updateQuantity passes their changes to refreshQuantityAndPrice. That method recomputes the total
 * points and, when a profile is loaded, enables redeeming only if the balance covers the total.
 * After a successful sign-in the profile is reloaded and the points and button are refreshed; an
 * OK result for request 403 closes this screen with OK too.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.PromotionDetailImageCallback;
import app.callbacks2.PromotionDetailPrimaryClickListener;
import app.callbacks2.PromotionDetailSecondaryClickListener;
import app.callbacks2.RedeemClickListener;
import app.util.AppUtils;
import c.w.a.J;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Promotion;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class PromotionDetailActivity extends BaseActivity {

	/**
	 * profile is null for a guest, and every points check is skipped then.
	 */
	public Promotion promotion;
	public Profile profile;

	public TextView storeTitleView;
	public TextView promotionTitleView;
	public TextView pointsNeededView;
	public TextView periodView;
	public TextView totalAmountView;
	public TextView pointsRequiredView;
	public TextView pointsRemainView;
	public ImageView headerImage;
	public ImageView blurImage;
	public ImageView amountIncreaseImage;
	public ImageView amountDecreaseImage;

	/**
	 * Starts at 1, and refreshQuantityAndPrice never lowers it below 1.
	 */
	public int quantity = 1;
	public Button redeemButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_detail_activity);

		// Setup actionbar
		setupToolbar("Deal Details");
		setBackNavigationEnabled(true);

		// Fetch profile
		profile = AppUtils.getProfile(this);

		// The views are looked up and filled only when the extra is present; without it they stay
		// null.
		if (getIntent() != null && getIntent().getExtras().containsKey("promotion_details")) {
			Gson gson = new Gson();
			promotion = gson.fromJson(getIntent().getExtras().getString("promotion_details"), Promotion.class);

			// Init view
			storeTitleView = (TextView) findViewById(R.id.store_title_text_view);
			promotionTitleView = (TextView) findViewById(R.id.promotion_title_text_view);
			pointsNeededView = (TextView) findViewById(R.id.point_needed_text_view);
			periodView = (TextView) findViewById(R.id.period_text_view);
			totalAmountView = (TextView) findViewById(R.id.total_amount_text_view);
			pointsRequiredView = (TextView) findViewById(R.id.point_required_text_view);
			pointsRemainView = (TextView) findViewById(R.id.point_remain_textview);
			headerImage = (ImageView) findViewById(R.id.img_header);
			blurImage = (ImageView) findViewById(R.id.blur_image_view);
			
			amountIncreaseImage = (ImageView) findViewById(R.id.amount_increase_image_view);
			amountIncreaseImage.setOnClickListener(new PromotionDetailPrimaryClickListener(this));
			amountDecreaseImage = (ImageView) findViewById(R.id.amount_decrease_image_view);
			amountDecreaseImage.setOnClickListener(new PromotionDetailSecondaryClickListener(this));
			redeemButton = (Button) findViewById(R.id.redeem_button);
			redeemButton.setOnClickListener(new RedeemClickListener(this));

			// Load data
			storeTitleView.setText(promotion.getSubTitle());
			promotionTitleView.setText(promotion.getTitle());
			pointsNeededView.setText(AppUtils.formatCount(promotion.getPoint()) + " points");
	        // Keeps the text before the first space of the start and end values before D.l formats
	        // them; a value with no space makes indexOf return -1, and substring then throws.
	        String sDate1=promotion.getStartDate().substring(0, promotion.getStartDate().indexOf(" "));  
	        String eDate1=promotion.getEndDate().substring(0, promotion.getEndDate().indexOf(" "));
	        String newStartDate = D.l(sDate1);
	        String newEndDate= D.l(eDate1);
	        periodView.setText(newStartDate + " - " + newEndDate);

			// Points display
			if (profile != null) {
				pointsRemainView.setVisibility(View.VISIBLE);
				pointsRemainView.setText("You have " + AppUtils.formatCount(D.m(profile.getPointsBalance())) + " points");
			} else {
				pointsRemainView.setVisibility(View.GONE);
			}

			// Total price
			refreshQuantityAndPrice(false, true);
			
			// Load image async
			if (promotion.getImageUrl() != null && promotion.getImageUrl().length() > 0) {
				J imageRequest = c.w.a.D.a(this).a(promotion.getImageUrl());
				imageRequest.c_4.a(2100, 1200);
				imageRequest.d();
				imageRequest.b();
				imageRequest.a(R.mipmap.img_placeholder_big);
				imageRequest.a(headerImage, new PromotionDetailImageCallback(this));
			} else {
				J imageRequest = c.w.a.D.a(this).a(R.mipmap.img_placeholder_big);
				imageRequest.e = true;
				imageRequest.a();
				imageRequest.a(headerImage, null);
			}
		}
	}
	
	
	public static Promotion getPromotion(PromotionDetailActivity context) {
		return context.promotion;
	}
	
	public static int getQuantity(PromotionDetailActivity context) {
		return context.quantity;
	}

	public static void updateQuantity(PromotionDetailActivity context, boolean increase, boolean isSet) {
		context.refreshQuantityAndPrice(increase, isSet);
	}
	
	public static ImageView getHeaderImage(PromotionDetailActivity context) {
		return context.headerImage;
	}

	public static ImageView getBlurImage(PromotionDetailActivity context) {
		return context.blurImage;
	}
	
	public void requestLoginForResult() {
		openSignIn(100);
	}

	public void requestRedeemForResult() {
		openSignUp(101);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 403) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				// Update points display
				profile = AppUtils.getProfile(this);
				pointsRemainView.setVisibility(View.VISIBLE);
				pointsRemainView.setText("You have " + AppUtils.formatCount(D.m(profile.getPointsBalance())) + " points");

				// Update total price
				refreshQuantityAndPrice(true, false);
			}
		}
	}
	
	
	public final void refreshQuantityAndPrice(boolean increase, boolean isSet) {
		// When isSet is true, increase or decrease the quantity (never below 1) before refreshing
		if (isSet) {
			if (increase) {
				quantity++;
			} else {
				quantity = quantity > 1 ? quantity - 1 : quantity;
			}
		}
		
		// For example, quantity 3 of a 500-point promotion gives 1500; against a converted balance
		// of 1200, the button shows insufficient points, turns grey and is disabled.
		int totalPoints = quantity * promotion.getPoint();
		totalAmountView.setText(String.valueOf(quantity));
		pointsRequiredView.setText(AppUtils.formatCount(totalPoints));
		
		if(profile != null) {	
			// Check for insufficient points
			if (totalPoints > D.m(profile.getPointsBalance())) {	
				redeemButton.setText(getString(R.string.amperkz_deals_insufficient_points));
				redeemButton.setBackgroundDrawable(getDrawable(R.drawable.rounded_corner_greyout_button));
				redeemButton.setEnabled(false);
			} else {
				redeemButton.setText(getString(R.string.amperkz_deals_redeem));
				redeemButton.setBackgroundDrawable(getDrawable(R.drawable.rounded_corner_gold_button));
				redeemButton.setEnabled(true);
			}
		}
	}

}
