package app.callbacks2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.TransactionHistoryHelpActivity;

import sg.com.asiamalls.android.R;

import app.tracking.SdkUtil;

/**
 * Click span for the gold clickable link
 */
public class GoldLinkSpan extends ClickableSpan {

    //The activity instance
    public final TransactionHistoryHelpActivity activity;

    /**
     * Constructor
     */
    public GoldLinkSpan(TransactionHistoryHelpActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Tapping the link sends a support email from the help activity; the span keeps no other
     * state.
     */
    @Override
    public void onClick(View view) {

        //Sending support email
        SdkUtil.sendSupportEmail(activity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The superclass applies the default link styling first, so the gold colour set below
        // replaces its link colour.
        super.updateDrawState(textPaint);

        //Updating the color and the typeface
        textPaint.setColor(activity.getResources().getColor(R.color.gold));
        textPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
