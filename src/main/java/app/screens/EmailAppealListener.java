/*
 * Opens a mail app to appeal a rejected receipt, as the callback of the dialog that
 * RejectReceiptListener shows. onCancel builds a mailto URI whose body carries the profile's card
 * number and the receipt's upload time, then starts an ACTION_VIEW intent for it; onConfirm does
 * nothing.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.dialog.DualButtonDialog;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.TransactionHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmailAppealListener implements DualButtonDialog.DualButtonCallback {
    public final RejectReceiptListener host;
    public final TransactionHistory history;

    public EmailAppealListener(RejectReceiptListener host, TransactionHistory history) {
        this.host = host;
        this.history = history;
    }

    @Override
    public void onCancel() {
        // A detached fragment has no activity to start the intent from, so nothing happens.
        if (host.fragment.getActivity() != null) {
            Activity activity = host.fragment.getActivity();

            // A "T" between date and time becomes a space, so the text fits the space-separated
            // pattern parsed below.
            String date = history.getDate().replace("T", " ");

            Profile profile = AppUtils.getProfile(activity);
            Object[] objects = new Object[2];

            objects[0] = profile.getCardNo();
            // Normalise the upload time to "yyyy-MM-dd HH:mm:ss", dropping anything after the seconds
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date d = format.parse(date);
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(d);
            }catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the time becomes null, and String.format writes it into the
                // body as the text "null".
                date = null;
            }
            objects[1] = date;

            String emailAddress = "support@rewards.example";
            String subject = "AMperkz App Support";
            String body = "Appeal for rejected receipt with details below:<br />Card No: %s<br />Uploaded at %s";
            // The two-element array fills the body's two %s slots in order: card number first,
            // then upload time.
            String uri = String.format("mailto:%s?subject=%s&body=%s", emailAddress, subject, String.format(body, objects));

            // Any app that handles mailto links can take this intent; if none is installed,
            // startActivity throws ActivityNotFoundException.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            activity.startActivity(sendIntent);
        }
    }

    @Override
    public void onConfirm() {}
}
