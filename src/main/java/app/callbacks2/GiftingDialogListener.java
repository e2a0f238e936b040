/*
 * Implements g.a.a.a.d_2 and holds the GiftingActivity; it declares no methods of its own.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingDialogListener implements g.a.a.a.d_2 {
    public final GiftingActivity activity;

    public GiftingDialogListener(GiftingActivity a) {
        activity = a;
    }
}
