/*
 * Receives the outcome of the promotions HTTP call and posts all UI work to MainActivity through
 * runOnUiThread. Both methods return early while the fragment has no context.
 */
package app.screens;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Promotion;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PromotionCallback implements g_2
{
   public final PromotionFragment owner;

   public PromotionCallback( final PromotionFragment _owner)
   {
      owner = _owner;
   }

   public void a( final f_2 call, final IOException e)
   {
      if (owner.context == null)
      {
         return;
      }
      else
      {
         // A failed call becomes an error message that ShowToastRunnable shows on the UI thread.
         String errorMessage = a.b.k.a.D.a(owner.context, e);
         ((MainActivity) owner.context).runOnUiThread(new ShowToastRunnable(this, errorMessage));
      }
   }

   public void a( final f_2 call, final J response) throws IOException
   {
      if (owner.context == null)
      {
         return;
      }
      else
      {
         // When j() is false the error text decides the outcome: a token-expired message hides
         // views through HideViewRunnable2, any other message is toasted, and an exception while
         // reading it only hides the loading panel.
         if (!response.j())
         {
            try
            {
               String errorMessage = a.b.k.a.D.a(owner.context, response);
               if (errorMessage.contains("Your token has expired"))
               {
                  ((MainActivity) owner.context).runOnUiThread(new HideViewRunnable2(this));
               }
               else
               {
                  ((MainActivity) owner.context).runOnUiThread(new ToastRunnable(this, errorMessage));
               }
            }
            catch (Exception ignored)
            {
               ((MainActivity) owner.context).runOnUiThread(new HidePanelRunnable(this));
            }
         }
         else
         {
            // The text from response.g.o() is parsed as a JSON array of Promotion with the
            // fragment's Gson and stored as an ArrayList before PromotionSuccessRunnable runs.
            String output = response.g.o();
            Promotion[] promotions = PromotionFragment.getGson( owner ).fromJson( output, Promotion[].class);
            PromotionFragment.setPromotions(owner, new ArrayList(Arrays.asList(promotions)));
            ((MainActivity) owner.context).runOnUiThread(new PromotionSuccessRunnable(this));
         }
      }
   }
}
