/*
 * Shows one voucher or e-deal: its title, code and expiry, its terms in a list, and a sliding
 * panel for the QR code. The voucher arrives as a JSON intent extra, and the type arrives as a
 * string extra. loadQrCode posts the voucher code together with the password dialog's text and
 * hands the reply to UseVoucherCallback. showQrCode expands the panel and schedules a single timer
 * task after REFRESH_INTERVAL. Back and onDestroy cancel that timer. From transition phase 2
 * upward, the action label becomes a transfer notice.
 */
package com.braravia.asiamalls.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.TransferNoticeClickListener;
import app.callbacks2.UseVoucherBackClickListener;
import app.callbacks2.UseVoucherCallback;
import app.callbacks2.UseVoucherDetailsDialogCallback;
import app.callbacks2.UseVoucherDetailsLoadClickListener;
import app.callbacks2.UseVoucherDetailsReloadClickListener;
import app.callbacks2.UseVoucherDialogListener;
import app.callbacks2.UseVoucherQrExpiredTask;
import app.callbacks2.UseVoucherTimerTask;
import app.dialog.DualButtonDialog;
import app.dialog.PasswordInputDialog;
import common.helper.AuthHeaderBuilder;
import app.ui.adapters.TermsAdapter;
import app.util.ApiRequests;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Terms;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import h.D;
import h.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import sg.com.asiamalls.android.R;

public class UseVoucherDetailsActivity extends BaseActivity {
    /**
     * Parsed from the voucher extra with Gson. onCreate reads its fields without checks, so the
     * extra is required.
     */
    public Voucher voucher;
    public SlidingUpPanelLayout slidingPanel;
    public TextView titleText;
    public TextView codeText;
    public TextView giftedText;
    public TextView backText;
    public ImageView codeImage;
    public ImageView overlayImage;
    public ImageView refreshImage;
    public TextView validText;
    /**
     * Dialog whose entered text loadQrCode sends along with the code. It is built in onCreate with
     * a callback wrapping this activity.
     */
    public PasswordInputDialog loadingDialog;
    /**
     * The single pending expiry timer. showQrCode replaces it, and both back and destroy cancel
     * it.
     */
    public Timer timer;
    public RecyclerView termsView;
    public TextView actionText;
    public TextView descText;
    public MyEvoucherActivity.VoucherType voucherType;
    /**
     * Set from AppUtils.getTransitionPhase in onCreate. A value of 2 or more switches the action
     * to a transfer notice.
     */
    public int userLevel = 1;

    /**
     * Reads activity.voucher and loadingDialog, so it works only after onCreate has set both. The
     * request goes through withProgress with the loading message.
     */
    public static void loadQrCode(UseVoucherDetailsActivity activity) {
        f_2 call = AuthHeaderBuilder.withProgress(activity,R.string.msg_loading_data)
                .a(ApiRequests.postQrCodeRequest(activity, activity.voucher.getCode(),activity.loadingDialog.getText()));
        ((D) call).a(new UseVoucherCallback(activity));

    }
    public void showLoadingDialog(){
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_voucher_details);
        userLevel = AppUtils.getTransitionPhase(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (AuthHeaderBuilder.hasExtra(this,"voucher")) {
                voucher = new Gson().fromJson(getIntent().getExtras().getString("voucher"), Voucher.class);
            }
        }
        // A missing type extra falls back to the e-voucher wording, and any value other than
        // EDEAL's name also counts as a voucher.
        String tmpString = getStringExtraOrEmpty(getIntent(), "voucher_type");

        if (!AppUtils.isBlank(tmpString)) {
            if (tmpString.contentEquals(MyEvoucherActivity.VoucherType.EDEAL.toString())) {
                voucherType = MyEvoucherActivity.VoucherType.EDEAL;
                setupToolbar("E-Deals Details");
            } else {
                voucherType = MyEvoucherActivity.VoucherType.EVOUCHER;
                setupToolbar("E-Voucher Details");
            }

        } else {
            voucherType = MyEvoucherActivity.VoucherType.EVOUCHER;
            setupToolbar("E-Voucher Details");
        }
        setBackNavigationEnabled(true);

