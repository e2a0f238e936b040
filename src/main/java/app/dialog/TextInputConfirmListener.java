package app.dialog;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.screens.PromoCodeCallback;
import app.screens.ReloadCallback;
import app.screens.RewardFragment;

import app.util.ApiRequests;

import common.helper.AuthHeaderBuilder;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class TextInputConfirmListener implements View.OnClickListener {
    private final TextInputDialog dialog;

    public TextInputConfirmListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // After dismissing, the text is read through RewardFragment.getPromoDialog, not this
        // listener's dialog.
        dialog.dismiss();
        if (dialog.getListener() != null) {
            // The listener must be a ReloadCallback; any other TextInputCallback throws
            // ClassCastException here.
            ReloadCallback callback = (ReloadCallback) dialog.getListener();
            // The fragment's activity must be a BaseActivity.
            BaseActivity activity = (BaseActivity) callback.fragment.getActivity();
            // Sends the entered text while a loading message is shown, then delivers the result to the callback
            f_2 request = AuthHeaderBuilder.withProgress(callback.fragment, R.string.msg_loading_data, activity)
                    .a(ApiRequests.redeemPromoCodeRequest(callback.fragment.getContext(),
                            RewardFragment.getPromoDialog(callback.fragment).input.getText().toString()));
            PromoCodeCallback promoCodeCallback = new PromoCodeCallback(callback);
            ((D) request).a(promoCodeCallback);
        }
    }
}
