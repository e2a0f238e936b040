/*
 * Sets the car park fragment's lots panel height to the current height of its root view, read
 * after layout.
 */
package app.screens;

public class GlobalLayoutRunnable implements Runnable
{
   public final GlobalLayoutListener owner;

   public GlobalLayoutRunnable( final GlobalLayoutListener _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      CarParkFragment.setLotsPanelHeight( owner.fragment, CarParkFragment.getRootView( owner.fragment ).getHeight() );
   }
}
