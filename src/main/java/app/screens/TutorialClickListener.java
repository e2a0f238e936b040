/*
 * Handles a tap on the tutorial entry of the help screen: it logs an analytics event through the
 * host activity, then starts NewTutorialActivity in its review mode with no options bundle.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;
import com.braravia.asiamalls.activity.NewTutorialActivity;

public class TutorialClickListener implements View.OnClickListener
{
   public final HelpFragment owner;

   public TutorialClickListener( final HelpFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View v )
   {
      ((BaseActivity) owner.context).logAnalyticsEvent( "Help", "Help  Tap Tutorial", true );
      Intent intent = NewTutorialActivity.createIntent( owner.context, NewTutorialActivity.modeReview );
      owner.startActivity( intent, null );
   }
}
