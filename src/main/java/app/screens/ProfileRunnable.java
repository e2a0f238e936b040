/*
 * Shows the settings fragment's mobile update success message, reloads the stored profile through
 * AppUtils, puts its mobile number in the mobile text field, and dismisses the progress dialog.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;
import com.braravia.asiamalls.model.Profile;

public class ProfileRunnable implements Runnable
{
   public final SettingsFragment owner;

   public ProfileRunnable( final SettingsFragment _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      SettingsFragment.showMobileUpdateSuccess( owner );
      Profile profile = AppUtils.getProfile( owner.context );
      SettingsFragment.getMobileText( owner ).setText( profile.getMobileNo() );
      ((BaseActivity) owner.getActivity()).dismissProgressDialog();
   }
}
