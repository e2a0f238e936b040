/*
 * Same countdown as the OTP timer but formatted with resend_with_timer. onTick shows the seconds
 * left rounded up, for example 1,200 ms as 2, and onFinish restores the resend state.
 */
package app.dialog2;

import android.os.CountDownTimer;

import com.braravia.asiamalls.widget.CustomTimerTextView;

import sg.com.asiamalls.android.R;

public class ResendCountdownTimer extends CountDownTimer {

	public final CustomTimerTextView view;

	public ResendCountdownTimer(final CustomTimerTextView _view, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		view = _view;
	}

	@Override
	public void onFinish() {
		CustomTimerTextView.showResendState(view);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		view.setText(String.format(view.getContext().getString(R.string.resend_with_timer), String.valueOf(millisUntilFinished/1000 + 1)));
	}
}
