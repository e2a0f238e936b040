/*
 * Shows a confirmation prompt on the dialog_membership_required layout whose button and underlined
 * link actions depend on the action string. onCreate fills all four texts, decides whether the
 * dialog can be dismissed, maps action to a number and attaches a matching pair of listeners that
 * receive this dialog. Those listeners read the public activity field to reach the screen that
 * opened it. selectPreferenceOptions is a separate helper that stores preference options and
 * submits them through the dialog's activity.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.model.PreferenceOption;

import sg.com.asiamalls.android.R;

public class MembershipRequiredDialog extends Dialog {

    public Activity activity;
    public String title;
    public String content;
    /**
     * When true, the dialog cannot be cancelled by back or an outside tap, and the link may be
     * hidden.
     */
    public boolean required = false;
    public TextView titleView;
    public TextView contentView;
    public TextView alreadyMemberView;
    public String alreadyMemberText;
    public String signUpText;
    public Button signUpButton;
    /**
     * This is matched exactly against the strings in onCreate's first switch. It must be non-null,
     * because a string switch on null throws NullPointerException.
     */
    public String action;

    public MembershipRequiredDialog(Activity activity, String title, String content, String signUpText, String alreadyMemberText, String action) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.signUpText = signUpText;
        this.alreadyMemberText = alreadyMemberText;
        this.action = action;
    }

    /**
     * This is the same as the six-argument constructor plus the required flag, which otherwise
     * defaults to false.
     */
    public MembershipRequiredDialog(Activity activity, String title, String content, String signUpText, String alreadyMemberText, String action, boolean required) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.signUpText = signUpText;
        this.alreadyMemberText = alreadyMemberText;
        this.action = action;
        this.required = required;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_membership_required);
        // A required prompt stays up until one of its two controls is used.
        setCanceledOnTouchOutside(!required);
        setCancelable(!required);
        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        contentView = (TextView) findViewById(R.id.txt_dialog_content);
        alreadyMemberView = (TextView) findViewById(R.id.txt_already_member);
        alreadyMemberView.setPaintFlags(alreadyMemberView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        signUpButton = (Button) findViewById(R.id.btn_sign_up);

        titleView.setText(title);
        contentView.setText(content);
        alreadyMemberView.setText(alreadyMemberText);
        signUpButton.setText(signUpText);
        // The link is hidden only when required is true and the text is blank, as AppUtils.isBlank
        // judges it. Example: required with "" gives GONE, and not required with "" gives VISIBLE.
        alreadyMemberView.setVisibility(required && AppUtils.isBlank(alreadyMemberText) ? View.GONE : View.VISIBLE);

        // -1 matches no case below, so an unknown action string leaves both controls without click
        // listeners.
        int actionCode = -1;
        // This translates the action text into a small code. The second switch then attaches
        // listeners by that code.
        switch (action) {
            case "widget selection":
                actionCode = 0;
                break;
            case "edit profile":
                actionCode = 1;
                break;
            case "select preference":
                actionCode = 2;
                break;
            case "cancel reservation":
                actionCode = 3;
                break;
            case "cancel queue":
                actionCode = 4;
                break;
            case "cancel reservation from list":
                actionCode = 5;
                break;
            case "for forgot password to sign up":
                actionCode = 6;
                break;
            case "sign up from user not existing when signing in":
                actionCode = 7;
                break;
            case "skip in preference":
                actionCode = 8;
                break;
            case "update app":
                actionCode = 9;
                break;
            case "verification alert":
                actionCode = 10;
                break;
            case "amperkz deals redeem":
                actionCode = 11;
                break;
        }

        // Each case binds the sign-up button to the main action and the link to the secondary
        // action. Example: "cancel queue" gives code 4, which sets QueueRemoveListener on the
        // button and CancelButtonListener on the link.
        switch (actionCode) {
            case 0:
                signUpButton.setOnClickListener(new ConfirmWidgetSelectionListener(this));
                alreadyMemberView.setOnClickListener(new DismissDialogListener(this));
                break;
            case 1:
                signUpButton.setOnClickListener(new EditProfileFinishListener(this));
                alreadyMemberView.setOnClickListener(new EditProfileDismissListener(this));
                break;
            case 2:
                signUpButton.setOnClickListener(new PreferenceFinishListener(this));
                alreadyMemberView.setOnClickListener(new PreferenceDismissListener(this));
                break;
            case 3:
                signUpButton.setOnClickListener(new CancelReservationListener(this));
                alreadyMemberView.setOnClickListener(new ReservationDismissListener(this));
                break;
            case 4:
                signUpButton.setOnClickListener(new QueueRemoveListener(this));
                alreadyMemberView.setOnClickListener(new CancelButtonListener(this));
                break;
            case 5:
                signUpButton.setOnClickListener(new DeleteReservationListener(this));
                alreadyMemberView.setOnClickListener(new CloseButtonListener(this));
                break;
            case 6:
                signUpButton.setOnClickListener(new DismissButtonListener(this));
                alreadyMemberView.setOnClickListener(new OpenSignUpFromForgotListener(this));
                break;
            case 7:
                signUpButton.setOnClickListener(new OkButtonListener(this));
                alreadyMemberView.setOnClickListener(new OpenSignUpFromSignInListener(this));
                break;
            case 8:
                signUpButton.setOnClickListener(new ClearMallAndFinishListener(this));
                alreadyMemberView.setOnClickListener(new NegativeButtonListener(this));
                break;
            case 9:
                signUpButton.setOnClickListener(new OpenPlayStoreListener(this));
                alreadyMemberView.setOnClickListener(new ContinueSplashListener(this));
                break;
            case 10:
                signUpButton.setOnClickListener(new OpenMainFromVoucherListener(this));
                alreadyMemberView.setOnClickListener(new LaterButtonListener(this));
                break;
            case 11:
                signUpButton.setOnClickListener(new AmperkzDealsUsageListener(this));
                alreadyMemberView.setOnClickListener(new AmperkzDealsSecondaryListener(this));
                break;
        }

    }

    public Activity getActivity() { return activity; }

    /**
     * Saves PreferenceOption objects built from 1 through 12, one per loop pass, then submits
     * them. The dialog's activity must be a BaseActivity.
     */
    public static void selectPreferenceOptions(MembershipRequiredDialog dialog) {
        // i runs from 0 to 11, so the values passed are i + 1, giving 1 to 12.
        for (int i = 0; i < 12; i++) {
            PreferenceOption po = new PreferenceOption(i + 1);
            AppUtils.saveShoppingInterest(dialog.activity, po);
        }
        ((BaseActivity) dialog.activity).submitGuestInterest();
    }

}
