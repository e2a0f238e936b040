/*
 * Callback for the transaction list request. An IOException posts StopRefreshRunnable2, and a
 * response whose j() is true advances the page and posts a TransactionDataUpdater with the parsed
 * TransactionData. Any other response closes g and posts StopRefreshRunnable3. Exceptions in
 * either method are printed and then dropped.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;
import com.google.gson.Gson;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

public class TransactionCallback2 implements g_2
{
  public final TransactionListFragment fragment;

  public TransactionCallback2(TransactionListFragment paramTransactionListFragment)
  {
    this.fragment = paramTransactionListFragment;
  }

  public void a(f_2 paramCall, IOException paramIOException)
  {
    // getActivity() is null once the fragment is detached; the resulting exception is caught and
    // printed.
    try
    {
      this.fragment.getActivity().runOnUiThread(new StopRefreshRunnable2(this));
      return;
    }
    catch (Exception localException)
    {
    	localException.printStackTrace();
    }
  }

  public void a(f_2 paramCall, J paramHttpResponse2)
  {
    try
    {
      if (paramHttpResponse2.j())
      {
        // The page is incremented before the body is parsed, so page 1 becomes 2.
        TransactionListFragment.setPage(this.fragment, 1 + TransactionListFragment.getPage(this.fragment));
        String str = paramHttpResponse2.g.o();
        TransactionData localTransactionData = (TransactionData)new Gson().fromJson(str, TransactionData.class);
        this.fragment.getActivity().runOnUiThread(new TransactionDataUpdater(this, localTransactionData));
        return;
      }
      paramHttpResponse2.g.close();
      this.fragment.getActivity().runOnUiThread(new StopRefreshRunnable3(this));
      return;
    }
    catch (Exception localException)
    {
    	localException.printStackTrace();
    }
  }
}
