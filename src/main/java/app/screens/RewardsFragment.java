/*
 * Shows the member's point balance, point expiry, membership tier and progress toward upgrade or
 * renewal, or a sign-up panel when no profile is stored. onAttach keeps the host activity.
 * onCreateView builds the reward menu and wires its listeners. Both onCreateView and loadData pick
 * the signed-in or signed-out layout and pass the profile from AppUtils to showProfile.
 * showProfile fills the text, builds the clickable expiry spans, may slide in the warning panel
 * through showExpiryWarning, and sizes the progress bar against 8000. dismissWarningPanel saves
 * the current time to shared preferences and slides the panel away.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Profile;
import a.b.k.a.D;
import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class RewardsFragment extends BaseFragment
{
    public TextView          pointsText;
    public TextView          expiryText;
    public LinearLayout      menuList;
    public LinearLayout      memberPanel;
    public LinearLayout      notSignedInPanel;
    public TextView          signUpText;
    public TextView          descText;
    public RoundCornerProgressBar progressBar;
    public TextView                      upgradeText;
    public LinearLayout expireLayout;
    public TextView     memberStatusText;
    public TextView     membershipExpiryText;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout     warningPanel;

    public Animation slideDownAnimation;
    public Animation slideUpAnimation;

    /**
     * Set in onAttach and returned by getContext, so it is null until the fragment is attached.
     */
    public Context activity;

    public TextView warningText;

    public View redeemItem;
    public View vouchersItem;

    /**
     * Both span objects are built once in field initialisers with this fragment. Every showProfile
     * call reuses them on freshly built text.
     */
    public final ClickableSpan dismissSpan = new RewardExpiringSpan(this);
    public final ClickableSpan expiryWarningSpan = new FontClickSpan(this);

    /**
     * Overrides the framework getter to return the stored activity field rather than the host
     * lookup.
     */
    @Override
    public Context getContext()
    {
        return activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 900 with RESULT_OK re-reads the saved profile and redraws. Every other
        // result is ignored.
        if(requestCode == 900)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                showProfile(AppUtils.getProfile(activity));
            }
        }

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Stores the same activity in this class's activity field and in the inherited context
        // field. The cast throws ClassCastException if the host is not an a.b.j.a.k_2.
        this.activity = context = (a.b.j.a.k_2) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The animations are loaded before anything else, because showProfile, called later in
        // this method, can reach showExpiryWarning, and that plays slideDownAnimation.
        slideDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_2);
        slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_2);
        final View root = inflater.inflate(R.layout.reward_fragment, container, false);
        ((BaseActivity) activity).setAnalyticsScreen(activity.getString(R.string.page_reward));

        // Views and listeners are looked up only while the fragment is added. The code after this
        // block dereferences memberPanel, pointsText, vouchersItem and others directly, so it
        // depends on this branch having run.
        if(isAdded())
        {
            warningPanel = (RelativeLayout) root.findViewById(R.id.warning_panel_relativelayout);
            warningText = (TextView) root.findViewById(R.id.warning_textview);
            TextView dismissButton = (TextView) root.findViewById(R.id.dismiss_textview);
            refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.user_refresh_layout);
            upgradeText = (TextView) root.findViewById(R.id.txt_upgrade_points_required);
            notSignedInPanel = (LinearLayout) root.findViewById(R.id.panel_not_sign_in_text);
            signUpText = (TextView) root.findViewById(R.id.txt_sign_up_now);
            descText = (TextView) root.findViewById(R.id.desc_text);
            signUpText.setPaintFlags(signUpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            memberPanel = (LinearLayout) root.findViewById(R.id.panel_member_points_info);
            pointsText = (TextView) root.findViewById(R.id.txt_total_points);
            expiryText = (TextView) root.findViewById(R.id.txt_expiry_date);
            menuList = (LinearLayout) root.findViewById(R.id.panel_reward_menu_list);
            progressBar = (RoundCornerProgressBar) root.findViewById(R.id.progressBar);

            // Load header image
            ImageView imgHeader = (ImageView) root.findViewById(R.id.img_header);

            c.w.a.J headerRequest = c.w.a.D.a(activity).a(R.mipmap.img_bg_amperkz);
            headerRequest.e = true;
            headerRequest.a();
            headerRequest.a(imgHeader, null);

            // Menu rows appear in the order they are added: scan receipt, receipt history, redeem,
            // vouchers, then the last row.
            menuList.addView(createMenuItem(R.mipmap.img_icon_scanreceipt_gold,
                                            activity.getString(R.string.reward_title_scan_a_receipt),
                                            activity.getString(R.string.reward_desc_scan_a_receipt),
                                            new ScanReceiptClickListener2(this)));

            menuList.addView(createMenuItem(R.mipmap.img_icon_receipthistory_gold,
                                            activity.getString(R.string.reward_title_receipt_history),
                                            activity.getString(R.string.reward_desc_receipt_history),
                                            new TransactionHistoryClickListener(this)));

            // redeemItem starts with a NoOpClickListener and vouchersItem with a null listener. A
            // view keeps only its latest click listener, so both are replaced by the
            // setOnClickListener calls below.
            redeemItem = createMenuItem(R.mipmap.img_icon_redeem_gold,
                                             activity.getString(R.string.reward_title_redeem),
                                             activity.getString(R.string.reward_desc_redeem),
                                             new NoOpClickListener(this));

            vouchersItem = createMenuItem(R.mipmap.img_icon_vouchers_gold,
                                          activity.getString(R.string.reward_title_vouchers),
                                          activity.getString(R.string.reward_desc_vouchers),
                                          null);

            // redeemItem and vouchersItem are kept in fields because vouchersItem's visibility is
            // switched by sign-in state here and in loadData.
            menuList.addView(redeemItem);
            menuList.addView(vouchersItem);

            vouchersItem.setOnClickListener(new RedeemListClickListener(this));
            redeemItem.setOnClickListener(new RedeemEVoucherClickListener(this));

            // The profile is read once and handed to the last row's listener. That listener keeps
            // this profile, possibly null, even if loadData later finds a different one.
            final Profile profile = AppUtils.getProfile(activity);

            menuList.addView(createMenuItem(R.mipmap.img_icon_ntuc,
                                            activity.getString(R.string.reward_title_ntuc),
                                            activity.getString(R.string.reward_desc_ntuc),
                                            new NtucClickListener(this, profile)));

            LinearLayout member_layout = (LinearLayout) root.findViewById(R.id.member_layout);
            expireLayout = (LinearLayout) root.findViewById(R.id.expire_layout);
            memberStatusText = (TextView) root.findViewById(R.id.member_status);
            membershipExpiryText = (TextView) root.findViewById(R.id.expire_date);

            // Pull-to-refresh is handed to RefreshListener4. showProfile is what turns the spinner
            // off again.
            refreshLayout.setOnRefreshListener(new RefreshListener4(this));

            warningPanel.setOnClickListener(new ButtonClickListener2(this));
        }

        ((MainActivity) activity).setToolbarTitle(activity.getString(R.string.nav_menu_title_title_amperkz_rewards));

        ((MainActivity) activity).invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // When signed in, the member panel, expiry line and vouchers row are shown and showProfile
        // fills them. When signed out, those are hidden, the balance reads 0 and the sign-up text
        // gets its listener.
        final Profile profile = AppUtils.getProfile(activity);
        if (profile != null)
        {
            memberPanel.setVisibility(View.VISIBLE);
            notSignedInPanel.setVisibility(View.GONE);
            expiryText.setVisibility(View.VISIBLE);
            vouchersItem.setVisibility(View.VISIBLE);
            showProfile(profile);
        }
        else
        {
            memberPanel.setVisibility(View.GONE);
            pointsText.setText("0");
            notSignedInPanel.setVisibility(View.VISIBLE);
            expiryText.setVisibility(View.GONE);
            vouchersItem.setVisibility(View.GONE);

            // Sign up clicked
            signUpText.setOnClickListener(new ImageSelectClickListener(this));
        }

        // In the signed-in path these transparent colours are set after showProfile's own work.
        // They still come before the colour runnables it posted with a 10 ms delay.
        progressBar.setProgressColor(activity.getResources().getColor(
                R.color.transparent));
        progressBar.setProgressBackgroundColor(getResources().getColor(
                R.color.transparent));

        return root;
    }

    /**
     * Fills the member views from profile, which must not be null. The refresh spinner is stopped
     * even when the fragment is no longer added, and only then does the method return early. The
     * number of point breakdowns decides the warning and expiry text. With two entries, a warning
     * always appears and names entry 0 or entry 1 depending on D.i for entry 0's expiry. With one
     * entry, a warning appears only when D.i is true.
     */
    public void showProfile(final Profile profile)
    {
        refreshLayout.setRefreshing(false);

        if (!isAdded())
            return;

        pointsText.setText(profile.getPointsBalance());
        // pts is entry 0's points passed through AppUtils.formatInteger, or an empty string when
        // there are no breakdowns.
        String pts = profile.getPointBreakdowns() != null && profile.getPointBreakdowns().length > 0
                ? AppUtils.formatInteger(String.valueOf(profile.getPointBreakdowns()[0].getPoints()))
                : "";

        if (profile.getPointBreakdowns() != null)
        {
            if (profile.getPointBreakdowns().length == 2)
            {
                if (D.i(profile.getPointBreakdowns()[0].getExpiryDate()))
                {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(
                            String.format(getString(R.string.expire_warning_text),
                                    pts + " " + "points",
                                    D.l(profile.getPointBreakdowns()[0].getExpiryDate())));

                    // The clickable span starts at character 9 and runs for pts.length() + 7
                    // characters, the length of pts + " points". For pts "1250" it covers 9 to 20.
                    // This relies on expire_warning_text placing its first argument at index 9.
                    ssb.setSpan( expiryWarningSpan, 9, 9 + pts.length() + 7, 0);
                    warningText.setMovementMethod(LinkMovementMethod.getInstance());
                    warningText.setText(ssb, TextView.BufferType.SPANNABLE);
                }
                else
                {
                    // When D.i is false for entry 0, the warning names entry 1's points and expiry
                    // date instead.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(
                            String.format(getString(R.string.expire_warning_text),
                                    profile.getPointBreakdowns()[1].getPoints() + " " + "points",
                                    D.l(profile.getPointBreakdowns()[1].getExpiryDate())));

                    // This branch uses entry 1's raw points without formatInteger, and the span
                    // length is measured from that same unformatted text.
                    ssb.setSpan(
                            expiryWarningSpan, 9,
                            (9 + (String.valueOf(profile.getPointBreakdowns()[1].getPoints()).length()) + 7), 0);
                    warningText.setMovementMethod(LinkMovementMethod.getInstance());
                    warningText.setText(ssb, TextView.BufferType.SPANNABLE);
                }

                // With two breakdowns the warning panel is considered on every call. With one
                // breakdown it is considered only when D.i is true.
                showExpiryWarning();

                expiryText.setText(getString(R.string.check_your_points_expiration_here));
                SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.check_your_points_expiration_here));
                // Characters 29 to 33, four in all, of check_your_points_expiration_here carry
                // dismissSpan. This relies on the resource text keeping that position, and the
                // spannable replaces the plain text set just above.
                ssb.setSpan(dismissSpan, 29, 33, 0);
                expiryText.setMovementMethod(LinkMovementMethod.getInstance());
                expiryText.setText(ssb, TextView.BufferType.SPANNABLE);
            }
            else if (profile.getPointBreakdowns().length == 1)
            {
                if (D.i(profile.getPointBreakdowns()[0].getExpiryDate()))
                {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(
                            String.format(getString(R.string.expire_warning_text),
                                    pts + " " + "points",
                                    D.l(profile.getPointBreakdowns()[0].getExpiryDate())));

                    ssb.setSpan(
                            expiryWarningSpan, 9,
                            (9 + pts.length() + 7), 0);
                    warningText.setMovementMethod(LinkMovementMethod.getInstance());
                    warningText.setText(ssb, TextView.BufferType.SPANNABLE);
                    showExpiryWarning();
                }

                // With one breakdown the expiry line shows entry 0's expiry date. With zero
                // breakdowns, or more than two, this block leaves the expiry text unchanged.
                expiryText.setText(String.format(getString(R.string.reward_points_expired_on),
                        D.l(profile.getPointBreakdowns()[0].getExpiryDate())));
            }
        }

            try
            {
                // A zero balance overrides any expiry text set above. A balance that is null or
                // not a plain integer throws NumberFormatException, which is only printed, so the
                // earlier text stays.
                if (Integer.parseInt(profile.getPointsBalance()) == 0)
                {
                    expiryText.setText(getString(R.string.no_earned_any_points));
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            // Shows the amount still needed to upgrade, prefixed with a dollar sign. The gold
            // branch below replaces it with the renewal amount when one is due.
            upgradeText.setText("$" + profile.getUpgradeAmtRequired());

        final Integer MIN_POINTS = 8000;
        // Progress is the percentage of 8000 already covered. For example, upgradeAmtRequired 2000
        // gives 6000 / 8000 * 100 = 75. The int cast drops any fraction, and an amount above 8000
        // makes the value negative.
        Integer points = MIN_POINTS - (int) profile.getUpgradeAmtRequired();
        final float tempPoints = (((float) points / (float) MIN_POINTS) * 100);
        progressBar.setProgress(tempPoints);
        progressBar.setMax(100);

        progressBar.setBackgroundColor(getResources().getColor(R.color.white));
        // A Handler created here binds to this thread's looper, so ProgressColorUpdater runs on
        // the same thread about 10 ms later. A new one is posted on every showProfile call.
        final Handler handler1 = new Handler();
        handler1.postDelayed(new ProgressColorUpdater(this), 10);
        progressBar.setSecondaryProgressColor(activity.getResources().getColor(R.color.white));
        // A full secondary progress in white draws that layer across the whole bar, behind the
        // primary progress.
        progressBar.setSecondaryProgress(100);
        progressBar.setRadius(45);

        memberStatusText.setText(profile.getMemberType());

        // A null member type, or any type other than gold (compared case-insensitively), hides the
        // expiry layout and shows the text about qualifying for gold. The null test must stay
        // before toLowerCase.
        if (profile.getMemberType() == null)
        {
            expireLayout.setVisibility(View.GONE);
            descText.setText(getString(R.string.reward_points_to_qualify_for_gold_membership));
        }
        else if (profile.getMemberType().toLowerCase().contentEquals("gold"))
        {
            Log.i("###", "expired = " + profile.getMembershipExpiry());

            // Gold with a renewal amount still due redraws the bar from that amount. Gold with a
            // zero renewal amount hides the bar, the amount text and the description, and shows
            // only the membership expiry date.
            if (profile.getRenewalAmtRequired() != 0)
            {
                expireLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                upgradeText.setText("$" + profile.getRenewalAmtRequired());

                final Integer MIN_POINTS_TOTAL = 8000;
                Integer finalPoints = MIN_POINTS_TOTAL - (int) profile.getRenewalAmtRequired();
                // Renewal progress never drops below 300 points. Renewal 7900 gives 100, which is
                // raised to 300, so the bar shows 300 / 8000 * 100 = 3.75. Any renewal above 8000
                // also ends at 300.
                if (finalPoints <= 300)
                {
                    finalPoints = 300;
                }

                final float temPoints = (((float) finalPoints / (float) MIN_POINTS_TOTAL) * 100);
                progressBar.setProgress(temPoints);
                progressBar.setMax(100);
                progressBar.setBackgroundColor(getResources().getColor(R.color.white));
                final Handler handlerProgress = new Handler();
                // This ProgressColorRunnable is posted in addition to the ProgressColorUpdater
                // above. With equal delays, they run in the order they were posted.
                handlerProgress.postDelayed(new ProgressColorRunnable(this), 10);

                progressBar.setSecondaryProgressColor(activity.getResources().getColor(R.color.white));
                progressBar.setSecondaryProgress(100);
                progressBar.setRadius(45);

                membershipExpiryText.setText(D.l(profile.getMembershipExpiry()));
                descText.setText(getString(R.string.reward_points_to_qualify_for_renewal));
            }
            else
            {
                expireLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                upgradeText.setVisibility(View.GONE);
                descText.setVisibility(View.GONE);
                membershipExpiryText.setText(D.l(profile.getMembershipExpiry()));
            }
        }
        else
        {
            expireLayout.setVisibility(View.GONE);
            descText.setText(getString(R.string.reward_points_to_qualify_for_gold_membership));
        }
    }

    /**
     * Slides the warning panel into view only when a flavour resource equals productionDisableTest
     * and D.a returns true. D.a is given the current time, the value from
     * AppUtils.getCurrentMilesTime, and 3 for the staging resource or 1440 for the production
     * resource. Staging is tested first, so if both resources match, 3 is used. If neither
     * matches, the panel is left as it is.
     */
    public final void showExpiryWarning()
    {
        final String productFlavorStaging = "productionDisableTest";

        // Checked against the time the warning was last dismissed; the interval depends on the flavor
        if (productFlavorStaging.equals(getString(R.string.product_flavor_staging)))
        {
            if (D.a(System.currentTimeMillis(), AppUtils.getCurrentMilesTime(activity), 3))
            {
                warningPanel.startAnimation(slideDownAnimation);
                warningPanel.setVisibility(View.VISIBLE);
            }
        }
        else if ("productionDisableTest".equals(getString(R.string.product_flavor_prod)))
        {
            if (D.a(System.currentTimeMillis(), AppUtils.getCurrentMilesTime(activity), 1440))
            {
                warningPanel.startAnimation(slideDownAnimation);
                warningPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one reward_menu_item row with icon, title and description, and puts clickListener on
     * the whole row. A null listener means taps on the row do nothing. Inflating with a null
     * parent drops the row root's layout_ attributes, so the LinearLayout it joins applies its
     * default layout params.
     */
    public final View createMenuItem(int imageResource,
                                String title,
                                String desc,
                                final View.OnClickListener clickListener)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.reward_menu_item, null);

        ImageView imgIcon = (ImageView) root.findViewById(R.id.img_left_icon);
        TextView titleText = (TextView) root.findViewById(R.id.txt_menu_title);
        TextView descText = (TextView) root.findViewById(R.id.txt_menu_desc);

        root.setOnClickListener(clickListener);

        c.w.a.D.a(activity).a(imageResource).a(imgIcon, null);
        titleText.setText(title);
        descText.setText(desc);

        return root;
    }

    /**
     * Re-reads the stored profile and applies the same signed-in or signed-out layout as
     * onCreateView. It dereferences the views directly, so onCreateView must already have wired
     * them.
     */
    @Override
    public void loadData()
    {
        final Profile profile = AppUtils.getProfile(activity);
        if (profile != null)
        {
            memberPanel.setVisibility(View.VISIBLE);
            notSignedInPanel.setVisibility(View.GONE);
            expiryText.setVisibility(View.VISIBLE);
            vouchersItem.setVisibility(View.VISIBLE);
            showProfile(profile);
        }
        else
        {
            memberPanel.setVisibility(View.GONE);
            pointsText.setText("0");
            notSignedInPanel.setVisibility(View.VISIBLE);
            expiryText.setVisibility(View.GONE);
            vouchersItem.setVisibility(View.GONE);

            // Sign up clicked
            signUpText.setOnClickListener(new ImageSelectClickListener(this));
        }
    }

    /**
     * These static accessors return this fragment's fields to the listeners and runnables built
     * with it.
     */
    public static Context getActivity(final RewardsFragment rewardsFragment)
    {
        return rewardsFragment.activity;
    }

    /**
     * Saves the current time in the CURRENT_TIME preferences under CURRENT_MILES_TIME, plays
     * slideUpAnimation, and posts HideViewRunnable to run 500 ms later. apply() writes to disk in
     * the background but updates the in-memory preferences at once. If the fragment was never
     * attached, the context is null and the preferences call throws.
     */
    public static void dismissWarningPanel(
            final RewardsFragment rewardsFragment)
    {
        final Context context = getActivity(rewardsFragment);
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                "CURRENT_TIME", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putLong("CURRENT_MILES_TIME", System.currentTimeMillis());
        editor.apply();

        rewardsFragment.warningPanel.startAnimation(rewardsFragment.slideUpAnimation);

        final Handler handler = new Handler();
        final HideViewRunnable runnable = new HideViewRunnable(rewardsFragment);

        handler.postDelayed(runnable, 500);
    }

    public static RelativeLayout getWarningPanel(
            final RewardsFragment rewardsFragment)
    {
        return rewardsFragment.warningPanel;
    }

    public static RoundCornerProgressBar getProgressBar(final RewardsFragment rewardsFragment)
    {
        return rewardsFragment.progressBar;
    }
}
