/*
 * On click, logs a Settings analytics event and then asks the host's context, cast to
 * BaseActivity, to open the widget selector.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class WidgetsClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public WidgetsClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity)host.context).logAnalyticsEvent("Setting", "Settings  Tap Customize Home Widgets", true);
        ((BaseActivity)host.context).openWidgetSelector();
    }
}
