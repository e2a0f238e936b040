/*
 * Lets the user change their password with current, new and confirm fields, each with an eye-style
 * icon for toggling visibility. The static get, set and display helpers expose the fields, the
 * visibility flags and the error dialogs to the listener classes that bindViews attaches.
 * submitPasswordChange sends the current and new passwords through a request built by ApiRequests,
 * with a loading progress message, and hands the reply to ChangePasswordCallback.
 * finishWithMessage then returns a "message" extra with RESULT_OK to the caller.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.ChangePasswordCallback;
import app.callbacks2.ChangePasswordSubmitListener;
import app.callbacks2.ConfirmPasswordVisibilityClickListener;
import app.callbacks2.PasswordVisibilityClickListener;
import app.callbacks2.PasswordVisibilityListener;
import common.helper.AuthHeaderBuilder;
import app.dialog.SingleButtonDialog;
import app.util.ApiRequests;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class ChangePasswordActivity extends BaseActivity {

    public EditText currentPassField, newPassField, confirmPassField;
    public ImageView currentPassIcon, newPassIcon, changePassIcon;
    public TextView submitText;
    /**
     * All three visibility flags start false, so every field begins hidden.
     */
    public boolean currentPassVisible = false, newPassVisible = false, confirmPassVisible = false;

    public static boolean isCurrentPassVisible(ChangePasswordActivity activity) {
        return activity.currentPassVisible;
    }

    public static EditText getCurrentPassField(ChangePasswordActivity activity) {
        return activity.currentPassField;
    }

    public static void displayNotSameDialog(ChangePasswordActivity activity) {
        activity.showNotSameDialog();
    }

    public static void displayInvalidDialog(ChangePasswordActivity activity) {
        activity.showInvalidDialog();
    }

    public static void submitPasswordChange(ChangePasswordActivity activity) {
        // The field texts are read at the moment of submission. Only the current and new passwords
        // are sent; the confirm field is not part of the request.
        f_2 call = AuthHeaderBuilder.withProgress(activity, R.string.msg_progress_loading)
                .a(ApiRequests.postChangePasswordRequest(activity,
                        activity.currentPassField.getText().toString(),
                        activity.newPassField.getText().toString()));
        // The callback gets this activity and is attached to the call on the next line.
        ChangePasswordCallback callback = new ChangePasswordCallback(activity);
        ((D) call).a(callback);
    }

    public static ImageView getCurrentPassIcon(ChangePasswordActivity activity) {
        return activity.currentPassIcon;
    }

    public static boolean isNewPassVisible(ChangePasswordActivity activity) {
        return activity.newPassVisible;
    }

    public static EditText getNewPassField(ChangePasswordActivity activity) {
        return activity.newPassField;
    }

    public static ImageView getNewPassIcon(ChangePasswordActivity activity) {
        return activity.newPassIcon;
    }

    public static boolean isConfirmPassVisible(ChangePasswordActivity activity) {
        return activity.confirmPassVisible;
    }

    public static EditText getConfirmPassField(ChangePasswordActivity activity) {
        return activity.confirmPassField;
    }

    public static ImageView getChangePassIcon(ChangePasswordActivity activity) {
        return activity.changePassIcon;
    }

    public static void displayEmptyFieldsDialog(ChangePasswordActivity activity) {
        activity.showEmptyFieldsDialog();
    }

    /**
     * Each visibility setter returns the value it stores, so a caller can flip a flag and use the
     * new value in one expression.
     */
    public static boolean setCurrentPassVisible(ChangePasswordActivity activity, boolean visible) {
        activity.currentPassVisible = visible;
        return visible;
    }

    public static void displayErrorMessage(ChangePasswordActivity activity, String errorMessage) {
        activity.showErrorMessage(errorMessage);
    }

    public static boolean setConfirmPassVisible(ChangePasswordActivity activity, boolean visible) {
        activity.confirmPassVisible = visible;
        return visible;
    }

    public static void finishWithResult(ChangePasswordActivity activity, String message) {
        activity.finishWithMessage(message);
    }

    public static boolean setNewPassVisible(ChangePasswordActivity activity, boolean visible) {
        activity.newPassVisible = visible;
        return visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupToolbar(getString(R.string.title_change_password));
        setToolbarNavigation(true, R.mipmap.img_icon_leftchev);

        bindViews();
    }

    /**
     * Must run after setContentView so that findViewById finds the layout's views. The current,
     * new and change icons get three different visibility listener classes, and the submit text
     * gets the submit listener.
     */
    public void bindViews() {

        currentPassField = (EditText) findViewById(R.id.mCurrentPassET);
        newPassField = (EditText) findViewById(R.id.mNewPassET);
        confirmPassField = (EditText) findViewById(R.id.mConfirmPassET);

        currentPassIcon = (ImageView) findViewById(R.id.mCurrentPassIV);
        newPassIcon = (ImageView) findViewById(R.id.mNewPassIV);
        submitText = (TextView)findViewById(R.id.submit_textview);
        changePassIcon = (ImageView) findViewById(R.id.mChangePassIV);

        currentPassIcon.setOnClickListener(new PasswordVisibilityClickListener(this));
        newPassIcon.setOnClickListener(new ConfirmPasswordVisibilityClickListener(this));
        changePassIcon.setOnClickListener(new PasswordVisibilityListener(this));
        submitText.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    /**
     * The four dialog methods differ only in their message. Each uses the error title, an OK
     * button, a false flag and a null listener.
     */
    public final void showEmptyFieldsDialog() {
        new SingleButtonDialog(this,
                getString(R.string.label_error),
                getString(R.string.please_fill_up_all_the_required_field),
                getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }

    public final void showNotSameDialog() {
        new SingleButtonDialog(this,
                getString(R.string.label_error),
                getString(R.string.change_password_not_same_dialog_message),
                getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }

    public final void showInvalidDialog() {
        new SingleButtonDialog(this,
                getString(R.string.label_error),
                getString(R.string.change_password_not_valid),
                getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }

    public final void showErrorMessage(String errorMessage) {
        new SingleButtonDialog(this,
                getString(R.string.label_error),
                errorMessage,
                getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }

    /**
     * The result is set before onBackPressed, so the caller receives RESULT_OK and the message
     * when the screen closes through the normal back path.
     */
    public final void finishWithMessage(String message) {
        Intent intent = new Intent();
        intent.putExtra("message", message);
        setResult(RESULT_OK, intent);
        this.onBackPressed();
    }
}
