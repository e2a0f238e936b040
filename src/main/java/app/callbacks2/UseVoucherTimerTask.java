package app.callbacks2;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import java.util.TimerTask;

public class UseVoucherTimerTask extends TimerTask {
    public final UseVoucherDetailsActivity activity;

    public UseVoucherTimerTask(final UseVoucherDetailsActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread; the expiry is posted to the UI thread.
        activity.updateUiOnThread();
    }
}
