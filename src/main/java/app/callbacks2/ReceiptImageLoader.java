package app.callbacks2;

import android.graphics.Bitmap;

import com.braravia.asiamalls.activity.AppealActivity;

import c.w.a.D;
import c.w.a.I;
import c.w.a.J;
import c.w.a.P;
import c.w.a.Q;
import c.w.a.W;
import c.w.a.x;

/**
 * Loads the receipt image from its URL into the activity's presenter, then hides the progress
 * dialog.
 */
public class ReceiptImageLoader implements Runnable {

    public final AppealResponseCallback host;

    public ReceiptImageLoader(AppealResponseCallback host) {
        this.host = host;
    }

    @Override
    public void run() {

        J req = D.a(host.activity)
                .a(AppealActivity.getTransactionHistory(host.activity).getReceiptURL());

        P target = host.activity.presenter;
        // The start time is taken before the checks because it is passed to req.a when the request
        // is built.
        long started = System.nanoTime();
        W.a();

        // The presenter is cast to AppealImageTarget in every branch below, so it must be one or a
        // ClassCastException follows.
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        if (req.e) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }

        // When req.c_4.a() is false, no load happens: the target gets req.c() if req.f is set,
        // otherwise null.
        if (!req.c_4.a()) {
            req.b.a(target);
            ((AppealImageTarget) target).a(req.f ? req.c() : null);
        } else {

            I data = req.a(started);
            String key = W.a(data);

            //Using the cached bitmap if the memory policy allows it
            Bitmap bitmap;
            if (x.a(req.i) && (bitmap = req.b.b(key)) != null) {
                req.b.a(target);
                ((AppealImageTarget) target).a(bitmap, D.b_2.MEMORY);
            } else {

                ((AppealImageTarget) target).a(req.f ? req.c() : null);

                Q action =
                        new Q(req.b, target, data, req.i, req.j, req.l, key, req.m, req.h);
                req.b.a(action);
            }
        }

        // Dismissed whichever branch ran, so it can close before a queued load reaches the target.
        host.activity.dismissProgressDialog();

    }
}
