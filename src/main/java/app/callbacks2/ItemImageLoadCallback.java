/*
 * Reacts to the loading of the item detail header image. A failure puts a placeholder image into
 * the header. Success schedules BlurItemImageRunnable so the blur view is filled from the loaded
 * header.
 */
package app.callbacks2;

import android.os.Handler;

import com.braravia.asiamalls.activity.ItemDetailsActivity;

import c.w.a.D;
import c.w.a.J;
import c.w.a.l_2;
import sg.com.asiamalls.android.R;

public class ItemImageLoadCallback implements l_2
{

    @Override
    public void onError()
    {
        // On error the placeholder resource is sent to the header image view with no further
        // callback.
        J builder = D.a(activity).a(R.mipmap.img_placeholder_big);
        builder.e = true;
        builder.a();
        builder.a(ItemDetailsActivity.getHeaderImage(activity), null);
    }

    @Override
    public void onSuccess()
    {
        // new Handler() binds to the calling thread's Looper. The blur step therefore runs on that
        // thread 100 ms later.
        Handler handler = new Handler();
        Runnable runnable = new BlurItemImageRunnable(this);
        handler.postDelayed(runnable, 100L);
    }

    public final ItemDetailsActivity activity;

    public ItemImageLoadCallback(ItemDetailsActivity itemdetailsactivity)
    {
        activity = itemdetailsactivity;
    }
}
