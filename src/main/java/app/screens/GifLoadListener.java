package app.screens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * When an animated banner has loaded, puts a blurred copy of its first frame into the blur view
 * behind it. A failed load leaves the error placeholder alone.
 */
public class GifLoadListener implements RequestListener<GifDrawable> {

    public final HomeAdvertFragment fragment;
    public final ImageView blurView;

    public GifLoadListener(HomeAdvertFragment fragment, ImageView blurView) {
        this.fragment = fragment;
        this.blurView = blurView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap firstFrame = resource.getFirstFrame();
        if (firstFrame != null && HomeAdvertFragment.contextOf(fragment) != null) {
            Bitmap blurred = a.b.k.a.D.a(HomeAdvertFragment.contextOf(fragment), firstFrame);
            blurView.setImageDrawable(new BitmapDrawable(fragment.getResources(), blurred));
        }
        // false: Glide still puts the animation into the target view.
        return false;
    }
}
