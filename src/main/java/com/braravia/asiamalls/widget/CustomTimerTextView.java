/*
 * Text view that looks grey and disabled while a CountDownTimer runs, lasting 60000 ms with a tick
 * every 1000 ms. showResendState switches it to an enabled white look with the resend label.
 * startCountdown also installs the click handler, while restartCountdown keeps the existing one.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import app.dialog2.ResendCountdownTimer;

import sg.com.asiamalls.android.R;

public class CustomTimerTextView extends MontserratLightTextView {

    /**
     * The timer receives this view during field initialization; what it does on each tick and at
     * the end is defined in ResendCountdownTimer.
     */
    public CountDownTimer countDownTimer = new ResendCountdownTimer(this, 60000, 1000);

    public CustomTimerTextView(Context context) {
        super(context);
    }

    public CustomTimerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach keeps timer callbacks from reaching a view that has left the
        // window.
        countDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Must be called before restartCountdown if the view is to respond to clicks once it is
     * enabled again.
     */
    public void startCountdown(View.OnClickListener onClickListener) {
        showCountingState();
        countDownTimer.start();
        setOnClickListener(onClickListener);
    }

    public void restartCountdown() {
        showCountingState();
        countDownTimer.start();
    }

    public final void showCountingState() {
        setEnabled(false);
        setBackground(getContext().getResources().getDrawable(R.drawable.background_grey_with_full_radius));
        setTextColor(getContext().getResources().getColor(R.color.color969696));
    }

    public static void showResendState(CustomTimerTextView customTimerTextView) {
        customTimerTextView.setText(customTimerTextView.getContext().getString(R.string.label_resend));
        customTimerTextView.setEnabled(true);
        customTimerTextView.setBackground(customTimerTextView.getContext().getResources().getDrawable(R.drawable.background_white_with_full_radius));
        customTimerTextView.setTextColor(customTimerTextView.getContext().getResources().getColor(R.color.colorWhiteText));
    }

}
