/*
 * Stores each touch's x and y in static fields of StoreSelectionFragment, asks it to scroll to the
 * matching section, and returns false so the event still reaches other handlers.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class TouchPositionListener implements View.OnTouchListener
{
   public final StoreSelectionFragment owner;

   public TouchPositionListener( final StoreSelectionFragment _owner)
   {
      owner = _owner;
   }

   public boolean onTouch( final View v, final MotionEvent event )
   {
      StoreSelectionFragment.scrollX = event.getX();
      StoreSelectionFragment.scrollY = event.getY();
      owner.scrollToSection();
      return false;
   }
}
