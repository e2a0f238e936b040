/*
 * Filters the store selection fragment's adapter by the whole current search text on every change,
 * with Filter doing the matching off the UI thread and then publishing the results. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher
{
   public final StoreSelectionFragment owner;

   public SearchTextWatcher( final StoreSelectionFragment _owner)
   {
      owner = _owner;
   }

   public void onTextChanged( final CharSequence charSequence, final int after, final int before, final int count)
   {
      StoreSelectionFragment.getStoreAdapter( owner ).getFilter().filter( charSequence.toString() );
   }

   public void afterTextChanged( final Editable s )
   {
   }

   public void beforeTextChanged( final CharSequence charSequence, final int left, final int start, final int count)
   {
   }
}
