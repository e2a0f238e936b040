package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.UsePointActivity;

/**
 *  The eVoucher redemption event listener
 *  */
public class UsePointEvoucherClickListener implements View.OnClickListener {

    //The activity instance
    public final UsePointActivity activity;

    /**
     * Constructor
     */
    public UsePointEvoucherClickListener(UsePointActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Selects the eVoucher usage; the carpark listener calls the same helper with CARPARK, so both
     * share one selection path.
     */
    @Override
    public void onClick(View view) {

        //Selecting the eVoucher usage
        activity.showPage(UsePointActivity.RedemptionPage.EVOUCHER);
    }
}
