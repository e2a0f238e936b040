/*
 * Image-load callback for AdvertFragment. On error it shows the big placeholder in the advert
 * image view, and on success it schedules a BlurImageRunnable.
 */
package app.screens;

import android.os.Handler;
import android.widget.ImageView;

import c.w.a.D;
import c.w.a.J;
import c.w.a.l_2;
import sg.com.asiamalls.android.R;

public class ImageLoadCallback implements l_2
{
  public final AdvertFragment owner;
  public final ImageView image;
  public final ImageView blurImage;

  public ImageLoadCallback(AdvertFragment advertFragment, ImageView imageView, ImageView paramImageView1)
  {
    this.owner = advertFragment;
    this.image = imageView;
    this.blurImage = paramImageView1;
  }

  public void onError()
  {
    // Same placeholder setup as AdvertFragment's no-URL branch, with no further callback.
    J localRequest = D.a(AdvertFragment.getContext(this.owner)).a(R.mipmap.img_placeholder_big);
    localRequest.e = true;
    localRequest.a();
    localRequest.a(this.image, null);
  }

  public void onSuccess()
  {
    // A Handler created here uses the looper of the thread that called onSuccess;
    // BlurImageRunnable runs on it 100 ms later.
    new Handler().postDelayed(new BlurImageRunnable(this), 100L);
  }
}
