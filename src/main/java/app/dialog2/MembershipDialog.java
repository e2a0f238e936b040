/*
 * Builds a membership prompt on the dialog_membership_required layout and wires one of two
 * listener pairs to its sign-up button and underlined "already member" link. With detailed set, it
 * fills the title, content and both labels from the constructor arguments and uses the promotion
 * sign-up/dismiss listeners. Otherwise it sets only non-blank content and uses the scan/login
 * listeners, which branch on key. The views are looked up in onCreate, so they stay null until the
 * dialog is first shown.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class MembershipDialog extends Dialog {

    public Activity activity;
    /**
     * Defaults to "", which sends PromotionScanListener and PromotionLoginListener to their
     * default branches.
     */
    public String key = "";
    public String titleText;
    public String contentText;
    /**
     * Picks between the two wiring paths in onCreate. Only the six-argument constructor can set it
     * true.
     */
    public boolean detailed = false;
    public TextView titleView;
    public TextView contentView;
    public TextView alreadyMemberView;
    public String alreadyMemberText;
    public String signUpText;

    /**
     * This leaves every text null and detailed false, so the layout's own texts show.
     */
    public MembershipDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * This is the only constructor that fills the title and label texts, and they are only applied
     * when detailed is true.
     */
    public MembershipDialog(Activity activity, String titleText, String contentText, String signUpText, String alreadyMemberText, boolean detailed) {
        super(activity);
        this.activity = activity;
        this.titleText = titleText;
        this.contentText = contentText;
        this.detailed = detailed;
        this.signUpText = signUpText;
        this.alreadyMemberText = alreadyMemberText;
    }

    /**
     * This sets the key that the scan/login listeners switch on. Example: key "evoucher" leads to
     * openSignIn(107) or openSignUp(111).
     */
    public MembershipDialog(Activity activity, String key, String contentText) {
        super(activity);
        this.activity = activity;
        this.key = key;
        this.contentText = contentText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_membership_required);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A transparent window background leaves only the layout's own shapes visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

        // Only this path sets titleView and uses the supplied button and link texts.
        if (detailed) {
            titleView = (TextView) findViewById(R.id.txt_dialog_title);
            contentView = (TextView) findViewById(R.id.txt_dialog_content);
            alreadyMemberView = (TextView) findViewById(R.id.txt_already_member);
            alreadyMemberView.setPaintFlags(alreadyMemberView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            Button signUpButton = (Button) findViewById(R.id.btn_sign_up);
            signUpButton.setText(signUpText);
            titleView.setText(titleText);
            contentView.setText(contentText);
            alreadyMemberView.setText(alreadyMemberText);
            if (!AppUtils.isBlank(contentText)) {
                contentView.setText(contentText);
            }

            signUpButton.setOnClickListener(new PromotionSignUpListener(this));
            alreadyMemberView.setOnClickListener(new PromotionDismissListener(this));
        } else {
            // titleView stays null here, and the layout's default title and button text remain.
            contentView = (TextView) findViewById(R.id.txt_dialog_content);
            alreadyMemberView = (TextView) findViewById(R.id.txt_already_member);
            alreadyMemberView.setPaintFlags(alreadyMemberView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            Button signUpButton = (Button) findViewById(R.id.btn_sign_up);
            if (!AppUtils.isBlank(contentText)) {
                contentView.setText(contentText);
            }

            // Here, the button leads to sign-up and the link leads to sign-in, chosen by key.
            signUpButton.setOnClickListener(new PromotionScanListener(this));
            alreadyMemberView.setOnClickListener(new PromotionLoginListener(this));
        }
    }

}
