/*
 * Shows the settings fragment's IU delete success message unless the owning ResponseInfoCallback
 * is marked silent.
 */
package app.screens;

public class PendingUpdateRunnable implements Runnable
{
   public final ResponseInfoCallback owner;

   public PendingUpdateRunnable( final ResponseInfoCallback _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      if (!owner.silent)
      {
         SettingsFragment.showIuDeleteSuccess( owner.fragment );
      }
   }
}
