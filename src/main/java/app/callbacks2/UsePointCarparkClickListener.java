package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UsePointActivity;

/**
 *  The carpark redemption event listener
 *  */
public class UsePointCarparkClickListener implements View.OnClickListener {

    //The activity instance
    public final UsePointActivity activity;

    /**
     * Constructor
     */
    public UsePointCarparkClickListener(UsePointActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Selects the carpark usage; the eVoucher listener calls the same helper with EVOUCHER, so
     * both share one selection path.
     */
    @Override
    public void onClick(View view) {

        //Selecting the carpark usage
        activity.showPage(UsePointActivity.RedemptionPage.CARPARK);
    }
}
