package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Handles clicks on the menu icon.
 * */
public class MainActivityMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to MainActivity.openCameraFromPanel; the clicked view itself is not used.
        MainActivity.openCameraFromPanel(activity);
    }
    }
