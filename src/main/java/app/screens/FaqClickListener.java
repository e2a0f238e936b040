/*
 * Handles a tap on the FAQ entry of the help screen: it logs an analytics event through the host
 * activity, then opens WebViewActivity with a "FAQs" title and a fixed FAQ URL as intent extras.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;
import com.braravia.asiamalls.activity.WebViewActivity;

public class FaqClickListener implements View.OnClickListener
{
   public final HelpFragment owner;

   public FaqClickListener( final HelpFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View v )
   {
      ((BaseActivity) owner.context).logAnalyticsEvent( "Help", "Help  Tap Faq", true );
      Intent qrIntent = new Intent( owner.context, WebViewActivity.class );
      qrIntent.putExtra( "title", "FAQs" );
      qrIntent.putExtra( "url", "https://help.example/sites/faq" );
      owner.startActivity( qrIntent );
   }
}