        titleText = (TextView) findViewById(R.id.title_textview);
        codeText = (TextView) findViewById(R.id.code_textview);
        backText = (TextView) findViewById(R.id.back_textview);
        codeImage = (ImageView) findViewById(R.id.code_imageview);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.voucher_slidepanel);
        refreshImage = (ImageView) findViewById(R.id.refresh_imageview);
        overlayImage = (ImageView) findViewById(R.id.overlay_imageview);
        actionText = (TextView) findViewById(R.id.action_textview);
        descText = (TextView) findViewById(R.id.desc_textview);
        validText = (TextView) findViewById(R.id.valid_textview);
        giftedText = (TextView) findViewById(R.id.gifted_textview);
        termsView = (RecyclerView) findViewById(R.id.term_recyclerview);


        List<Terms> list = new ArrayList<>();

        if (voucherType == MyEvoucherActivity.VoucherType.EDEAL) {
            String term = voucher.getTerms();
            // The FROM_HTML_MODE_COMPACT overload exists from API 24; older versions use the
            // one-argument form. Either way the markup is parsed and only plain text is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                term = Html.fromHtml(term, Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                term = Html.fromHtml(term).toString();
            }
            // E-deals show their own terms text under an e-deals header. Vouchers instead use six
            // fixed string resources, the last of which carries an extra true flag.
            list.add(new Terms("", Terms.Type.HEADER_EDEALS));
            list.add(new Terms(term, Terms.Type.CONTENT));
            actionText.setText(getString(R.string.use_this_deal));
            descText.setText("");

        } else {
            list.add(new Terms("", Terms.Type.HEADER));
            list.add(new Terms(getString(R.string.voucher_term_1), Terms.Type.CONTENT));
            list.add(new Terms(getString(R.string.voucher_term_2), Terms.Type.CONTENT));
            list.add(new Terms(getString(R.string.voucher_term_3), Terms.Type.CONTENT));
            list.add(new Terms(getString(R.string.voucher_term_4), Terms.Type.CONTENT));
            list.add(new Terms(getString(R.string.voucher_term_5), Terms.Type.CONTENT));
            list.add(new Terms(getString(R.string.voucher_term_6), Terms.Type.CONTENT, true));
            actionText.setText(getString(R.string.use_this_voucher));
            descText.setText(getString(R.string.valid_at_all_malls));
        }

        RecyclerView.LayoutManager staggeredGridLayoutManager = new LinearLayoutManager(UseVoucherDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        TermsAdapter adapter = new TermsAdapter(UseVoucherDetailsActivity.this, list, voucher, 0x6F, voucherType == MyEvoucherActivity.VoucherType.EDEAL);
        termsView.setLayoutManager(staggeredGridLayoutManager);
        termsView.setAdapter(adapter);

        // Dragging is turned off, so the panel opens and closes only through code such as
        // showQrCode and onBackPressed.
        slidingPanel.setTouchEnabled(false);

        titleText.setText(voucher.getTitle());
        codeText.setText(String.format(getString(R.string.use_voucher_expiry_date), voucher.getCode(), a.b.k.a.D.g(voucher.getValidTo())));

        loadingDialog = new PasswordInputDialog(this, new UseVoucherDetailsDialogCallback(this));
        actionText.setOnClickListener(new UseVoucherDetailsLoadClickListener(this));
        backText.setOnClickListener(new UseVoucherBackClickListener(this));
        refreshImage.setOnClickListener(new UseVoucherDetailsReloadClickListener(this));

        // is gift not null
        if (!AppUtils.isBlank(voucher.getMobileNo())) {
            actionText.setVisibility(View.GONE);
            giftedText.setText(String.format(getString(R.string.gifted_text), voucher.getMobileNo()));
            giftedText.setVisibility(View.VISIBLE);
        } else {
            actionText.setVisibility(View.VISIBLE);
            giftedText.setVisibility(View.GONE);
        }

        // Overrides the text and listener set above, while the visibility chosen by the gift check
        // still applies.
        if (userLevel >= 2) {
            actionText.setText(getString(R.string.transition_transfer_notice));
            actionText.setOnClickListener(new TransferNoticeClickListener(this));
        }



    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded QR panel and stops the expiry timer; a second back
        // leaves the screen.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            Log.d("###", "cancel timer");
            if (timer != null) {
                timer.cancel();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Takes a View so it can serve as a click handler, and behaves exactly like the back key.
     */
    public void hidePanel(View view) {
       onBackPressed();
    }


    /**
     * java.util.Timer tasks run on the timer's own thread, so this posts UseVoucherQrExpiredTask
     * to the main thread instead.
     */
    public final void updateUiOnThread() {
        runOnUiThread(new UseVoucherQrExpiredTask(this));
    }

    /**
     * Ten minutes: 10 × 60 × 1000 = 600,000 ms.
     */
    public static int REFRESH_INTERVAL = 10 * 60 * 1000;

    public static void showQrCode(UseVoucherDetailsActivity activity) {
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.validText.setText(activity.getString(R.string.qr_live_alert));
        activity.overlayImage.setVisibility(View.GONE);
        activity.refreshImage.setVisibility(View.GONE);
        // Cancelling first keeps only one timer pending when the code is shown again, so the
        // countdown restarts from the full interval.
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        activity.timer.schedule(new UseVoucherTimerTask(activity), REFRESH_INTERVAL);
    }

    /**
     * Dialog with Try Again and OK buttons, whose presses go to UseVoucherDialogListener.
     */
    public final void showWrongPasswordDialog() {
        DualButtonDialog dialog = new DualButtonDialog(this, "Wrong Password", "You have entered invalid password", "Try Again", "OK", new UseVoucherDialogListener(this));
        dialog.show();
    }

    public static void showPasswordError(UseVoucherDetailsActivity activity) {
        activity.showWrongPasswordDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("###", "cancel timer");
        // Cancelling stops any pending task, so it cannot run against this activity after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Static accessors that give outside classes the overlay, the QR image, the refresh button and
     * the status text.
     */
    public static ImageView getQrExpiredView(UseVoucherDetailsActivity o) { return o.overlayImage; }
    public static ImageView getQrImageView(UseVoucherDetailsActivity o) { return o.codeImage; }
    public static ImageView getQrRefreshButton(UseVoucherDetailsActivity o) { return o.refreshImage; }
    public static TextView getQrStatusText(UseVoucherDetailsActivity o) { return o.validText; }
}
