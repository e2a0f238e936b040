/*
 * Click handler that raises the quantity shown in the activity's amount text by one, writes the
 * new points total (quantity times unit points) into the points view, and lets the activity enable
 * or disable redeem by comparing that total with the profile's balance. The quantity is read back
 * from the amount text on each click, so that text must parse as an integer or Integer.valueOf
 * throws.
 */
package app.callbacks2;

import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.model.Profile;

/**
 * Increases the voucher quantity on button click
 */
public class IncreaseVoucherQuantityListener implements View.OnClickListener {

    //The activity instance
    public final PurchaseVoucherActivity activity;

    //The data
    public final int unitPoints;
    public final TextView pointsView;
    public final Profile profile;

    /**
     * Constructor
     */
    public IncreaseVoucherQuantityListener(PurchaseVoucherActivity activity,
                                           int unitPoints,
                                           TextView pointsView,
                                           Profile profile) {

        //Initialising data
        this.activity = activity;
        this.unitPoints = unitPoints;
        this.pointsView = pointsView;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {

        //Getting the new quantity
        int quantity = Integer.valueOf(PurchaseVoucherActivity.getAmountText(activity).getText().toString().trim()) + 1;

        //Resetting the text
        PurchaseVoucherActivity.getAmountText(activity).setText(String.valueOf(quantity));
        // Example: amount text "2" with unitPoints 150 gives quantity 3 and 450 points; no upper
        // cap is applied here.
        int points = quantity * unitPoints ;
        pointsView.setText(String.valueOf(points));

        //Enabling/disabling the button based on points
        PurchaseVoucherActivity.updateRedeemButton(activity, Integer.valueOf(profile.getPointsBalance()), points);
    }
}
