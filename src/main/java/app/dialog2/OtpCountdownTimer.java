/*
 * CountDownTimer that writes the remaining OTP wait into the resend_otp_with_timer string on each
 * tick. When time runs out, it hands the view to CustomTimerTextView.showResendState.
 */
package app.dialog2;

import android.os.CountDownTimer;

import com.braravia.asiamalls.widget.CustomTimerTextView;

import sg.com.asiamalls.android.R;

/**
 * Counts down the OTP resend wait on a CustomTimerTextView and re-enables resend when finished.
 */
public class OtpCountdownTimer extends CountDownTimer {

	public final CustomTimerTextView view;

	public OtpCountdownTimer(final CustomTimerTextView _view, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		view = _view;
	}

	@Override
	public void onFinish() {
		CustomTimerTextView.showResendState(view);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Shows whole seconds rounded up. For example, 59,400 ms gives 59 + 1 = 60 and 400 ms
		// gives 1, so a tick never shows 0.
		view.setText(String.format(view.getContext().getString(R.string.resend_otp_with_timer), String.valueOf(millisUntilFinished / 1000 + 1)));
	}
}
