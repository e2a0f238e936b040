/*
 * Turns the answer to the promo code call into one of four UI runnables. An IOException leads to
 * ProgressDismissRunnable, and a response whose j() is true leads to PromoCodeRunnable. Any other
 * response leads to RedemptionErrorRunnable when its body parses, or to RedemptionFailureRunnable
 * when it does not.
 */
package app.screens;

import com.braravia.asiamalls.model.PromoCodeResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

/**
 * Callback for the promo code request. Every UI change is posted to the activity's UI thread
 * through owner.fragment.
 */
public class PromoCodeCallback implements g_2 {
  public final ReloadCallback owner;

  public PromoCodeCallback (ReloadCallback owner) {
    this.owner = owner;
  }

  public void a(f_2 paramCall, IOException paramIOException) {
    android.app.Activity activity = this.owner.fragment.getActivity();
    // getActivity() is null once the fragment is detached; then nothing is posted.
    if (activity != null)
    {
      activity.runOnUiThread(new ProgressDismissRunnable(this));
    }
  }

  public void a(f_2 paramCall, J paramHttpResponse) throws IOException {
    if (paramHttpResponse.j())
    {
      String str = paramHttpResponse.g.o();
      // The body is parsed with Gson into a PromoCodeResponse and handed to PromoCodeRunnable.
      PromoCodeResponse localPromoCodeResponse = (PromoCodeResponse)new Gson().fromJson(str, PromoCodeResponse.class);
      this.owner.fragment.getActivity().runOnUiThread(new PromoCodeRunnable(this, localPromoCodeResponse));
    }
    else
    {
      try
      {
        // A response whose j() is false can still carry a PromoCodeResponse body; that body is
        // handed to RedemptionErrorRunnable.
        PromoCodeResponse localPromoCodeResponse2 = (PromoCodeResponse)new Gson().fromJson(paramHttpResponse.g.o(), PromoCodeResponse.class);
        this.owner.fragment.getActivity().runOnUiThread(new RedemptionErrorRunnable(this, localPromoCodeResponse2));
        return;
      }
      catch (Exception localException)
      {
        // Reached when the body fails to parse or posting throws; the failure runnable is posted
        // only if the activity is not null.
        android.app.Activity activity = this.owner.fragment.getActivity();
        if (activity != null)
        {
          activity.runOnUiThread(new RedemptionFailureRunnable(this));
        }
      }
    }
  }
}
