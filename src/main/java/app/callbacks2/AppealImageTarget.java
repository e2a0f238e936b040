package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.braravia.asiamalls.activity.AppealActivity;

import c.w.a.P;

import a.b.k.a.D;

public class AppealImageTarget implements P {

    //The activity instance
    public final AppealActivity activity;

    /**
     * Constructor
     */
    public AppealImageTarget(AppealActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * A drawable passed here is ignored and leaves the receipt view unchanged.
     */
    public void a(Drawable drawable) {

    }

    public void a(final Bitmap bitmap, c.w.a.D.b_2 loadedFrom) {


        // The bitmap is shown in the view before D.a and setReceiptFile run on it.
        AppealActivity.getReceiptImageView(activity).setImageBitmap(bitmap);

        D.a(bitmap, D.b(activity));

        //Displaying the image
        AppealActivity.setReceiptFile(activity, D.b(activity));
    }

}
