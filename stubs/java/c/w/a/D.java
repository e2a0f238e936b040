// Stand-in: com.squareup.picasso.Picasso under the short name the app calls; hands on to Picasso.
package c.w.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class D {
    /** Picasso holds targets weakly; each app target keeps its adapter alive here. */
    static final Map<P, Target> TARGETS = new WeakHashMap<>();

    final Context context;
    final Picasso picasso;

    D(Context context) {
        this.context = context.getApplicationContext();
        this.picasso = Picasso.with(context);
    }

    public static D a(Context context) {
        return new D(context);
    }

    public J a(String path) {
        return new J(this, picasso.load(path), path != null, path);
    }

    public J a(int resourceId) {
        return new J(this, picasso.load(resourceId), true, resourceId);
    }

    public void a(Object target) {
        Target t = TARGETS.get(target);
        if (t != null) {
            picasso.cancelRequest(t);
        }
    }

    /** Picasso's memory cache is not public; a miss makes the caller enqueue, and Picasso checks it then. */
    public Bitmap b(String key) {
        return null;
    }

    public void a(Q action) {
        // Picasso's TargetAction applies its memory and network policies and gives failures its
        // error drawable; this stub drops them, because Q keeps only the target and request, so
        // onBitmapFailed gets Picasso's own error drawable.
        action.request.creator.creator.into(target(action.target));
    }

    static Target target(P p) {
        synchronized (TARGETS) {
            Target t = TARGETS.get(p);
            if (t == null) {
                final WeakReference<P> ref = new WeakReference<>(p);
                t = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        P p = ref.get();
                        if (p != null) p.a(bitmap, b_2.valueOf(from.name()));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        P p = ref.get();
                        if (p != null) p.a(errorDrawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        P p = ref.get();
                        if (p != null) p.a(placeHolderDrawable);
                    }
                };
                TARGETS.put(p, t);
            }
            return t;
        }
    }

    // Stand-in: Picasso.LoadedFrom.
    public enum b_2 {
        MEMORY, DISK, NETWORK
    }
}
