/*
 * Image-load callback for a HomeAdvertFragment banner. On error it targets imageView with
 * R.mipmap.img_placeholder_big. On success it schedules SetBlurredImageTask 100 ms later to fill
 * blurView from the loaded image.
 */
package app.screens;

import android.os.Handler;
import android.widget.ImageView;

import sg.com.asiamalls.android.R;

public class ImageLoadCallback2 implements c.w.a.l_2 {

    public final HomeAdvertFragment context;
    public final ImageView imageView;
    public final ImageView blurView;

    public ImageLoadCallback2(HomeAdvertFragment context, ImageView imageView, ImageView blurView) {

        this.context = context;
        this.imageView = imageView;
        this.blurView = blurView;
    }

    @Override
    public void onError() {
        c.w.a.J request = c.w.a.D.a(HomeAdvertFragment.contextOf(context)).a(R.mipmap.img_placeholder_big);
        request.e = true;
        request.a();
        request.a(imageView, null);
    }

    @Override
    public void onSuccess() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new SetBlurredImageTask(this),100L);
    }
}
