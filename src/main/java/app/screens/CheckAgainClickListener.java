package app.screens;

import android.view.View;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;

import java.util.Calendar;

import app.callbacks2.BaseActivity;

public class CheckAgainClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public CheckAgainClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows a progress dialog, asks MainActivity to check the app version, then stores the current
     * epoch milliseconds in lastRequestTime. The context must be both a BaseActivity and a
     * MainActivity.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) this.fragment.context).showProgressDialog("Checking...");
        ((MainActivity) this.fragment.context).fetchAppVersion(true);
        ((DataController) this.fragment.context.getApplicationContext()).lastRequestTime = Calendar.getInstance().getTimeInMillis();
    }
}
