package app.callbacks2;

import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.model.Profile;

/**
 * Decreases the voucher quantity on button click
 */
public class DecreaseVoucherQuantityListener implements View.OnClickListener {

    //The activity instance
    public final PurchaseVoucherActivity activity;

    //The data
    public final int unitPoints;
    public final TextView pointsView;
    public final Profile profile;

    /**
     * Constructor
     */
    public DecreaseVoucherQuantityListener(PurchaseVoucherActivity activity,
                                           int unitPoints,
                                           TextView pointsView,
                                           Profile profile) {

        //Initialising data
        this.activity = activity;
        this.unitPoints = unitPoints;
        this.pointsView = pointsView;
        this.profile = profile;
    }

    /**
     * The amount text must hold a plain integer; Integer.valueOf throws NumberFormatException on
     * blank or non-numeric text.
     */
    @Override
    public void onClick(View view) {

        //Getting the new quantity
        int quantity = Integer.valueOf(PurchaseVoucherActivity.getAmountText(activity).getText().toString().trim()) - 1;

        //Not going below one
        if (quantity == 0) {
            // At quantity one a click does nothing, so the amount, the points and the button all
            // stay as they were.
            return;
        }

        //Resetting the text
        int points = quantity * unitPoints;
        PurchaseVoucherActivity.getAmountText(activity).setText(String.valueOf(quantity));
        // Points follow the new quantity, e.g. 2 vouchers at 300 points each show 600; the points
        // balance must also parse as an integer.
        pointsView.setText(String.valueOf(points));

        //Enabling/disabling the button based on points
        PurchaseVoucherActivity.updateRedeemButton(activity, Integer.valueOf(profile.getPointsBalance()), points);
    }
}
