/*
 * Passes each touch on the view to the store selection fragment's gesture detector and reports it
 * consumed only when the detector handled it, so other touches go on to the view.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener3 implements View.OnTouchListener
{
   public final StoreSelectionFragment owner;

   public GestureTouchListener3( final StoreSelectionFragment _owner)
   {
      owner = _owner;
   }

   public boolean onTouch( final View v, final MotionEvent event )
   {
      if (StoreSelectionFragment.getGestureDetector( owner ).onTouchEvent( event ))
         return true;
      else
         return false;
   }
}
