/*
 * Handles the voucher limit HTTP call for VoucherListFragment3, storing the parsed limit on the
 * fragment and sending all UI work to the activity's UI thread.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class VoucherLimitCallback5 implements g_2
{
   public final VoucherListFragment3 owner;

   public VoucherLimitCallback5( final VoucherListFragment3 _owner)
   {
      owner = _owner;
   }

   public void a( final f_2 call, final IOException e)
   {
      // The activity is null once the fragment is detached, and in that case the failure is
      // dropped.
      android.app.Activity activity = owner.getActivity();
      if (activity != null)
      {
         activity.runOnUiThread( new ShowErrorRunnable( this, e ) );
      }
   }

   public void a( final f_2 call, final J response) throws IOException
   {
      // The body is read as a string-to-object map, and only its "data" entry is turned back into
      // text and parsed as a VoucherLimit; with no "data" the stored limit is left as it was, but
      // VoucherLimitUpdater still runs.
      if (response.j())
      {
         Gson gson = new Gson();
         Type type = new StringObjectMapToken( this ).getType();
         HashMap<String, Object> map = gson.fromJson( response.g.o(), type);
         Object data = map.get("data");
         if (data != null)
         {
            VoucherListFragment3.setVoucherLimit( owner, gson.fromJson( data.toString(), VoucherLimit.class ) );
         }

         owner.getActivity().runOnUiThread( new VoucherLimitUpdater( this ) );
      }
      else
      {
         // The body is closed here, and ErrorDialogRunnable2 then reads only the response's d
         // field.
         response.g.close();
         owner.getActivity().runOnUiThread( new ErrorDialogRunnable2( this, response ) );
      }
   }
}
