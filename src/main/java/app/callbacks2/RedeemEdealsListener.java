/*
 * Keeps a reference to a RedeemEdealsActivity and serves as that activity's ItemClickListener.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class RedeemEdealsListener implements RedeemEdealsActivity.ItemClickListener {
    public final RedeemEdealsActivity activity;

    public RedeemEdealsListener(RedeemEdealsActivity activity) {
        this.activity = activity;
    }
}
