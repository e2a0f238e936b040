/*
 * Lets the user enter a vehicle IU number, filled in from an IU extra when one is given. A text
 * watcher and a submit listener get this activity, reach its views through the static accessors,
 * and call checkIuNumber and saveIuNumber. Each of those sends a request with a loading message
 * and hands the outcome to its own callback class. setSetupCompleted and showSetupSuccess record
 * and announce a finished setup. onBackPressed uses setupCompleted and the FROM extra to decide
 * whether to report a cancel.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import common.helper.AuthHeaderBuilder;
import app.dialog.SingleButtonDialog;
import app.callbacks2.BaseActivity;
import app.callbacks2.IUNumberSubmitListener;
import app.callbacks2.IUNumberTextWatcher;
import app.callbacks2.IuNumberApiCallback;
import app.callbacks2.IuNumberCallback;
import app.callbacks2.IuNumberDialogCallback;
import app.callbacks2.LearnMoreOpener;
import app.util.ApiRequests;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;

import h.f_2;

import sg.com.asiamalls.android.R;

public class IUNumberActivity extends BaseActivity {

    public String fromSource;
    public Profile profile;
    public EditText iuEditText;
    public TextView submitTextView;
    public String iuNumber;
    public TextView learnMoreTextView;
    public boolean setupCompleted = false;

    @Override
    public void onBackPressed() {
       // RESULT_CANCELED is set only when the screen was opened with FROM "carpark" and setup has
       // not finished. Calling equals on the literal also handles a null fromSource.
       if ("carpark".equals(fromSource) && !setupCompleted)
            setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iu_number);
        setupToolbar("IU Number");
        setToolbarNavigation(true, R.mipmap.img_icon_close);

        if (getIntent().getExtras() != null &&
                AuthHeaderBuilder.hasExtra(this, "FROM"))
            fromSource = getIntent().getStringExtra("FROM");
        if (getIntent().getExtras() != null &&
                AuthHeaderBuilder.hasExtra(this, "IU"))
            this.iuNumber = getIntent().getStringExtra("IU");
        profile = AppUtils.getProfile(this);
        submitTextView = (TextView) findViewById(R.id.submit_textview);
        iuEditText = (EditText) findViewById(R.id.iu_edittext);
        learnMoreTextView = (TextView) findViewById(R.id.learn_more_textview);

        final String C_LEARNMORE = "LEARN MORE";
        D.a(this, learnMoreTextView, C_LEARNMORE, new String[]{C_LEARNMORE},
                new Runnable[] { new LearnMoreOpener(this) }, true);

        iuEditText.addTextChangedListener(new IUNumberTextWatcher(this));

        // The field is filled and the cursor placed at the end, so for "1234567890" the selection
        // is 10.
        if (!AppUtils.isBlank(iuNumber)) {
            iuEditText.setText(iuNumber);
            iuEditText.setSelection(iuNumber.length());
        }

        submitTextView.setOnClickListener(new IUNumberSubmitListener(this));
    }

    public static TextView getSubmitTextView(IUNumberActivity iuNumberActivity) {

        return iuNumberActivity.submitTextView;
    }

    public static EditText getIuEditText(IUNumberActivity iuNumberActivity) {

        return iuNumberActivity.iuEditText;
    }

    public static void saveIuNumber(IUNumberActivity iuNumberActivity, String s) {

        // Sends the activate request for number s with the flag true, and attaches an
        // IuNumberCallback holding this activity to the resulting call.
        f_2 apiCall = AuthHeaderBuilder.withProgress(iuNumberActivity, R.string.msg_loading_data)
                .a(ApiRequests.postActivateIuRequest(iuNumberActivity, s, true));
        ((h.D) apiCall).a(new IuNumberCallback(iuNumberActivity));
    }

    public static void checkIuNumber(IUNumberActivity iuNumberActivity, String s) {

        // The check request's callback receives the number s as well as the activity, so the
        // result can be tied to the number that was checked.
        f_2 apiCall = AuthHeaderBuilder.withProgress(iuNumberActivity, R.string.msg_loading_data)
                .a(ApiRequests.postCheckIuRequest(iuNumberActivity, s));
        ((h.D) apiCall).a(new IuNumberApiCallback(iuNumberActivity, s));
    }

    public static Profile getProfile(IUNumberActivity iuNumberActivity) {
        return iuNumberActivity.profile;
    }

    public static boolean setSetupCompleted(IUNumberActivity iuNumberActivity, boolean b) {
        // The assignment expression is returned, so callers get back the value they just set.
        return iuNumberActivity.setupCompleted = b;
    }

    public static void showSetupSuccess(IUNumberActivity iuNumberActivity) {
        iuNumberActivity.showSetupSuccessDialog();
    }

    public final void showSetupSuccessDialog() {
        // The dialog's callback is an IuNumberDialogCallback holding this activity.
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this, "Carpark$ Setup",
                "You have successfully setup your IU !", "OK", false, new IuNumberDialogCallback(this));
        singleButtonDialog.show();
    }
}
