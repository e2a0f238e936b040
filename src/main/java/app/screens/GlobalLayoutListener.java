/*
 * On every global layout pass, posts a GlobalLayoutRunnable to the car park fragment's root view
 * so the lots panel height is set after layout ends.
 */
package app.screens;

import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
   public final CarParkFragment fragment;

   public GlobalLayoutListener( final CarParkFragment _fragment)
   {
      fragment = _fragment;
   }

   public void onGlobalLayout()
   {
      CarParkFragment.getRootView( fragment ).post( new GlobalLayoutRunnable( this ) );
   }
}
